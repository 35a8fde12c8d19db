/*
 * Keeps app settings consistent when the Firebase account changes. Each path stops settings
 * updates, adjusts the stored data, then restarts updates with the given context.
 */
package com.melnonix.sttm.modern.manager

import android.content.Context
import com.google.firebase.auth.FirebaseUser
import com.melnonix.sttm.resources.FirebaseDataManager
import com.melnonix.sttm.utils.AppSettingsManager
import com.melnonix.sttm.utils.Installation

object AccountManager {
    
    fun afterLogin(context: Context, user: FirebaseUser, shouldMoveData: Boolean) {
        AppSettingsManager.getInstance().apply {
            stopSettingsUpdates()
            // True moves installation data to the user's uid. False deletes that data and resets
            // settings.
            if (shouldMoveData) {
                FirebaseDataManager.moveData(Installation.id(context), user.uid)
            } else {
                FirebaseDataManager.removeData(Installation.id(context))
                reset()
            }
            startSettingsUpdates(context)
        }
    }

    fun afterLogout(context: Context) {
        AppSettingsManager.getInstance().run {
            stopSettingsUpdates()
            reset()
            startSettingsUpdates(context)
        }
        
    }
}

/*
 * Reads and writes one user's Settings at the Firebase path USERS/<id>/SETTINGS/TEXT. Saving
 * replaces that whole node with the serialized Settings. Listening maps each snapshot to Settings
 * and passes it to the callback. To stop updates, callers keep the listener that registration
 * returns and pass it back with the same id when unregistering.
 */
package com.melnonix.sttm.modern.manager.settings

import com.google.android.gms.tasks.Task
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener

object SettingsManager {
    private fun databaseReference(id: String): DatabaseReference {
        return FirebaseDatabase.getInstance()
                .getReference("USERS")
                .child(id)
                .child("SETTINGS")
                .child("TEXT")
    }

    fun saveSettings(id: String, settings: Settings): Task<Void> {
        return databaseReference(id).setValue(settings)
    }

    fun registerListenerForUserWithId(id: String, callback: Callback): ValueEventListener {
        return databaseReference(id).addValueEventListener(object : ValueEventListener {
            override fun onCancelled(error: DatabaseError) {
            }

            override fun onDataChange(snapshot: DataSnapshot) {
                // getValue yields null when the node has no data, which is why the callback
                // accepts a nullable Settings.
                val settings = snapshot.getValue(Settings::class.java)
                callback.onSettingsChanged(settings)
            }
        })
    }

    fun unregisterListenerForUserWithId(id: String, listener: ValueEventListener) {
        databaseReference(id).removeEventListener(listener)
    }

    interface Callback {
        fun onSettingsChanged(settings: Settings?)
    }
}

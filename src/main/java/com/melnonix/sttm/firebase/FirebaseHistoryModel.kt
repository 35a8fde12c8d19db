package com.melnonix.sttm.firebase

import com.google.firebase.database.Exclude
import com.melnonix.sttm.database.model.SuperModel

/**
 * One entry of USERS/<uid>/HISTORY: the verse read and when (unix seconds). Two entries are equal
 * when both values are. key, superModel and favourite are filled in on screen and not stored.
 */
data class FirebaseHistoryModel(var verseId: Int = 0, var updatedTime: Long = 0) {

    @get:Exclude
    var key: String? = null

    @get:Exclude
    var superModel: SuperModel? = null

    @get:Exclude
    var favourite: Boolean = false

    val isFavourite: Boolean
        @Exclude get() = favourite
}

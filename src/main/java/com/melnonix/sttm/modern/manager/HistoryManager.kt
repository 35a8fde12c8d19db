/*
 * Watches a user's history node in Firebase Realtime Database and reports it to a Callback as a
 * list of verse ids. Registering returns the listener, which must be handed back with the same id
 * to unregister, since removal goes through the same reference path.
 */
package com.melnonix.sttm.modern.manager

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.melnonix.sttm.firebase.FirebaseHistoryModel

object HistoryManager {

    private fun getHistoryReference(id: String) =
        FirebaseDatabase.getInstance().getReference("USERS").child(id).child("HISTORY")

    fun registerListenerForUserWithId(id: String, callback: Callback): ValueEventListener {
        return getHistoryReference(id).addValueEventListener(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {

                val histories: MutableList<FirebaseHistoryModel> = mutableListOf()

                for (child in snapshot.children) {
                    val model = child.getValue(FirebaseHistoryModel::class.java)

                    // Null entries and entries equal to one already kept are dropped, so each
                    // distinct model appears once.
                    if (model != null && !histories.contains(model)) {
                        histories.add(model)
                    }
                }

                // Newest entries first
                if (histories.size > 1) {
                    histories.sortWith(Comparator { o1, o2 ->
                        compareValues(o2.updatedTime, o1.updatedTime)
                    })
                }
                // Only verseId reaches the caller, and on every change the whole list is rebuilt
                // and sent again.
                callback.onHistoryChanged(histories.map { it.verseId })

            }

            override fun onCancelled(error: DatabaseError) {}

        })
    }

    fun unregisterListenereForUserWithId(id: String, listener: ValueEventListener) {
        getHistoryReference(id).removeEventListener(listener)
    }

    interface Callback {
        fun onHistoryChanged(ids: List<Int>)
    }
}

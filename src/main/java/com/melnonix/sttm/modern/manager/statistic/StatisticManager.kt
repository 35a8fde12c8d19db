/*
 * Keeps one in-memory Statistic and mirrors it to Firebase Realtime Database under
 * USERS/<id>/STATISTIC. Data comes in through a one-shot refresh or a persistent listener, and
 * both replace the cache. A missing value at the path becomes a fresh Statistic. Writes first
 * replace the cache, then store the result of validate(). The cache is not keyed by user id, so
 * calls for different ids share the same state. To stop updates, pass the listener that
 * registration returns to unregister with the same id.
 */
package com.melnonix.sttm.modern.manager.statistic

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.melnonix.sttm.modern.model.statistic.Statistic
import com.melnonix.sttm.modern.model.statistic.updateCurrentPage
import com.melnonix.sttm.modern.model.statistic.validate

object StatisticManager {

    /**
     * This cache stays at an empty Statistic until a refresh, a listener or an update replaces it.
     */
    private var statistic = Statistic()

    interface Callback {
        fun onStatisticChanged(statistic: Statistic)
    }

    private fun getDatabase(): FirebaseDatabase = FirebaseDatabase.getInstance()

    private fun getStatisticReference(id: String): DatabaseReference =
        getDatabase().getReference("USERS").child(id).child("STATISTIC")

    /**
     * Changes whatever the cache holds at the moment of the call, which may still be the empty
     * default if no read has arrived yet. The whole object is then written back. The page is
     * returned unchanged.
     */
    fun updateCurrentPageForUserWithId(id: String, page: Int): Int {
        statistic.updateCurrentPage(page)
        updateStatisticForUserWithId(id, statistic)
        return page
    }

    fun refreshStatisticForUserWithId(id: String) {
        getStatisticReference(id).addListenerForSingleValueEvent(
            object : ValueEventListener {
                override fun onDataChange(snapshot: DataSnapshot) {
                    // No data at the path resets the cache to a new Statistic. No callback is
                    // notified here.
                    statistic = snapshot.getValue(Statistic::class.java) ?: Statistic()
                }

                // Errors are ignored, so the cache keeps its previous value.
                override fun onCancelled(error: DatabaseError) {}

            }
        )
    }

    fun updateStatisticForUserWithId(id: String, statistic: Statistic): Statistic {
        // The cache keeps the object passed in, while the database receives the return value of
        // validate().
        this.statistic = statistic
        getStatisticReference(id).setValue(statistic.validate())
        return statistic
    }

    fun registerListenerForUserWithId(
        id: String,
        callback: Callback
    ): ValueEventListener = getStatisticReference(id).addValueEventListener(
        object : ValueEventListener {

            // Firebase calls this once with the current data and again on every later change. The
            // cache is replaced before the callback sees it.
            override fun onDataChange(snapshot: DataSnapshot) {
                statistic = snapshot.getValue(Statistic::class.java) ?: Statistic()
                callback.onStatisticChanged(statistic)
            }

            override fun onCancelled(error: DatabaseError) {}

        }
    )

    fun unregisterListenerForUserWithId(id: String, listener: ValueEventListener) {
        getStatisticReference(id).removeEventListener(listener)
    }

}

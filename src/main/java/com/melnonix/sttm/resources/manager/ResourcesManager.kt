/*
 * Turns value listeners on the catalogue into parsed model lists. Each listen function registers
 * on a path and runs its parser on every snapshot, first the current data and then each change,
 * and passes the result to the Callback. The matching remove function rebuilds the same path to
 * detach the listener. The whole-shabad and per-category resource listeners use different paths,
 * so each must be removed with the function for its own path.
 */
package com.melnonix.sttm.resources.manager

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.melnonix.sttm.resources.FirebaseDataManager

/**
 * Listens to the resources catalogue in the Firebase Database:
 * BOOKS/<bookId>/name, BOOK_PAGES/<bookId>/<pageId>/{url, description} and
 * CONFIRMED_RESOURCES/<shabadId>/<CATEGORY>/<key>/{url, description, bookPage/{bookId, pageId, description}}.
 * Each listen function returns the listener to hand to the matching remove function.
 */
object ResourcesManager {

    /**
     * in T makes the callback contravariant: a Callback<Any?> can serve wherever a
     * Callback<List<Book>> is expected. The parsers here never pass null.
     */
    interface Callback<in T> {
        fun onDataChange(data: T?)
        fun onCancelled(error: DatabaseError)
    }

    /**
     * A new reference is built on each call. Firebase detaches a listener by the listener and the
     * path, so removing through a fresh reference to the same path works.
     */
    private fun reference(path: String): DatabaseReference = FirebaseDatabase.getInstance().getReference(path)

    private fun books() = reference("BOOKS")

    private fun pages(bookId: String) = reference("BOOK_PAGES").child(bookId)

    // The counter listens here too, so either remove function takes its listener off.
    private fun resources(shabadId: Int) = reference(FirebaseDataManager.CONFIRMED_RESOURCES).child(shabadId.toString())

    private fun resources(shabadId: Int, category: ResourceCategory) = resources(shabadId).child(category.name)

    private fun <T> listen(reference: DatabaseReference, cb: Callback<T>, parse: (DataSnapshot) -> T): ValueEventListener =
        reference.addValueEventListener(object : ValueEventListener {
            // parse runs on every change event, not only the first, so the callback can receive a
            // whole new list many times.
            override fun onDataChange(snapshot: DataSnapshot) = cb.onDataChange(parse(snapshot))
            override fun onCancelled(error: DatabaseError) = cb.onCancelled(error)
        })

    private fun DataSnapshot.string(key: String): String? = child(key).getValue(String::class.java)

    private fun parseResources(shabadId: Int, category: ResourceCategory, snapshot: DataSnapshot): List<Resource> =
        snapshot.children.map {
            val page = it.child("bookPage")
            // A missing bookId or pageId becomes an empty string, while a missing description
            // stays null. Without a bookPage node the resource has no book page.
            val bookPage = if (page.exists()) BookPage(page.string("bookId") ?: "", page.string("pageId") ?: "", page.string("description")) else null
            Resource(shabadId, category, it.string("url"), it.string("description"), bookPage)
        }

    /**
     * A child snapshot always has a key, so it.key!! does not throw here. A book without a name
     * gets an empty name.
     */
    fun listenForBooks(cb: Callback<List<Book>>) = listen(books(), cb) { snapshot ->
        snapshot.children.map { Book(it.key!!, it.string("name") ?: "") }
    }

    fun removeValueEventListenerForBooks(listener: ValueEventListener) = books().removeEventListener(listener)

    fun listenForPagesOfBook(bookId: String, cb: Callback<List<Page>>) = listen(pages(bookId), cb) { snapshot ->
        snapshot.children.map { Page(it.key!!, it.string("url") ?: "", it.string("description") ?: "") }
    }

    fun removeValueEventListenerForPagesOfBook(bookId: String, listener: ValueEventListener) = pages(bookId).removeEventListener(listener)

    /**
     * Child keys that match no ResourceCategory name are dropped. The list follows the snapshot's
     * key order, so READ resources come before WATCH ones.
     */
    fun listenForResourcesForShabad(shabadId: Int, cb: Callback<List<Resource>>) = listen(resources(shabadId), cb) { snapshot ->
        snapshot.children.flatMap { child ->
            ResourceCategory.values().firstOrNull { it.name == child.key }?.let { parseResources(shabadId, it, child) } ?: emptyList()
        }
    }

    fun listenForResourcesForShabad(shabadId: Int, category: ResourceCategory, cb: Callback<List<Resource>>) =
        listen(resources(shabadId, category), cb) { parseResources(shabadId, category, it) }

    fun removeValueEventListenerForShabadResources(shabadId: Int, listener: ValueEventListener) = resources(shabadId).removeEventListener(listener)

    fun removeValueEventListenerForShabadResources(shabadId: Int, category: ResourceCategory, listener: ValueEventListener) =
        resources(shabadId, category).removeEventListener(listener)

    /**
     * Adds up the child count of every category node, so 2 LISTEN and 1 READ give 3. Category keys
     * are not checked here, so children under any other key are counted too.
     */
    fun listenForResourcesCounterForShabad(shabadId: Int, cb: Callback<Long>) = listen(resources(shabadId), cb) { snapshot ->
        snapshot.children.sumOf { it.childrenCount }
    }

    fun removeValueEventListenerForShabadResourcesCounter(shabadId: Int, listener: ValueEventListener) = resources(shabadId).removeEventListener(listener)
}

/*
 * Supplies bookmark rows to a RecyclerView. Each holder is built with the weakly held listener
 * from the base adapter and with the settings type that picks the rows' theme.
 */
package com.melnonix.sttm.bookmarks.adapter

import android.view.ViewGroup
import com.melnonix.sttm.firebase.FirebaseBookmarkVerseModel
import com.melnonix.sttm.modern.adapter.RecyclerAdapter
import java.lang.ref.WeakReference

class BookmarksAdapter(
    private val settingsType: String,
    listener: BookMarkViewHolder.Listener
) : RecyclerAdapter<FirebaseBookmarkVerseModel, BookMarkViewHolder.Listener, BookMarkViewHolder>(
    listener
) {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
        listener: WeakReference<BookMarkViewHolder.Listener>
    ): BookMarkViewHolder {
        return BookMarkViewHolder(
            parent,
            listener,
            settingsType
        )
    }
}

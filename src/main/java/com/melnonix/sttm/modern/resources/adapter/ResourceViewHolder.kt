/*
 * Binds one Resource into a list row and sets its category icon as the start drawable. The title
 * shows the description, the underlined link, or the book page's description. Row clicks go to the
 * listener along with the adapter position.
 */
package com.melnonix.sttm.modern.resources.adapter

import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.ViewGroup

import com.melnonix.sttm.R
import com.melnonix.sttm.modern.adapter.RecyclerClickListener
import com.melnonix.sttm.modern.adapter.RecyclerViewHolder
import com.melnonix.sttm.resources.manager.Resource

import kotlinx.android.synthetic.main.item_resource.view.*

import java.lang.ref.WeakReference

class ResourceViewHolder(
    parent: ViewGroup,
    weakListener: WeakReference<Listener>): RecyclerViewHolder<Resource, ResourceViewHolder.Listener>(parent, R.layout.item_resource, weakListener) {

    interface Listener: RecyclerClickListener

    init {
        itemView.setOnClickListener {
            // The listener is looked up on each click, so taps do nothing while it is null.
            listener?.onViewHolderClick(this, adapterPosition)
        }
    }

    override fun bind(item: Resource) {
        itemView.titleTextView.text = item.description
        val url = item.url
        val bookPage = item.bookPage

        // A link takes priority over a book page. With neither, the title keeps the description
        // set above.
        if (url != null) {
            // A non-empty description wins over the link. The early return skips the icon line at
            // the end, so the icon is set here too.
            item.description?.let {
                if (it.isNotEmpty()) {
                    itemView.titleTextView.text = it
                    itemView.titleTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(item.category.iconResId, 0, 0, 0)
                    return
                }
            }
            // No description: show the link itself, underlined
            val mUnderLine = UnderlineSpan()

            val mString = SpannableString(url)
            mString.setSpan(mUnderLine, 0, mString.length, 0)

            itemView.titleTextView.text = mString
        } else if (bookPage != null) {
            itemView.titleTextView.text = bookPage.description
        }

        itemView.titleTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(item.category.iconResId, 0, 0, 0)
    }
}

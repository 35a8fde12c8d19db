/*
 * Each property searches the receiver's subtree by id on every read; a receiver without that id
 * throws, since the types are non-null.
 */
package kotlinx.android.synthetic.main.item_side_menu_header.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.melnonix.sttm.R

// What the kotlin-android-extensions plugin generated for layout/item_side_menu_header.xml.

val View.closeButton: ImageView
    get() = findViewById(R.id.closeButton)

val View.titleTextView: TextView
    get() = findViewById(R.id.titleTextView)

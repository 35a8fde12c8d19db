package kotlinx.android.synthetic.main.item_side_menu_section.view

import android.view.View
import android.widget.TextView
import com.melnonix.sttm.R

// What the kotlin-android-extensions plugin generated for layout/item_side_menu_section.xml.

val View.titleTextView: TextView
    get() = findViewById(R.id.titleTextView)

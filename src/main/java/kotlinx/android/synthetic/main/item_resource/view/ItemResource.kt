package kotlinx.android.synthetic.main.item_resource.view

import android.view.View
import android.widget.TextView
import com.melnonix.sttm.R

// Views of layout item_resource, found by id under the receiver (as the old Kotlin synthetics did).
val View.titleTextView: TextView get() = findViewById(R.id.titleTextView)

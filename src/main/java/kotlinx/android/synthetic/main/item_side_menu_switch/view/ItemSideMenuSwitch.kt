package kotlinx.android.synthetic.main.item_side_menu_switch.view

import android.view.View
import androidx.appcompat.widget.SwitchCompat
import com.melnonix.sttm.R

// What the kotlin-android-extensions plugin generated for layout/item_side_menu_switch.xml.

val View.switchCompat: SwitchCompat
    get() = findViewById(R.id.switchCompat)

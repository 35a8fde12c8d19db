/*
 * Each property looks up its view by id on every read; view!! throws while the fragment has no
 * view.
 */
package kotlinx.android.synthetic.main.fragment_side_menu

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.melnonix.sttm.R

// What the kotlin-android-extensions plugin generated for layout/fragment_side_menu.xml.

val Fragment.constraintView: View
    get() = view!!.findViewById(R.id.constraintView)

val Fragment.recycleView: RecyclerView
    get() = view!!.findViewById(R.id.recycleView)

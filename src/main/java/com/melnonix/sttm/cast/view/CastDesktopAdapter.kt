/*
 * Bundles a fragment manager, page queries and a settings string, and has no methods.
 */
package com.melnonix.sttm.cast.view

import androidx.fragment.app.FragmentManager
import com.melnonix.sttm.modern.reading.model.PageQuery

class CastDesktopAdapter(
    val fm: FragmentManager,
    val list: List<PageQuery>,
    val settings: String
)

/*
 * Base class for fragments whose layout resource id is passed in at construction.
 */
package com.melnonix.sttm.modern.fragment

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

abstract class BaseFragment(@LayoutRes layoutRes: Int) : Fragment(layoutRes)

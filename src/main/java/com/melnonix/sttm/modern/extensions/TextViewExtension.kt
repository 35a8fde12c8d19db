/*
 * Applies one gravity to every TextView in an array and skips any other views.
 */
@file:JvmName("TextViewExtension")

package com.melnonix.sttm.modern.extensions

import android.view.View
import android.widget.TextView

fun Array<View>.setGravity(gravity: Int) = forEach { (it as? TextView)?.setGravity(gravity) }

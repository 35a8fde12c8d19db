/*
 * Context helpers: a user id that prefers the signed-in Firebase user and falls back to
 * Installation.id, plus readers that turn a typed-array resource into color values or resource
 * ids.
 */
@file:JvmName("ContextExtension")

package com.melnonix.sttm.modern.extensions

import android.content.Context

import com.google.firebase.auth.FirebaseAuth
import com.melnonix.sttm.utils.Installation

fun Context.getUserUid(): String {
    val firebaseAuth = FirebaseAuth.getInstance()

    return firebaseAuth.currentUser?.uid ?: Installation.id(this)
}

fun Context.getColors(resId: Int): IntArray {
    val colorArray = resources.obtainTypedArray(resId)
    val colors = IntArray(colorArray.length())

    for (index in 0 until colorArray.length()) {
        colors[index] = colorArray.getColor(index, 0)
    }
    // recycle hands the TypedArray back, so it must not be read after this point.
    colorArray.recycle()

    return colors
}

fun Context.getIds(resId: Int): IntArray {
    val idArray = resources.obtainTypedArray(resId)
    val ids = IntArray(idArray.length())

    for (index in 0 until idArray.length()) {
        ids[index] = idArray.getResourceId(index, 0)
    }
    idArray.recycle()

    return ids
}

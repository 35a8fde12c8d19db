/*
 * Wraps a value in a WeakReference and copies an Int collection into an IntArray in iteration
 * order.
 */
@file:JvmName("CommonKt")

package com.melnonix.sttm.modern.extensions

import java.lang.ref.WeakReference

fun <T : Any> T.weak(): WeakReference<T> {
    return WeakReference(this)
}

fun Collection<Int>.toIntArray(): IntArray {
    return IntArray(size) { indexInArray -> elementAt(indexInArray) }
}

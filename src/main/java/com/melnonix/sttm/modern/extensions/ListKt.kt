/*
 * Calls block with the items at each shared index of two lists, stopping at the shorter list's
 * end; nothing runs if either is empty.
 */
package com.melnonix.sttm.modern.extensions

import kotlin.math.min

inline fun <T, I> map(first: List<T>, second: List<I>, block: (T, I) -> Unit) {
    val size = min(first.size, second.size)
    if (size > 0) {
        var i = 0

        do {
            block(first[i], second[i])
        } while (++i < size)
    }
}

/*
 * Builds an SQL CASE expression that maps each value to its index; for example, column id with 3
 * and 7 gives "CASE id WHEN 3 THEN 0 WHEN 7 THEN 1 END".
 */
package com.melnonix.sttm.modern.extensions

fun <T : Any> case_(column: String, values: Iterable<T>): StringBuilder =
    StringBuilder("CASE $column").apply {
        values.forEachIndexed { index, value -> append(" WHEN $value THEN $index") }
        append(" END")
    }

/*
 * Reads a boolean flag from a string-keyed map, treating an absent key as false.
 */
@file:JvmName("MapExtension")

package com.melnonix.sttm.modern.extensions

fun Map<String, Boolean>.has(key: String) = this[key] ?: false

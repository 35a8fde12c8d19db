package com.melnonix.sttm.modern.reading

/**
 * Marks that no position is set.
 */
private const val NO_POSITION = -1

package com.melnonix.sttm.resources.manager

/**
 * A book of the catalogue: BOOKS/<id>/name.
 */
class Book(val id: String, val name: String)

package com.melnonix.sttm.resources.manager

/**
 * One page of a book: BOOK_PAGES/<bookId>/<id>/{url, description}. Java reads the fields directly.
 */
class Page(@JvmField val id: String, @JvmField val url: String, @JvmField val description: String)

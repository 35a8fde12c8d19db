package com.melnonix.sttm.resources.manager

/**
 * A resource pointing at a page of a book.
 */
class BookPage(val bookId: String, val pageId: String, val description: String?)

package com.melnonix.sttm.resources.manager

/**
 * A resource of a shabad: a link (url) or a book page, with an optional description.
 */
class Resource(
    val shabdId: Int,
    val category: ResourceCategory,
    val url: String?,
    val description: String?,
    val bookPage: BookPage?)

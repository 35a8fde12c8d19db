/*
 * Enumerates three grouping levels: section, item and page.
 */
package com.melnonix.sttm.modern.model

enum class Grouping {
    SECTION,
    ITEM,
    PAGE
}

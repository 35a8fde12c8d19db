/*
 * Headers shown above groups of verses, each carrying the index it sits at.
 */
package com.melnonix.sttm.modern.reading.model

import com.melnonix.sttm.database.model.RaagModel
import com.melnonix.sttm.database.model.ShabadModel

sealed class VersesHeader(val index: Int) {
    /**
     * The index comes from the raag's indexId, not from the shabad.
     */
    class ShabadHeader(val raag: RaagModel, val shabad: ShabadModel): VersesHeader(raag.indexId)
    class ShabadViewHeader(val raag: RaagModel): VersesHeader(raag.indexId)
    class PageHeader(index: Int, val page: Int): VersesHeader(index)
}

/*
 * Describes what the reader should open and expands it into per-page queries. The index picks the
 * mode: -1 means a list of single shabads, the two page-numbered granths are read by page, and
 * other indexes are read by shabad. page, shabadId and verseId then choose the starting page.
 */
package com.melnonix.sttm.modern.reading.model

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.melnonix.sttm.modern.manager.DatabaseManager

/**
 * Stands for a null optional int in the parcel, and as an index it selects shabad-list mode.
 */
private const val NO_VALUE = -1

class PagesQuery @JvmOverloads constructor(
    val index: Int,
    val page: Int? = null,
    val shabadId: Int? = null,
    val shabadIds: IntArray? = null,
    val verseId: Int? = null,
    val readType: String? = "Shabad"
) : Parcelable {

    // Granths with page numbers are read page by page, other indexes shabad by shabad
    val type: Type
        get() = when(index) {
            NO_VALUE -> Type.SHABAD
            ReadingIndex.GURUR_GRANTH_SAHIB, ReadingIndex.DASAM_GRANTH -> Type.PAGE
            else -> Type.INDEX_SHABAD
        }

    /**
     * Builds the pager items, numbering positions from 0. preFilter reaches only ReadingPageQuery,
     * where it limits the SQL to a single page. Shabad-list mode needs a non-null readType and
     * yields nothing without shabadIds. For example, shabadIds 5 and 9 give two ShabadPageQuery
     * items at positions 0 and 1.
     */
    fun getPages(context: Context, preFilter: Boolean = false): List<PageQuery> {
        return when(type) {
            Type.PAGE -> {
                val index = index
                DatabaseManager.getPages(context, this).mapIndexed { pos, pageShabads -> ReadingPageQuery(pos, index, pageShabads, preFilter) }
            }
            Type.INDEX_SHABAD -> {
                val index = index
                DatabaseManager.getShabads(context, this).mapIndexed { pos, shabad -> ReadingShabadPageQuery(pos, index, shabad) }
            }
            Type.SHABAD -> {
                shabadIds?.mapIndexed { pos, shabadId -> ShabadPageQuery(pos, shabadId, readType!!) } ?: emptyList()
            }
        }
    }

    /**
     * Must read the fields in the same order writeToParcel writes them. -1 comes back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt().takeIf { it != NO_VALUE },
        parcel.readInt().takeIf { it != NO_VALUE },
        parcel.createIntArray(),
        parcel.readInt().takeIf { it != NO_VALUE },
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(index)
        parcel.writeInt(page ?: NO_VALUE)
        parcel.writeInt(shabadId ?: NO_VALUE)
        parcel.writeIntArray(shabadIds)
        parcel.writeInt(verseId ?: NO_VALUE)
        parcel.writeString(readType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PagesQuery> {
        override fun createFromParcel(parcel: Parcel): PagesQuery {
            return PagesQuery(parcel)
        }

        override fun newArray(size: Int): Array<PagesQuery?> {
            return arrayOfNulls(size)
        }
    }

    enum class Type {
        PAGE,
        INDEX_SHABAD,
        SHABAD,
    }
}

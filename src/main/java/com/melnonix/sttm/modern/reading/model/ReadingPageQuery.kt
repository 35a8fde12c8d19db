/*
 * One page of a page-numbered granth. It holds the page number with its shabad and verse ids, and
 * builds SQL that selects that page's verses joined with their shabad, source, raag and writer
 * rows, ordered by verse id. The nested PageShabads carries the page data and parcels itself after
 * the base fields.
 */
package com.melnonix.sttm.modern.reading.model

import android.os.Parcel
import android.os.Parcelable
import com.melnonix.sttm.modern.extensions.readBooleanCompat
import com.melnonix.sttm.modern.extensions.writeBooleanCompat

open class ReadingPageQuery(position: Int, index: Int, val page: PageShabads, private val preFilter: Boolean) : PageQuery(position, index) {

    override fun getSql(): String {
        var sql = ""

        // Guru Granth Sahib rows also get NextPageCount, the number of verses from the same shabad
        // on the following page. For page 10 the filter is PageNo IN (10, 9), or PageNo = 10 when
        // preFilter is set.
        when(index) {
            ReadingIndex.GURUR_GRANTH_SAHIB -> {
                // Without pre-filtering the previous page is loaded too
                sql =
                    "SELECT *, (SELECT COUNT(*) FROM Verse as V INNER JOIN Shabad as S on S.VerseID = V.ID WHERE S.ShabadID = Shabad.ShabadID AND V.PageNo = (Verse.PageNo + 1)) as NextPageCount FROM Verse INNER JOIN Shabad ON Shabad.VerseID = Verse.ID LEFT JOIN Source ON Verse.SourceID = Source.SourceID LEFT JOIN Raag ON Verse.RaagID = Raag.RaagID LEFT JOIN Writer ON Verse.WriterID = Writer.WriterID WHERE Verse.SourceID = \"G\" AND Verse.PageNo ${if(preFilter) " = ${page.number}" else "IN (${page.number}, ${page.number - 1})"} ORDER BY Verse.ID"
            }
            // Dasam Granth always selects exactly one page, whatever preFilter is.
            ReadingIndex.DASAM_GRANTH -> {
                sql =
                    "SELECT * FROM Verse INNER JOIN Shabad ON Shabad.VerseID = Verse.ID LEFT JOIN Source ON Verse.SourceID = Source.SourceID LEFT JOIN Raag ON Verse.RaagID = Raag.RaagID LEFT JOIN Writer ON Verse.WriterID = Writer.WriterID WHERE Verse.SourceID = \"D\" AND Verse.PageNo = ${page.number} ORDER BY Verse.ID"
            }
        }

        return sql
    }

    /**
     * Reads in writeToParcel's order: position and index first, then the page data, then the
     * preFilter flag.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        PageShabads.createFromParcel(parcel),
        parcel.readBooleanCompat()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        page.writeToParcel(parcel, 0)
        parcel.writeBooleanCompat(preFilter)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReadingPageQuery> {
        override fun createFromParcel(parcel: Parcel): ReadingPageQuery {
            return ReadingPageQuery(parcel)
        }

        override fun newArray(size: Int): Array<ReadingPageQuery?> {
            return arrayOfNulls(size)
        }
    }

    class PageShabads(
        val number: Int,
        val ids: IntArray,
        val verseIds: IntArray
    ) : Parcelable {

        /**
         * A null array in the parcel becomes an empty array, so ids and verseIds are never null.
         */
        constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.createIntArray() ?: IntArray(0),
            parcel.createIntArray() ?: IntArray(0)
        )

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(number)
            dest.writeIntArray(ids)
            dest.writeIntArray(verseIds)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<PageShabads> {
            override fun createFromParcel(parcel: Parcel): PageShabads {
                return PageShabads(parcel)
            }

            override fun newArray(size: Int): Array<PageShabads?> {
                return arrayOfNulls(size)
            }
        }
    }
}

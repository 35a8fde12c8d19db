/*
 * Builds the SQL for one shabad, bani or ceremony, choosing the join table and filter column from
 * readType, and carries the request as a Parcelable. The id is a single Int, and the parent index
 * is always -1.
 */
package com.melnonix.sttm.modern.reading.model

import android.os.Parcel
import android.os.Parcelable

open class ShabadPageQuery: PageQuery {

    val shabadId: Int
    var readType: String? = null

    constructor(position: Int, shabadId: Int, readType: String): super(position, -1) {
        this.shabadId = shabadId
        this.readType = readType
    }

    /**
     * Reads the parent's two ints, then shabadId and readType, in the same order writeToParcel
     * writes them.
     */
    constructor(parcel: Parcel): super(parcel.readInt(), parcel.readInt()) {
        shabadId = parcel.readInt()
        readType = parcel.readString()
    }

    override fun getSql(): String {
        return buildQuery()
    }

    private fun buildQuery(): String {
        // For readType "Banis_Shabad" and shabadId 5, the joined table is Banis_Shabad and the
        // tail becomes "WHERE Banis_Shabad.Bani IN (5) GROUP BY Verse.ID ORDER BY Verse.ID".
        var sql = "SELECT * FROM Verse " +
                "INNER JOIN "+readType+" ON "+readType+".VerseID = Verse.ID " +
                "LEFT JOIN Source ON Verse.SourceID = Source.SourceID " +
                "LEFT JOIN Raag ON Verse.RaagID = Raag.RaagID " +
                "LEFT JOIN Writer ON Verse.WriterID = Writer.WriterID "

        // readType chooses the filter column. Ceremonies are sorted by Seq and the others by
        // Verse.ID, and GROUP BY Verse.ID keeps one row per verse. Any other readType adds no
        // WHERE, so every joined verse is returned.
        sql += when(readType) {
            "Ceremonies_Shabad" -> "WHERE "+readType+".Ceremony IN ("+shabadId+") GROUP BY Verse.ID ORDER BY Seq"
            "Banis_Shabad" -> "WHERE "+readType+".Bani IN ("+shabadId+") GROUP BY Verse.ID ORDER BY Verse.ID"
            "Shabad" -> "WHERE "+readType+".ShabadID IN ("+shabadId+") GROUP BY Verse.ID ORDER BY Verse.ID"
            else -> ""
        }

        return sql
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeInt(shabadId)
        parcel.writeString(readType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ShabadPageQuery> {
        override fun createFromParcel(parcel: Parcel): ShabadPageQuery {
            return ShabadPageQuery(parcel)
        }

        override fun newArray(size: Int): Array<ShabadPageQuery?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Builds the SQL that loads every verse of one or more shabads for reading, joined with source,
 * raag and writer data, and carries the request between Android components as a Parcelable. The
 * shabad's id is either a complete query, which is returned unchanged, or a comma-separated id
 * list that becomes an IN filter with an optional ordering from DBManager.
 */
package com.melnonix.sttm.modern.reading.model

import android.os.Parcel
import android.os.Parcelable
import com.melnonix.sttm.database.DBManager
import com.melnonix.sttm.database.model.ShabadModel
import java.util.Locale

open class ReadingShabadPageQuery: PageQuery {

    val shabad: ShabadModel

    constructor(position: Int, index: Int, shabad: ShabadModel): super(position, index) {
        this.shabad = shabad
    }

    /**
     * Kotlin evaluates the arguments left to right, so the parent gets position and then index,
     * followed by the shabad. This must match the order writeToParcel writes them in.
     */
    constructor(parcel: Parcel): super(parcel.readInt(), parcel.readInt()) {
        shabad = ShabadModel.CREATOR.createFromParcel(parcel)
    }

    override fun getSql(): String {
        // A case-insensitive match on SELECT means the id already holds a full query, which is
        // used as is.
        if (shabad.id.toUpperCase(Locale.getDefault()).contains("SELECT")) {
            return shabad.id
        }

        // Strip a leading or trailing comma from the id list
        val ids = shabad.id.replace("^,|,$".toRegex(), "")
        // For ",12,34," ids becomes "12,34" and this array becomes ["12","34"]. Empty trailing
        // items are dropped.
        val shabadIds = ids.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        val values = DBManager.generateCaseStatement(*shabadIds)
        // When generateCaseStatement returns non-null, rows are sorted on it first, and Verse.ID
        // only breaks ties.
        return "SELECT * FROM Verse " +
                "INNER JOIN Shabad ON Shabad.VerseID = Verse.ID " +
                "LEFT JOIN Source ON Verse.SourceID = Source.SourceID " +
                "LEFT JOIN Raag ON Verse.RaagID = Raag.RaagID " +
                "LEFT JOIN Writer ON Verse.WriterID = Writer.WriterID " +
                "WHERE Shabad.ShabadID IN (" + ids + ") " +
                "ORDER BY " + (if (values != null) "$values, " else "") + "Verse.ID"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        shabad.writeToParcel(parcel, 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReadingShabadPageQuery> {
        override fun createFromParcel(parcel: Parcel): ReadingShabadPageQuery {
            return ReadingShabadPageQuery(parcel)
        }

        override fun newArray(size: Int): Array<ReadingShabadPageQuery?> {
            return arrayOfNulls(size)
        }
    }
}

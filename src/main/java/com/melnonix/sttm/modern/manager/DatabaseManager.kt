/*
 * Reads verses, page groupings and shabad records from the main and external SQLite databases.
 * Most lookups open a readable database and run a raw query inside perform, which closes the
 * database afterwards. Rows are mapped with convertList, and where one record is wanted, the first
 * row is returned. getVerseTextWithIds runs on its own thread and reports through Callback instead
 * of returning a value.
 */
package com.melnonix.sttm.modern.manager

import android.content.Context
import com.melnonix.sttm.database.DBManager
import com.melnonix.sttm.database.DatabaseHelper
import com.melnonix.sttm.database.ExternalDBManager
import com.melnonix.sttm.database.model.ShabadModel
import com.melnonix.sttm.database.model.SuperModel
import com.melnonix.sttm.modern.extensions.case_
import com.melnonix.sttm.modern.extensions.weak
import com.melnonix.sttm.modern.model.Source
import com.melnonix.sttm.modern.model.VerseGurmukhiText
import com.melnonix.sttm.modern.reading.model.PageQuery
import com.melnonix.sttm.modern.reading.model.PagesQuery
import com.melnonix.sttm.modern.reading.model.ReadingPageQuery

object DatabaseManager {

    interface Callback<T> {
        fun onReceived(data: T)
    }

    /**
     * An empty SQL string from the query yields an empty list without reading, and perform still
     * closes the database.
     */
    fun getVerses(context: Context, query: PageQuery): List<SuperModel> {
        val database = DatabaseHelper.getReadableMainDatabase(context)
        return database.perform {
            return@perform if (query.getSql() != "") {
                database.rawQuerySilent(query.getSql()).convertList { cursor ->
                    DBManager.inflateSuperModelFromCursorIndexes(cursor)
                }
            } else {
                emptyList()
            }
        }
    }

    fun getPages(context: Context, query: PagesQuery): List<ReadingPageQuery.PageShabads> {
        // Only index 1 or 3 is accepted, mapped to source id G or D; any other index throws
        // IllegalArgumentException.
        val sourceId = when (query.index) {
            1 -> "G"
            3 -> "D"
            else -> throw IllegalArgumentException()
        }
        return getPages(context, sourceId)
    }

    private fun getPages(context: Context, @Source sourceId: String): List<ReadingPageQuery.PageShabads> {
        return DatabaseHelper.getReadableMainDatabase(context).perform {
            // Returns one row per page, with that page's distinct shabad ids and verse ids as
            // comma-joined strings.
            rawQuerySilent("SELECT PageNo, group_concat(DISTINCT ShabadID) as ShabadIds, group_concat(DISTINCT ID) as VerseIds FROM Verse INNER JOIN Shabad ON Shabad.VerseID = Verse.ID WHERE SourceID = '$sourceId' GROUP BY PageNo").convertList {
                // For a ShabadIds value "4,7" the split yields [4, 7]; pieces that are not
                // integers are dropped.
                ReadingPageQuery.PageShabads(
                        it.getInt(0),
                        it.getString(1).split(",").mapNotNull { it.toIntOrNull() }.toIntArray(),
                        it.getString(2).split(",").mapNotNull { it.toIntOrNull() }.toIntArray()
                )
            }
        }
    }

    fun getShabads(context: Context, query: PagesQuery): List<ShabadModel> {
        return ExternalDBManager.geShabadsListByIndexId(context, query.index)
    }

    fun getShabad(context: Context, id: Int): ShabadModel? {
        val database = DatabaseHelper.getReadableExternalDatabase(context)
        return database.perform {
            rawQuerySilent("SELECT * FROM Shabads WHERE shabadId = $id").convertList {
                ExternalDBManager.inflateShabadModelFromCursor(it)
            }
        }.firstOrNull()
    }

    fun getShabadById(context: Context, id : Int): ShabadModel? {
        val database = DatabaseHelper.getReadableExternalDatabase(context)
        return database.perform {
            // The id column is matched as a comma-delimited list: id 12 matches ",5,12,40," but
            // not ",112,".
            rawQuerySilent("SELECT * FROM Shabads WHERE id LIKE '%,$id,%'")
                .convertList { ExternalDBManager.inflateShabadModelFromCursor(it) }
        }.firstOrNull()
    }

    fun getShabad(context: Context, index: Int, shabadId: Int): ShabadModel? {
        val database = DatabaseHelper.getReadableExternalDatabase(context)
        return database.perform {
            // Uses the same comma-delimited match as getShabadById, narrowed to one index and
            // joined with Raags; only the first row is returned.
            rawQuerySilent("SELECT * FROM Shabads INNER JOIN Raags ON Shabads.raagId = Raags.raagId WHERE id LIKE '%,$shabadId,%' AND indexId = $index").convertList {
                ExternalDBManager.inflateShabadModelFromCursor(it)
            }
        }.firstOrNull()
    }

    /**
     * Empty ids answer at once on the caller's thread. Otherwise the query runs on a new thread,
     * and the callback is called from that thread.
     */
    fun getVerseTextWithIds(context: Context, ids: List<Int>, limit: Int = 0, callback: Callback<List<VerseGurmukhiText>>) {
        if (ids.isEmpty()) {
            callback.onReceived(emptyList())
        } else {
            val contextRef = context.weak()
            val callbackRef = callback.weak()
            Thread {
                val verses = mutableListOf<VerseGurmukhiText>()
                // If the context is no longer available, the callback still receives an empty
                // list.
                val ctx = contextRef.get() ?: run {
                    callbackRef.get()?.onReceived(verses)
                    return@Thread
                }
                val database = DatabaseHelper.getReadableMainDatabase(ctx)
                // For ids [3, 1] and limit 0 this selects ID IN (3, 1), ordered by the expression
                // case_ builds, with no LIMIT; limit 5 would append LIMIT 5.
                database.rawQuery("SELECT Verse.ID, Verse.Gurmukhi FROM Verse WHERE ID IN (${ids.joinToString()}) ORDER BY ${case_("ID", ids)}${if (limit == 0) "" else " LIMIT $limit"}", null).also { cursor ->
                    if (cursor != null && cursor.moveToFirst()) {
                        do {
                            verses.add(VerseGurmukhiText(cursor.getInt(0), cursor.getString(1)))
                        } while (cursor.moveToNext())
                    }
                    cursor?.close()
                }
                database.close()
                // The database is closed before the callback runs; if the callback is gone, the
                // results are discarded.
                callbackRef.get()?.onReceived(verses)
            }.start()
        }
    }
}

/*
 * Loads the verses for one page query on a background thread and pairs them with a header for that
 * page; the loading callback passed to the constructor receives the pair. The query subtype picks
 * the header. A reading page gets a page header, and each distinct shabad is looked up once. A
 * raag-indexed shabad page gets a raag header and shares the query's shabad. A single-shabad page
 * gets a raag-only header, or a page-1 header when its shabad row is missing. Verses are changed
 * in place before they are returned.
 */
package com.melnonix.sttm.modern.reading

import android.content.Context
import android.util.Pair
import com.melnonix.sttm.async.LoadAsyncTask
import com.melnonix.sttm.async.LoadingCallback
import com.melnonix.sttm.database.ExternalDBManager
import com.melnonix.sttm.database.model.SuperModel
import com.melnonix.sttm.modern.manager.DatabaseManager
import com.melnonix.sttm.modern.reading.model.PageQuery
import com.melnonix.sttm.modern.reading.model.ReadingPageQuery
import com.melnonix.sttm.modern.reading.model.ReadingShabadPageQuery
import com.melnonix.sttm.modern.reading.model.ShabadPageQuery
import com.melnonix.sttm.modern.reading.model.VersesHeader
import com.melnonix.sttm.database.model.ShabadModel

class LoadPageVersesTask(context: Context, callback: LoadingCallback<Pair<VersesHeader, List<SuperModel>>>) :
    LoadAsyncTask<PageQuery, Void, Pair<VersesHeader, List<SuperModel>>>(context, callback) {

    override fun doInBackground(vararg params: PageQuery?): Pair<VersesHeader, List<SuperModel>>? {
        // Without a context the load ends with a null result, and the fragment's onLoadFinished
        // then leaves its adapter untouched.
        val context = context ?: return null
        val pageQuery = params.firstOrNull() ?: return null
        val verses = DatabaseManager.getVerses(context, pageQuery)
        var header =
            when (pageQuery) {
                is ReadingPageQuery -> {
                    val header = VersesHeader.PageHeader(
                        index = pageQuery.index,
                        page = pageQuery.page.number
                    )

                    // Distinct ids come first, so a page of 12 verses from 2 shabads costs 2
                    // shabad lookups instead of 12.
                    val shabadIds = verses.map { it.shabad.shabadId }.toSet()

                    val shabadsDictionary = HashMap<Int, ShabadModel?>()

                    shabadIds.forEach { id ->
                        shabadsDictionary[id] = DatabaseManager.getShabad(
                            context = context,
                            index = pageQuery.index,
                            shabadId = id
                        )
                    }

                    // When a lookup returns null, externalShabad stays null, and the fragment's
                    // inflateKey then gives those verses no key.
                    verses.forEach { it.externalShabad = shabadsDictionary[it.shabad.shabadId] }
                    header
                }
                is ReadingShabadPageQuery -> {
                    val raag = ExternalDBManager.getRaagById(context, pageQuery.shabad.raagId)
                    VersesHeader.ShabadHeader(raag = raag, shabad = pageQuery.shabad).apply {
                        verses.forEach { it.externalShabad = pageQuery.shabad }
                    }
                }
                is ShabadPageQuery -> {
                    val shabad = DatabaseManager.getShabadById(context, pageQuery.shabadId)
                    // The query's shabad id overwrites the id each verse row carried.
                    verses.forEach { it.shabad.shabadId = pageQuery.shabadId }
                    if (shabad != null) {
                        val raag = ExternalDBManager.getRaagById(context, shabad.raagId)
                        VersesHeader.ShabadViewHeader(raag = raag)
                    } else {
                        VersesHeader.PageHeader(index = pageQuery.index, page = 1)
                    }
                }
                else -> {
                    // Any PageQuery subtype other than these three ends the background load with
                    // an exception.
                    throw IllegalArgumentException()
                }
            }

        return Pair(header, verses)
    }
}

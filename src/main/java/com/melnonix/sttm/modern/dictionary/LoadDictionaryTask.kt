/*
 * Looks up meanings for every word of a verse on a background thread and passes the list to the
 * LoadingCallback through LoadAsyncTask. Each word gets up to three lookups in a fixed order: the
 * default table, then DICTIONARY_TABLE_1, then DICTIONARY_TABLE_2. Each hit is tagged with a color
 * resource, and only a default-table hit is flagged as main dictionary, so results come word by
 * word in that order.
 */
package com.melnonix.sttm.modern.dictionary

import android.content.Context

import com.melnonix.sttm.R
import com.melnonix.sttm.async.LoadAsyncTask
import com.melnonix.sttm.async.LoadingCallback
import com.melnonix.sttm.database.ExternalDBManager
import com.melnonix.sttm.database.model.DictionaryModel
import com.melnonix.sttm.database.model.SuperModel
import com.melnonix.sttm.modern.extensions.weak

class LoadDictionaryTask(context: Context, callback: LoadingCallback<List<out DictionaryModel>>) : LoadAsyncTask<SuperModel, Any, List<DictionaryModel>>(context, callback) {

    private val weakContext = context.weak()

    override fun doInBackground(vararg params: SuperModel): List<DictionaryModel> {
        // If the context has been collected, the task returns an empty list instead of failing.
        val context = weakContext.get() ?: return emptyList()
        // Only the first param is read; no params, a null verse or null words give an empty
        // result.
        val words = params.firstOrNull()?.verse?.words?.asList().orEmpty()
        return words.fold(mutableListOf<DictionaryModel>()) { models, word ->
            val modelList: MutableList<DictionaryModel> = mutableListOf()
            ExternalDBManager.getMeaningForWord(context, word)?.let { dictionaryModel ->
                modelList.add(dictionaryModel)
                dictionaryModel.isMainDictionary = true
                dictionaryModel.bgColor = R.color.colorPrimary
            }

            ExternalDBManager.getMeaningForWord(context, ExternalDBManager.DICTIONARY_TABLE_1, word)?.let { dictionaryModel ->
                modelList.add(dictionaryModel)
                dictionaryModel.bgColor = R.color.spiro_disco
            }

            ExternalDBManager.getMeaningForWord(context, ExternalDBManager.DICTIONARY_TABLE_2, word)?.let { dictionaryModel ->
                modelList.add(dictionaryModel)
                dictionaryModel.bgColor = R.color.colorOrange
            }

            models.addAll(modelList)
            models
        }
    }
}

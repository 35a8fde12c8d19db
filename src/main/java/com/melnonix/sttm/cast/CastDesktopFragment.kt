/*
 * Lists a page's verses and keeps one selected verse in step with a desktop cast session. onCreate
 * reads the page query, the initial verse id and the settings type from the arguments.
 * onActivityCreated starts loading the verses, and onLoadFinished stores them, selects the row for
 * the initial verse and sends it to the desktop. A tap sends the tapped verse. Messages from the
 * desktop move the selection to the row whose shabad id and verse id match. The selected position
 * is saved and restored when the fragment is recreated.
 */
package com.melnonix.sttm.cast

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melnonix.sttm.R
import com.melnonix.sttm.adapter.ItemViewHolder
import com.melnonix.sttm.async.LoadingCallback
import com.melnonix.sttm.cast.adapter.recycler.CastVersesAdapter
import com.melnonix.sttm.cast.async.LoadReadingPageVersesTask
import com.melnonix.sttm.cast.model.CastDesktopResponse
import com.melnonix.sttm.cast.remote.DesktopCastManager
import com.melnonix.sttm.database.model.SuperModel
import com.melnonix.sttm.modern.reading.model.PageQuery
import com.melnonix.sttm.utils.AppSettingsManager

class CastDesktopFragment : Fragment(), ItemViewHolder.OnViewHolderClickListener, LoadingCallback<List<SuperModel>> {
    private lateinit var adapter: CastVersesAdapter

    /**
     * Holds a verse id, not a list position; it is matched against each loaded row's verse.id.
     */
    private var selectedVerse: Int? = null
    private lateinit var query: PageQuery
    /**
     * Null until loading finishes, so desktop messages that arrive earlier are ignored.
     */
    private var mList: List<SuperModel>? = null

    private var popUp: ConnectionPopup? = null

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the list position, which onCreate puts back into the adapter.
        outState.putInt(EXTRA_SELECTED_ITEM_POSITION, adapter.selectedItemPosition)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
            = inflater.inflate(R.layout.fragment_desktop_cast, container, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            query = it.getParcelable(EXTRA_QUERY)!!
            // Bundle.getInt returns 0 when the key is absent.
            selectedVerse = it.getInt(EXTRA_SELECTED_VERSE)
            adapter = CastVersesAdapter(
                this,
                it.getString(EXTRA_SETTINGS_TYPE))
        }

        // Must run after the adapter is created above, because the adapter is lateinit.
        savedInstanceState?.let {
            adapter.selectedItemPosition = it.getInt(EXTRA_SELECTED_ITEM_POSITION)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val recyclerView = requireView().findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(view.context)
        recyclerView.adapter = adapter

        popUp = ConnectionPopup(
            requireContext(),
            true
        )

        // Listeners are registered after the view exists, because a received message scrolls the
        // RecyclerView through requireView().
        initSocket()

    }

    private fun initSocket() {

        // If there is no manager instance, no listener is registered and desktop messages are not
        // handled.
        DesktopCastManager.getInstance()?.let { desktopCastManager ->

            desktopCastManager.setSocketListeners(object : DesktopCastManager.onDataReceive {
                // Adapter and scroll changes are posted with runOnUiThread, because they must run
                // on the main thread.
                override fun onSuccess(response: CastDesktopResponse<*>) {
                    val list = mList ?: return
                    for (superModel in list) {
                        val shabadid = superModel.shabad.shabadId
                        // shabadid is cast to Double and truncated to Int before comparing, so
                        // 57.0 matches shabad 57. The highlight must also equal the row's verse
                        // id.
                        if (shabadid == (response.shabadid as Double).toInt() && superModel.shabad.verseId == response.highlight) {
                            activity?.runOnUiThread {
                                // The loop does not stop at a match, so each matching row posts an
                                // update and the last one posted stays selected.
                                updateSelectedItemPosition(mList!!.indexOf(superModel))
                            }
                        }
                    }
                }
                  override fun onConnectSuccess() {

                  }

                  override fun onRequestControlSuccess() {


                  }

                  // Failures carrying a message are shown as a short toast on the main thread.
                  override fun onRequestControlFailed(message: String?) {
                      activity?.runOnUiThread {
                          Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                      }

                  }

                  override fun onConnectFailed(message: String?) {
                      activity?.runOnUiThread {
                          Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                      }

                  }

                  override fun onFailed(message: String?) {


                  }
              })
        }

        AppSettingsManager.getInstance().getSettings("CAST_SETTINGS").connectionDataModel

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
            // Loads in the background; the result comes back to onLoadFinished through this
            // callback.
            LoadReadingPageVersesTask(requireContext(), this).execute(query)
    }

    /**
     * Tapping the row that is already selected skips the refresh but still resends that verse.
     */
    override fun onViewHolderClicked(viewHolder: ItemViewHolder<*, *>) {
        val adapterPosition = viewHolder.adapterPosition
        if (adapterPosition != adapter.selectedItemPosition)
            updateSelectedItemPosition(adapterPosition)

        // Nothing is sent when the adapter has no selected item.
        adapter.selectedItem?.let { DesktopCastManager.getInstance()?.sendDataRequest(it) }

    }

    private fun updateSelectedItemPosition(newItemPosition: Int) {
        // The range check drops -1, which comes from indexOf on a miss or from NO_POSITION, and
        // any index beyond the current data.
        if (newItemPosition >= 0 && newItemPosition < adapter.itemCount) {
            adapter.selectedItemPosition = newItemPosition
            // The whole list is redrawn so that both the old and the new highlighted rows update.
            adapter.notifyDataSetChanged()
            displayCurrentItem()
        }
    }

    fun displayCurrentItem() {
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.smoothScrollToPosition(adapter.selectedItemPosition)
    }

    override fun onLoadFinished(result: List<SuperModel>) {
        mList = result
        adapter.setData(result)
        adapter.notifyDataSetChanged()
        for (superModel in result) {
            // The first row whose verse id matches is selected and sent. The return skips the
            // final scroll, because updateSelectedItemPosition has already scrolled.
            if (superModel.verse.id == selectedVerse) {
                val index = result.indexOf(superModel)
                updateSelectedItemPosition(index)
                DesktopCastManager.getInstance().sendDataRequest(superModel)
                return
            }
        }
        // When no row matches, the list scrolls to the current selection, for example one restored
        // from saved state.
        displayCurrentItem()
    }

    companion object {

        private const val EXTRA_QUERY = "EXTRA_QUERY"

        private const val EXTRA_SELECTED_VERSE = "EXTRA_SELECTED_VERSE"

        private const val EXTRA_SELECTED_ITEM_POSITION = "EXTRA_SELECTED_ITEM_POSITION"

        private const val EXTRA_SETTINGS_TYPE = "EXTRA_SETTINGS_TYPE"

        /**
         * onCreate needs all three values here; without them, the query's non-null assertion
         * fails.
         */
        fun newInstance(query: PageQuery, settingsType: String, selectedVerse: Int): CastDesktopFragment {
            val arguments = Bundle(1).apply {
                putParcelable(EXTRA_QUERY, query)
                putInt(EXTRA_SELECTED_VERSE, selectedVerse)
                putString(EXTRA_SETTINGS_TYPE, settingsType)
            }
            return CastDesktopFragment().apply {
                setArguments(arguments)
            }
        }
    }
}

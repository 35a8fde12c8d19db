/*
 * Shows one reader page of verses in a RecyclerView and ties each verse to copy, append, bookmark,
 * note and related-resource actions. onActivityCreated starts a LoadPageVersesTask, onLoadFinished
 * stores the header and verse pair, and updateData pushes it into the adapter, groups it and
 * restores the scroll position. Between onStart and onStop the fragment holds a settings receiver,
 * a remote player connection and per-shabad Firebase listeners for resource counts and listen
 * resources. Touch handling, auto-scroll and system-bar visibility are coordinated with the host,
 * which is always cast to ReadingPagesActivity.
 */
package com.melnonix.sttm.modern.reading

import android.content.BroadcastReceiver
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.os.AsyncTask
import android.os.Bundle
import android.os.Handler
import android.util.DisplayMetrics
import android.util.Pair
import android.util.SparseArray
import android.util.SparseBooleanArray
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.TextView
import android.widget.Toast

import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

import com.facebook.FacebookSdk
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.melnonix.sttm.R
import com.melnonix.sttm.adapter.ItemViewHolder
import com.melnonix.sttm.adapter.sectioned.ItemPosition
import com.melnonix.sttm.async.LoadingCallback
import com.melnonix.sttm.base.BaseActivity
import com.melnonix.sttm.database.model.SuperModel
import com.melnonix.sttm.dialog.DoubleChoiceDialog
import com.melnonix.sttm.dialog.bundle_model.DoubleChoiceDialogContentModel
import com.melnonix.sttm.firebase.FirebaseMarkedVerseModel
import com.melnonix.sttm.modern.extensions.getGrouping
import com.melnonix.sttm.modern.extensions.hideSystemUI
import com.melnonix.sttm.modern.extensions.isFullScreen
import com.melnonix.sttm.modern.extensions.shabadIds
import com.melnonix.sttm.modern.extensions.showSystemUI
import com.melnonix.sttm.modern.extensions.toggleSystemUI
import com.melnonix.sttm.modern.extensions.show
import com.melnonix.sttm.modern.extensions.weak
import com.melnonix.sttm.modern.fragment.BaseFragment
import com.melnonix.sttm.modern.model.Translation
import com.melnonix.sttm.modern.reading.model.PageQuery
import com.melnonix.sttm.modern.reading.model.PagesQuery
import com.melnonix.sttm.modern.reading.model.VersesHeader
import com.melnonix.sttm.modern.reading.viewpager.VerticalTouchListener
import com.melnonix.sttm.modern.resources.LearnMoreDialogFragment
import com.melnonix.sttm.modern.service.player.RemotePlayerConnection
import com.melnonix.sttm.reading.adapter.ShabadVersesAdapter
import com.melnonix.sttm.reading.adapter.VerseItemViewHolder
import com.melnonix.sttm.resources.FirebaseDataManager
import com.melnonix.sttm.resources.manager.Resource
import com.melnonix.sttm.resources.manager.ResourceCategory
import com.melnonix.sttm.resources.manager.ResourcesManager
import com.melnonix.sttm.utils.AppSettingsManager
import com.melnonix.sttm.utils.AppSettingsModel
import com.melnonix.sttm.utils.ColorStyles
import com.melnonix.sttm.utils.ColorUtils
import com.melnonix.sttm.utils.SharingUtils
import com.melnonix.sttm.utils.StringUtils
import com.melnonix.sttm.utils.settings.SettingsUtils
import com.melnonix.sttm.utils.settings.TextTheme
import com.melnonix.sttm.view.ShabadColorMenuPopUp
import com.melnonix.sttm.view.ShabadViewCommentPopUp
import com.melnonix.sttm.view.popup.ResourcesPopUpMenuWindow
import com.pluscubed.recyclerfastscroll.RecyclerFastScroller

import java.lang.ref.WeakReference

import me.everything.android.ui.overscroll.IOverScrollDecor
import me.everything.android.ui.overscroll.IOverScrollStateListener

private const val NO_POSITION = -1


/**
 * Listens for verse-row events, over-scroll state, the verse load result and the remote player
 * connection.
 */
class ReadingPageFragment : BaseFragment(R.layout.fragment_reading_shabad), VerseItemViewHolder.Listener,
    IOverScrollStateListener, LoadingCallback<Pair<VersesHeader, List<SuperModel>>>, RemotePlayerConnection.Callback {
    // ======================================================================
    // Not UI

    private lateinit var pagesQuery: PagesQuery
    /**
     * The single page this fragment shows. pagesQuery is the whole reading request, shared by
     * every page, and setQuery can replace it later.
     */
    private lateinit var query: PageQuery

    // Loaded page header and verses
    private var mList: Pair<VersesHeader, List<SuperModel>>? = null
    /**
     * The AppSettingsManager key for this reader. Each use of the settings getter re-reads the
     * model for this key, so changes are picked up without caching.
     */
    private lateinit var settingsType: String
    /**
     * Passed to adapter.group on every regroup. setAutoPlay changes it.
     */
    private var isAutoPlay: Boolean = false

    /**
     * Keyed by the strings that inflateKey builds. updateMarkedVerses replaces the whole map.
     */
    private var markedVerses: Map<String, FirebaseMarkedVerseModel>? = null
    /**
     * Kept weakly so onConfigurationChanged can show the last verse popup again without holding
     * the popup alive.
     */
    private var weakResourcesPopUpMenuWindow: WeakReference<ResourcesPopUpMenuWindow>? = null

    private val remotePlayerConnection: RemotePlayerConnection = RemotePlayerConnection(this)
    /**
     * A pending playback request. playResources sets it and onStop clears it. playResourcesIfReady
     * does nothing while it is false.
     */
    private var playResourcesWhenReady: Boolean = false

    // ======================================================================
    // UI ELEMENTS

    private lateinit var recyclerView: RecyclerView
    private lateinit var fastScroller: RecyclerFastScroller
    private lateinit var learnMoreTv: TextView

    // ======================================================================

    private lateinit var adapter: ShabadVersesAdapter

    /**
     * Built with the no-argument Handler constructor, so it posts to the looper of the thread that
     * creates the fragment.
     */
    private val animationHandler = Handler()
    private val animationRunnable = Runnable { run {
        recyclerView.visibility = View.VISIBLE
        recyclerView.scheduleLayoutAnimation()
    } }

    private lateinit var verticalTouchListener: VerticalTouchListener
    private lateinit var layoutManager: LinearLayoutManager
    /**
     * Rebuilt on every startScroll call, with the speed in effect at that moment.
     */
    private var linearSmoothScroller: LinearSmoothScroller? = null
    /**
     * The flat adapter position to restore, or NO_POSITION when none is known. It is set from
     * saved state in onCreate, saved from the first fully visible row, and filled from the
     * selected verse in updateData.
     */
    private var lastPosition = RecyclerView.NO_POSITION

    /**
     * Implemented in onViewCreated and handed to VerticalTouchListener together with the
     * activity's pager.
     */
    interface OnTouchRecyclerView {
        fun onClick()
        fun onMove()
        fun onTouch()
    }

    companion object {
        private const val KEY_QUERY = "KEY_QUERY"
        private const val KEY_PAGES_QUERY = "KEY_PAGES_QUERY"
        private const val KEY_SETTINGS_TYPE = "KEY_SETTINGS_TYPE"
        private const val KEY_CURRENT_POSITION = "KEY_CURRENT_POSITION"
        private const val KEY_AUTO_PLAY = "KEY_AUTO_PLAY"

        /**
         * Shared by every instance of this fragment. startScroll stores the last speed here, so
         * the touch handlers can restart auto-scroll at that speed. The scroller reads it divided
         * by ten as milliseconds per pixel, so 800 gives 80 ms per pixel and 60 gives 6 ms.
         */
        var CURRENT_SCROLL_SPEED_TIME = 0f

        /**
         * Packs all inputs into the arguments so the framework can recreate the fragment. onCreate
         * reads the same keys back.
         */
        fun newInstance(settingsType: String,
                        pagesQuery: PagesQuery,
                        query: PageQuery,
                        isAutoPlay: Boolean = false): ReadingPageFragment {
            return ReadingPageFragment().apply {
                arguments = Bundle(2).apply {
                    putString(KEY_SETTINGS_TYPE, settingsType)
                    putParcelable(KEY_PAGES_QUERY, pagesQuery)
                    putParcelable(KEY_QUERY, query)
                    putBoolean(KEY_AUTO_PLAY, isAutoPlay)
                }
            }
        }
    }

    /**
     * Arguments are required: a fragment built without newInstance throws here. The casts also
     * expect the query, pages query and settings type to have been stored as non-null values.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = arguments
        if (bundle != null) {
            query = bundle.getParcelable<PageQuery>(KEY_QUERY) as PageQuery
            pagesQuery = bundle.getParcelable<PagesQuery>(KEY_PAGES_QUERY) as PagesQuery
            settingsType = bundle.getString(KEY_SETTINGS_TYPE) as String
            isAutoPlay = bundle.getBoolean(KEY_AUTO_PLAY)
            // A saved position is used only when the fragment is restored. A fresh fragment starts
            // at NO_POSITION, so updateData can take the selected verse instead.
            lastPosition = savedInstanceState?.getInt(KEY_CURRENT_POSITION, RecyclerView.NO_POSITION)
                ?: RecyclerView.NO_POSITION
        } else {
            throw IllegalArgumentException()
        }
    }

    /**
     * Re-hides the system bars after a configuration change.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        requireActivity().hideSystemUI()

        // If the verse popup is still showing, it is shown again against the list 300 ms later. A
        // popup that has already been collected is skipped.
        weakResourcesPopUpMenuWindow?.let {
            val popUpMenuWindow = it.get()
            if (popUpMenuWindow != null) {
                if (popUpMenuWindow.isShowing) {
                    recyclerView.postDelayed({
                        popUpMenuWindow.show(recyclerView, true)
                    }, 300)

                }
            }
        }
    }

    /**
     * Lifts the learn-more label above the bottom system inset. The inset listener calls it, and
     * the activity can too. In full screen it hides the label. Otherwise it shows the label only
     * when no cast session has started, and it never hides it.
     */
    fun updateMargin(height: Int) {
        // The label is bound in onViewCreated. An inset callback or activity call that arrives
        // earlier returns here.
        if (!::learnMoreTv.isInitialized) return
        if (requireActivity().isFullScreen()) {
            learnMoreTv.visibility = View.GONE
        } else {
            if (!(activity as ReadingPagesActivity).isSessionStarted) {
                learnMoreTv.visibility = View.VISIBLE
            }
            val layoutParams = learnMoreTv.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.setMargins(0, 0, 0, height)
            learnMoreTv.requestLayout()
        }
    }

    /**
     * The activity calls this when a cast session starts or ends. Unlike updateMargin it does not
     * check that the view has been bound.
     */
    fun setLearnMoreVisibility(state: Boolean) {
        if (state) {
            learnMoreTv.visibility = View.VISIBLE
        } else
            learnMoreTv.visibility = View.GONE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        recyclerView = view.findViewById(R.id.shabad_rv)
        fastScroller = view.findViewById(R.id.fast_scroller)
        learnMoreTv = view.findViewById(R.id.learn_more_text_view)

        // An anonymous subclass with no overrides, so it behaves as a plain vertical
        // LinearLayoutManager.
        layoutManager = object : LinearLayoutManager(activity) {

        }
        // This fragment is the adapter's row listener, so every long press, click and marked-verse
        // lookup from the rows comes back here.
        adapter = ShabadVersesAdapter(settingsType, this, context)
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter

        // getItem returns the models of one adapter row. The first model's shabad id opens the
        // learn-more dialog, and an empty row opens nothing.
        learnMoreTv.setOnClickListener {
            // Related resources of the first visible item, or of the next one
            if (adapter.getItem(layoutManager.findFirstVisibleItemPosition()) != null) {
                adapter.getItem(layoutManager.findFirstVisibleItemPosition())
                    ?.let {
                        val model = it.firstOrNull()
                        if (model != null) showRelatedResources(model)
                    }
            } else if (adapter.getItem(layoutManager.findFirstVisibleItemPosition() + 1) != null) {
                adapter.getItem(layoutManager.findFirstVisibleItemPosition() + 1)
                    ?.let {
                        val model = it.firstOrNull()
                        if (model != null) showRelatedResources(model)
                    }
            }
        }

        // In full screen the margin is 0. Otherwise it is the bottom system inset, so a 48 px
        // navigation bar gives a 48 px bottom margin. The insets are passed on unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(learnMoreTv) { _, insets ->
            if (!requireActivity().isFullScreen())
                updateMargin(insets.systemWindowInsetBottom)
            else
                updateMargin(0)
            return@setOnApplyWindowInsetsListener insets
        }

        // The activity's pager and this settings type's continuous-scroll flag configure
        // VerticalTouchListener. refreshUI later updates the flag on both.
        val dummyViewPager = (activity as ReadingPagesActivity).dummyViewPager
        val isContinuousScroll = AppSettingsManager.getInstance().getSettings(settingsType)
            .isContinuousScroll

        val touchRecyclerView = object : OnTouchRecyclerView {
            // While auto-scroll is off, a tap toggles the system bars and shows the speed slider,
            // but only for index 6, the same index for which the activity builds the slider.
            override fun onClick() {
                if (!(activity as ReadingPagesActivity).isScrollerActive) {
                    if (query.index == 6) {
                        requireActivity().toggleSystemUI()
                        (activity as ReadingPagesActivity).showSlider()
                    }
                }
            }

            // While auto-scroll runs, a move restarts it 50 ms later at the stored speed, hides
            // the bars and shows the slider again.
            override fun onMove() {
                if ((activity as ReadingPagesActivity).isScrollerActive) {
                    Handler().postDelayed({
                        startScroll(CURRENT_SCROLL_SPEED_TIME)
                        requireActivity().hideSystemUI()
                        (activity as ReadingPagesActivity).showSlider()
                    }, 50)
                }
            }

            // The same restart as onMove, except that the system bars are toggled instead of
            // hidden.
            override fun onTouch() {
                if ((activity as ReadingPagesActivity).isScrollerActive) {
                    Handler().postDelayed({
                        startScroll(CURRENT_SCROLL_SPEED_TIME)
                        requireActivity().toggleSystemUI()
                        (activity as ReadingPagesActivity).showSlider()
                    }, 50)
                }
            }
        }
        verticalTouchListener = VerticalTouchListener(
            dummyViewPager,
            isContinuousScroll, touchRecyclerView
        )
        recyclerView.setOnTouchListener(verticalTouchListener)

        // Once the list can no longer scroll down, the activity's play button is deselected, so
        // isScrollerActive reads false. When scrolling settles at the bottom, nested scrolling is
        // also turned off.
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (!recyclerView.canScrollVertically(1)) {
                    (activity as ReadingPagesActivity).setScrolletSelected(false)
                    recyclerView.isNestedScrollingEnabled = false
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (!recyclerView.canScrollVertically(1)) {
                    (activity as ReadingPagesActivity).setScrolletSelected(false)
                }
                // Scrolling down hides the system bars, unless auto-scroll is running.
                if (dy > 0) {
                    if (!(activity as ReadingPagesActivity).isScrollerActive)
                        requireActivity().hideSystemUI()
                }
            }
        })

        fastScroller.attachRecyclerView(recyclerView)
        // Decides whether the parent may intercept a drag on the fast-scroller handle. After the
        // first mostly vertical move the handle keeps the gesture. Before that, a mostly
        // horizontal move lets the parent take it.
        fastScroller.setOnHandleTouchListener(object : View.OnTouchListener {
            var isScrollStarted = false
            var x = 0f
            var y = 0f
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                when (event.actionMasked) {
                    MotionEvent.ACTION_DOWN -> {
                        x = event.x
                        y = event.y
                        isScrollStarted = false
                        v.parent.requestDisallowInterceptTouchEvent(true)
                    }
                    MotionEvent.ACTION_MOVE -> {
                        // For example, a move of 3 px across and 10 px down starts the drag and
                        // locks the handle. A move of 10 px across and 3 px down, before any
                        // vertical move, releases the touch to the parent.
                        val xDiff = Math.abs(x - event.x)
                        val yDiff = Math.abs(y - event.y)
                        x = event.x
                        y = event.y
                        // a vertical drag keeps the touch in the scroller handle
                        if (yDiff > xDiff) {
                            isScrollStarted = true
                            v.parent.requestDisallowInterceptTouchEvent(true)
                        } else if (!isScrollStarted) {
                            v.parent.requestDisallowInterceptTouchEvent(false)
                        }
                    }
                    MotionEvent.ACTION_UP -> {
                        v.parent.requestDisallowInterceptTouchEvent(false)
                    }
                    MotionEvent.ACTION_CANCEL -> {
                        v.parent.requestDisallowInterceptTouchEvent(false)
                    }
                }

                // While auto-scroll is on, every handle event schedules an auto-scroll restart,
                // ACTION_DOWN included. Every event is then reported as consumed.
                if ((activity as ReadingPagesActivity).isScrollerActive) {
                    Handler().postDelayed({
                        startScroll(CURRENT_SCROLL_SPEED_TIME)
                        (activity as ReadingPagesActivity).showSlider()
                    }, 50)
                }

                return true
            }
        })

    }

    /**
     * Loading starts once the activity exists, and the result comes back in onLoadFinished. The
     * thread-pool executor lets several pages load at the same time instead of waiting on
     * AsyncTask's serial queue.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        LoadPageVersesTask(requireContext(), this)
            .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, query)
    }

    /**
     * Each registration made here is released in onStop. Marked verses are read from the activity
     * once here. Later changes arrive through updateMarkedVerses.
     */
    override fun onStart() {
        super.onStart()
        refreshUI()
        // On the first start the adapter is still empty, so this registers nothing. updateData
        // registers again after the verses arrive.
        registerForResources()
        requireActivity().registerReceiver(receiver, SettingsUtils.INTENT_FILTER)

        (activity as? ReadingPagesActivity)?.let {
            val markedVerses = it.getMarkedVerses()
            updateMarkedVerses(markedVerses)
        }

        // The connection is dropped in onStop, and playResourcesIfReady finds no player while it
        // is down.
        remotePlayerConnection.connect(requireContext())
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // May store NO_POSITION when no row is fully visible.
        lastPosition = (layoutManager).findFirstCompletelyVisibleItemPosition()
        outState.putInt(KEY_CURRENT_POSITION, lastPosition)
    }

    private fun startAnimation() {
        if ((!(requireActivity() as ReadingPagesActivity).isAnimationDone)) {
            recyclerView.visibility = View.INVISIBLE
            val animation = AnimationUtils.loadLayoutAnimation(
                FacebookSdk.getApplicationContext(),
                R.anim.layout_animation_from_bottom
            )
            recyclerView.layoutAnimation = animation

            animationHandler.postDelayed(animationRunnable, 300)
            (requireActivity() as ReadingPagesActivity).isAnimationDone = true
        } else {
            recyclerView.layoutAnimation = null
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStop() {
        super.onStop()

        unregisterFromResources()
        requireActivity().unregisterReceiver(receiver)
        remotePlayerConnection.disconnect(requireContext())
        playResourcesWhenReady = false
    }

    fun stopScroll() {
        recyclerView.stopScroll()
    }

    /**
     * Smooth-scrolls toward the end of the adapter. A new scroller is built on each call, and the
     * LayoutManager stops any smooth scroll already running.
     */
    fun startScroll(currentSpeed: Float) {
        CURRENT_SCROLL_SPEED_TIME = currentSpeed
        linearSmoothScroller = object : LinearSmoothScroller(recyclerView.context) {
            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                return CURRENT_SCROLL_SPEED_TIME / 10
            }
        }
        linearSmoothScroller!!.targetPosition = adapter.itemCount
        layoutManager.startSmoothScroll(linearSmoothScroller)
    }

    /**
     * Applies the text theme's background to the list and the fast-scroller bar, then pushes the
     * continuous-scroll flag.
     */
    private fun refreshUI() {
        val settings = settings

        val colorStyles = ColorStyles(requireActivity())

        val isNightTheme = settings.selectedTextThemeIndex == TextTheme.NIGHT
        val textBackColor = colorStyles.getTextBackByTextThemeIndex(settings.selectedTextThemeIndex)

        // White on the night theme, black otherwise. The handle uses it at 70% alpha and fully
        // opaque when pressed.
        val handleColor = if (isNightTheme) {
            Color.WHITE
        } else {
            Color.BLACK
        }

        // 0.7 alpha gives the handle its resting shade, and the opaque colour is used while it is
        // pressed.
        val handleNormalColor = ColorUtils.adjustAlpha(handleColor, 0.7f)

        recyclerView.setBackgroundColor(textBackColor)
        fastScroller.setBarColor(textBackColor)
        fastScroller.setHandleNormalColor(handleNormalColor)
        fastScroller.handlePressedColor = handleColor

        // The pager and the touch listener both receive the flag, so they agree on vertical
        // scrolling.
        val continuousScroll = settings.isContinuousScroll
        (activity as ReadingPagesActivity).dummyViewPager.setVerticalScroll(continuousScroll)
        verticalTouchListener.setVerticalScroll(continuousScroll)
    }

    /**
     * Takes the verse's flat position. If the verse isn't in the adapter, the earlier lastPosition
     * is kept and the list scrolls there.
     */
    private fun scrollToPosition(verseID: Int) {
        val position: ItemPosition? = adapter.getItemPosition(verseID)
        position?.let {
            lastPosition = position.flatPosition
        }

        if (lastPosition != RecyclerView.NO_POSITION) {
            recyclerView.smoothScrollToPosition(lastPosition)
        }

    }

    /**
     * Only stores the query. It takes effect at the next updateData.
     */
    fun setQuery(query: PagesQuery) {
        this.pagesQuery = query
    }

    /**
     * Resource listeners are keyed by the shabads in the adapter, so they are dropped before the
     * data changes and registered again afterwards. A restored lastPosition wins. Otherwise the
     * adapter's selected verse provides it.
     */
    fun updateData() {
        unregisterFromResources()
        val settings = settings

        val grouping = settings.getGrouping(query.index)
        adapter.setData(mList, pagesQuery)
        adapter.group(grouping, isAutoPlay)
        adapter.notifyDataChanged()
        registerForResources()

        // The selected verse is read after setData and group, so it comes from the new data.
        val selectedItem = adapter.selectedVerse
        if (lastPosition == RecyclerView.NO_POSITION && selectedItem != null) {
            val position = adapter.getItemPosition(selectedItem.id)
            position?.let {
                lastPosition = position.flatPosition
            }
        }
        if (lastPosition != RecyclerView.NO_POSITION) {
            val isBaniSyncMode =
                AppSettingsManager.getInstance().getSettings("CAST_SETTINGS").isBaniSyncMode
            // In sync mode the list smooth-scrolls to the selected verse and the activity's
            // full-screen text shows the selected text. Otherwise the list jumps to lastPosition
            // without animation.
            if (isBaniSyncMode && selectedItem != null) {
                scrollToPosition(selectedItem.id)

                if (adapter.selectedText != null) {
                    (activity as ReadingPagesActivity).setFullscreenText(adapter.selectedText)
                }
            } else
                layoutManager.scrollToPosition(lastPosition)
        }
    }

    /**
     * Used by the activity's auto-play chain after it starts a resource for another shabad on this
     * page. A shabad that isn't on this page does nothing.
     */
    fun scrollToShabad(shabadId: Int) {
        val position = adapter.getFirstShabadItemPosition(shabadId)
        if (position != null) {
            recyclerView.smoothScrollToPosition(position.flatPosition)
        }
    }

    /**
     * The activity calls this when the player stops during auto-play. Null means this page has no
     * further listen resource.
     */
    fun nextResourceFor(resource: Resource): Resource? {
        return adapter.getNextResourceForResource(resource)
    }

    /**
     * Settings broadcasts refresh the colours only when they match this settings type. The regroup
     * below runs for every broadcast that matches the filter.
     */
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (SettingsUtils.isForSettings(intent, settingsType)) {
                refreshUI()
            }
            adapter.group(settings.getGrouping(query.index), isAutoPlay)
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Regroups the current data with the new flag. The activity calls it on every page fragment it
     * tracks.
     */
    fun setAutoPlay(autoPlay: Boolean) {
        isAutoPlay = autoPlay
        adapter.group(settings.getGrouping(query.index), isAutoPlay)
        adapter.notifyDataChanged()
    }

    /**
     * If listen resources are still loading, the request waits, and each listener result calls
     * playResourcesIfReady again.
     */
    fun playResources() {
        playResourcesWhenReady = true
        playResourcesIfReady()
    }

    /**
     * Plays only when a request is pending, the adapter has sections, every section's shabad has a
     * successful listen result and the player is connected. It then plays the first section's
     * resource, or stops the player if that section has none. The request flag stays set until
     * onStop.
     */
    private fun playResourcesIfReady() {
        if (!playResourcesWhenReady) {
            return
        }

        val sections = adapter.sections
        if (sections.size == 0) {
            return
        }

        for (section in sections) {
            // SparseBooleanArray.get returns false for a missing key. So with sections for shabads
            // 10 and 11 and only 10 answered, nothing plays until 11 arrives, and a cancelled
            // listener also holds playback back.
            if (!loadedResources.get(section.shabadId)) {
                return
            }
        }

        val section = sections[0]
        val playerOptional = remotePlayerConnection.player
        playerOptional?.let { player ->
            val resourceForSection = adapter.getListenResourceForItem(section.shabadId)
            if (resourceForSection != null) {
                player.play(resourceForSection)
            } else {
                player.stop()
            }
        }
    }

    /**
     * Fetched from AppSettingsManager on every access, never cached.
     */
    private val settings: AppSettingsModel
        get() {
            return AppSettingsManager.getInstance().getSettings(settingsType)
        }

    /**
     * The activity calls this on each Firebase snapshot. The map is stored by reference, so rows
     * read the activity's live map through onViewHolderMarkedVerseDisplayed.
     */
    fun updateMarkedVerses(markedVerses: HashMap<String, FirebaseMarkedVerseModel>) {
        this.markedVerses = markedVerses
        adapter.notifyDataSetChanged()
    }

    /**
     * The long-press menu for a verse. Copy takes the whole page through shareText, while copy
     * line and append line use only this verse. Bookmark asks for confirmation first, and note
     * opens the colour popup. Unknown ids return false.
     */
    private fun showShabadVersePopup(
            superModel: SuperModel,
            key: String,
            anchorView: View,
            translation: Translation
    ) {
        // No popup is shown while the activity is finishing.
        if (requireActivity().isFinishing) {
            return
        }

        val popUpMenuWindow = ResourcesPopUpMenuWindow(
            requireContext(),
            R.layout.menu_items_shabad_indexes,
            superModel
        )
        popUpMenuWindow.setListener { v ->
            when (v.id) {
                R.id.item_copy -> copyText(shareText)
                R.id.item_bookmark -> createAddBookmarksDialog(superModel, key)
                R.id.item_note -> showShabadVerseColorPopup(
                    superModel,
                    key,
                    anchorView,
                    translation
                )
                R.id.item_copy_line -> {
                    val lineText = SharingUtils.getShareTextOf(
                        requireContext(),
                        superModel,
                        settings
                    )
                    copyText(lineText)
                }
                R.id.item_append_line -> {
                    val lineText = SharingUtils.getShareTextOf(
                        requireContext(),
                        superModel,
                        settings
                    )
                    appendLine(lineText)
                }
                else -> return@setListener false
            }
            true
        }
        // The popup is not focusable, and a weak reference to it is kept so onConfigurationChanged
        // can show it again.
        popUpMenuWindow.isFocusable = false
        popUpMenuWindow.show(recyclerView)
        weakResourcesPopUpMenuWindow = popUpMenuWindow.weak()
    }

    /**
     * Opens the learn-more dialog for the model's shabad id, using the support fragment manager.
     */
    private fun showRelatedResources(superModel: SuperModel) {
        LearnMoreDialogFragment.newInstance(superModel.shabad.shabadId)
            .show(requireFragmentManager(), null)
    }

    /**
     * The second-level popup for colouring or commenting a verse. Every Firebase write uses the
     * same marked-verse key, and the back button reopens the verse popup. It is anchored to the
     * fragment's root view and shifted up by 50 dp, which is -100 px at density 2.0.
     */
    private fun showShabadVerseColorPopup(
            superModel: SuperModel,
            key: String,
            anchorView: View,
            translation: Translation
    ) {
        val view = view ?: return
        val context = requireContext()
        val colorMenuPopUp = ShabadColorMenuPopUp(
            requireContext(),
            settings.selectedTextThemeIndex
        )
        colorMenuPopUp.width = resources.getDimension(R.dimen.popup_width).toInt()
        colorMenuPopUp.height = resources.getDimension(R.dimen.shabad_color_popup_height).toInt()
        colorMenuPopUp.isFocusable = true
        colorMenuPopUp.setListener(object : ShabadColorMenuPopUp.OnShabadColorMenuPopUpListener {
            override fun onBackClick() {
                showShabadVersePopup(superModel, key, anchorView, translation)
            }

            // A null or empty comment is ignored, and nothing is written without a signed-in user
            // id.
            override fun onAddCommentClick(comment: String?) {
                if (comment != null && !comment.isEmpty()) {
                    val uid = (requireActivity() as BaseActivity).userUid ?: return
                    FirebaseDataManager.setCommentToVerse(
                        uid,
                        key,
                        comment
                    ) { errorMessage, model -> adapter.notifyDataChanged() }
                }
            }

            override fun onRemoveClick() {
                val uid = (activity as BaseActivity? ?: return).userUid
                FirebaseDataManager.removeMarkedVerse(
                    uid,
                    key
                ) { errorMessage, model -> adapter.notifyDataChanged() }
            }

            override fun colorifyNote(color: Int) {
                val uid = (activity as BaseActivity?)?.userUid ?: return
                // Choosing white counts as removing the mark, so it goes through onRemoveClick.
                if (color != Color.WHITE) {
                    val shabadId = adapter.sections[0].shabadId
                    FirebaseDataManager.setColorToVerseTv(
                        context,
                        uid,
                        key,
                        translation,
                        color,
                        null
                    )
                } else {
                    onRemoveClick()
                }
            }
        })

        val xOffset = 0
        val yOffset =
            -TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50f, resources.displayMetrics)
                .toInt()
        colorMenuPopUp.showOnAnchor(
            view,
            0,
            0,
            xOffset,
            yOffset,
            false
        )
    }

    /**
     * Share text for every ungrouped verse on this page in this settings type's format. The
     * activity's share action and the copy menu item both use it.
     */
    val shareText: String
        get() {
            val context = requireContext()
            val models = adapter.ungroupedItems
            return SharingUtils.getShareTextOf(
                context, models,
                settingsType
            )
        }

    /**
     * Builds the marked-verse key index_raagId_shabadId_verseId, so index 1, raag 5, shabad 120
     * and verse 3400 give "1_5_120_3400". It returns null when the verse has no external shabad,
     * which turns off long-press, comment and mark lookups for that row.
     */
    private fun inflateKey(verse: SuperModel): String? {
        val raagShabadId = verse.externalShabad ?: return null
        val index = query.index
        val raagId = raagShabadId.raagId
        val shabadId = raagShabadId.shabadId
        val verseId = verse.verse.id
        return index.toString() + '_' + raagId + '_' + shabadId +
                '_' + verseId
    }

    private fun getMarkedVerse(key: String): FirebaseMarkedVerseModel? {
        return markedVerses?.get(key)
    }

    /**
     * Adds the line, after a blank line, to the text of the clipboard's first item. An empty
     * clipboard starts from an empty string. The result replaces the primary clip.
     */
    private fun appendLine(lineText: String) {
        val context = activity ?: return
        val clipboardManager = context.getSystemService(
                Context.CLIPBOARD_SERVICE
        ) as ClipboardManager
        val item = clipboardManager.primaryClip
        val currentText = item?.getItemAt(0)?.text?.toString() ?: ""
        val newText = currentText + "\n\n" + lineText
        clipboardManager.setPrimaryClip(ClipData.newPlainText("copy", newText))
        val view = view ?: return
        val snackbar = Snackbar.make(view, R.string.text_appended, Snackbar.LENGTH_LONG)
        snackbar.setAction(R.string.dismiss) { snackbar.dismiss() }
        // A fixed 2500 ms replaces the LENGTH_LONG duration given to make.
        snackbar.duration = 2500
        snackbar.show()
    }

    /**
     * Replaces the clipboard with the given text and confirms with a snackbar. Without an activity
     * nothing happens, and without a view no snackbar is shown.
     */
    private fun copyText(text: String?) {
        val context = activity ?: return
        val clipboardManager =
                context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboardManager.setPrimaryClip(ClipData.newPlainText("copy", text))
        val view = view ?: return
        val snackbar = Snackbar.make(view, R.string.text_copied, Snackbar.LENGTH_LONG)
        snackbar.setAction(R.string.dismiss) { snackbar.dismiss() }
        snackbar.duration = 2500
        snackbar.show()
    }

    /**
     * A confirmation dialog. The left button only closes it. The right button writes the bookmark
     * and closes the dialog when the write's callback fires, whatever the result.
     */
    private fun createAddBookmarksDialog(superModel: SuperModel, key: String) {
        val doubleDialogModel = DoubleChoiceDialogContentModel()
        doubleDialogModel.title = getString(R.string.create_bookmark)
        doubleDialogModel.contentMessage = getString(R.string.add_bookmark_here)
        doubleDialogModel.btnLeftText = getString(R.string.no)
        doubleDialogModel.btnRightText = getString(R.string.yes)
        val bundle = Bundle()
        bundle.putParcelable("DIALOG_CONTENT", doubleDialogModel)
        val dialog = DoubleChoiceDialog.getNewInstance()
        dialog.arguments = bundle
        dialog.setListener(object : DoubleChoiceDialog.OnDoubleChoiceDialogListener {
            override fun onDialogDismiss() {}
            override fun onDoubleChoiceDialogLeftButtonClicked() {
                dialog.dismiss()
            }

            override fun onDoubleChoiceDialogRightButtonClicked(dialogId: Int) {
                val uid = (requireActivity() as BaseActivity).userUid
                val shortReference = StringUtils.generateBookmarkReference(superModel)
                FirebaseDataManager.addVerseToBookmarks(uid, key, shortReference) {
                    _, _ -> dialog.dismiss()
                }
            }
        })
        // Shown through the activity's platform fragment manager, not the support one.
        dialog.show(requireActivity().fragmentManager, "")
    }

    /**
     * Shows a verse's comment. Its action deletes the comment, using the latest marked-verse entry
     * for the key rather than the payload it was opened with.
     */
    private fun showShabadViewCommentViewPopup(key: String, versePayload: FirebaseMarkedVerseModel) {
        val view = view ?: return
        val popUpMenuWindow = ShabadViewCommentPopUp(context, versePayload)
        popUpMenuWindow.width = resources.getDimension(R.dimen.popup_width).toInt()
        popUpMenuWindow.height = resources.getDimension(R.dimen.popup_height_big).toInt()
        popUpMenuWindow.setListener {
            val uid = (requireActivity() as BaseActivity).userUid ?: return@setListener
            val versePayload = getMarkedVerse(key)
            // When no colour is set in any of the five text fields, the whole marked-verse entry
            // is removed instead of only its comment.
            if (versePayload != null
                    && versePayload.gurmukhi == 0
                    && versePayload.english == 0
                    && versePayload.transliteration == 0
                    && versePayload.spanish == 0
                    && versePayload.punjabi == 0) {
                FirebaseDataManager.removeMarkedVerse(uid, key) { _, _ -> adapter.notifyDataChanged() }
            } else {
                FirebaseDataManager.removeCommentFromMarkedVerse(uid, key) { _, _ -> adapter.notifyDataChanged() }
            }
        }
        val yOffset =
            -TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50f, resources.displayMetrics)
                .toInt()
        popUpMenuWindow.isFocusable = false
        popUpMenuWindow.showOnAnchor(view, 0, 0, 0, yOffset, false)
    }

    // region Resources Counters
    // ======================================================================
    private val loadedResources = SparseBooleanArray()
    /**
     * Both listener maps are keyed by shabad id so unregisterFromResources can remove each
     * listener through ResourcesManager.
     */
    private val countersListeners = SparseArray<ValueEventListener>()
    private val resourcesListeners = SparseArray<ValueEventListener>()

    /**
     * For each distinct shabad on the page, starts one listener for the resource count and one for
     * listen-category resources. A later put for the same id replaces the stored listener, so
     * updateData unregisters first.
     */
    private fun registerForResources() {
        val models = adapter.ungroupedItems
        val shabadIds = models.shabadIds()
        // Checked after the ids are collected. An empty adapter registers nothing.
        if (adapter.itemCount == 0) {
            return
        }
        for (id in shabadIds) {
            val shabadId = id.toInt()
            // Listen for resources counter
            countersListeners.put(
                shabadId,
                ResourcesManager.listenForResourcesCounterForShabad(
                    shabadId,
                    object : ResourcesManager.Callback<Long> {
                        override fun onDataChange(data: Long?) {
                            // A missing counter is shown as 0.
                            val counter = data ?: 0L
                            adapter.setResourcesCounterForShabad(shabadId, counter)
                            adapter.notifyDataSetChanged()
                        }

                        override fun onCancelled(error: DatabaseError) {
                        }
                    })
            )

            resourcesListeners.put(
                shabadId,
                ResourcesManager.listenForResourcesForShabad(shabadId, ResourceCategory.LISTEN, object : ResourcesManager.Callback<List<Resource>?> {
                    override fun onDataChange(data: List<Resource>?) {
                        // Only the first listen resource is used. An empty or null list stores
                        // null but still counts the shabad as loaded.
                        var resource: Resource? = null
                        if (data != null && !data.isEmpty()) {
                            resource = data[0]
                        }
                        adapter.setListenResourceForShabad(shabadId, resource)
                        adapter.notifyDataSetChanged()
                        // Marking the shabad as loaded and then re-checking is what lets a pending
                        // playResources request go ahead.
                        loadedResources.append(shabadId, true)
                        playResourcesIfReady()
                    }

                    override fun onCancelled(error: DatabaseError) {
                        // A cancelled listener marks the shabad as not loaded, so
                        // playResourcesIfReady keeps returning early.
                        loadedResources.append(shabadId, false)
                        playResourcesIfReady()
                    }
                })
            )
        }
    }

    /**
     * Removes every stored listener and clears both maps, so a second call finds nothing to
     * remove.
     */
    private fun unregisterFromResources() {
        if (countersListeners.size() > 0) {
            var i = 0
            val n = countersListeners.size()
            while (i < n) {
                val shabadId = countersListeners.keyAt(i)
                val listener = countersListeners[shabadId]
                if (listener != null) {
                    ResourcesManager.removeValueEventListenerForShabadResources(shabadId, listener)
                }
                i++
            }
            countersListeners.clear()
        }
        // Listen listeners are removed with their category, matching how they were registered.
        for (i in 0 until resourcesListeners.size()) {
            ResourcesManager.removeValueEventListenerForShabadResources(resourcesListeners.keyAt(i), ResourceCategory.LISTEN, resourcesListeners.valueAt(i))
        }
        resourcesListeners.clear()
    }

    // ======================================================================
    // endregion

    // region Over Scroll
    // ======================================================================

    override fun onOverScrollStateChange(decor: IOverScrollDecor, oldState: Int, newState: Int) {
        // Only state 1 of the over-scroll decor is handled: it shows the system bars.
        when (newState) {
            1 -> {
                requireActivity().showSystemUI()
            }
        }
    }
    // ======================================================================
    // endregion

    // region Listeners
    // ======================================================================

    override fun onVerseLongPressed(
            viewHolder: VerseItemViewHolder,
            view: View,
            superModel: SuperModel,
            translation: Translation
    ) {
        // A row without a key gets no popup.
        val key = inflateKey(superModel) ?: return
        showShabadVersePopup(superModel, key, view, translation)
    }

    override fun onVerseCommentClicked(superModel: SuperModel) {
        val key = inflateKey(superModel) ?: return
        val verse = getMarkedVerse(key)
        // Only a non-empty comment opens the comment popup.
        if (verse != null && verse.verseComment != null && !verse.verseComment!!.isEmpty()) {
            showShabadViewCommentViewPopup(key, verse)
        }
    }

    /**
     * Unlike the learn-more label, this opens resources for the last model of the tapped row.
     */
    override fun onViewHolderRelatedResourcesClicked(viewHolder: VerseItemViewHolder) {
        val item = adapter.getItem(
                viewHolder
        )
        item?.let {
            val model = item.lastOrNull()
            if (model != null) showRelatedResources(model)
        }
    }

    // ======================================================================
    // endregion

    override fun onViewHolderMarkedVerseDisplayed(item: SuperModel): FirebaseMarkedVerseModel? {
        // A row without a key reports no marked verse.
        return inflateKey(item)?.let { return getMarkedVerse(it) }
    }

    /**
     * A row tap toggles the system bars unless auto-scroll is running. For index 6 it also shows
     * the slider.
     */
    override fun onViewHolderClicked(viewHolder: ItemViewHolder<*, *>) {
        if (!(activity as ReadingPagesActivity).isScrollerActive) {
            requireActivity().toggleSystemUI()
        }
        if (query.index == 6)
            (activity as ReadingPagesActivity).showSlider()
    }

    /**
     * An empty verse list shows a toast but still goes through updateData. A null result leaves
     * the adapter unchanged.
     */
    override fun onLoadFinished(result: Pair<VersesHeader, List<SuperModel>>?) {
        if (result?.second?.isEmpty() == true) {
            Toast.makeText(requireContext(), "Verses not found", Toast.LENGTH_SHORT).show()
        }
        this.mList = result
        if (mList != null)
            updateData()
    }
}

/*
 * Hosts the vertical reader pager. It expands a PagesQuery into per-page PageQuery items, gives
 * each one a ReadingPageFragment, and jumps to the page matching the query's verse, page or shabad
 * ids. It owns the state pages share: the Firebase marked-verse map pushed to every fragment, the
 * remote player with its auto-play chain across pages, and the auto-scroll speed slider built for
 * index 6. In Bani sync mode it follows desktop socket updates, either refreshing the current page
 * in place or rebuilding the pager.
 */
package com.melnonix.sttm.modern.reading

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.os.Parcelable
import android.text.SpannableStringBuilder
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast

import androidx.core.view.ViewCompat
import androidx.viewpager.widget.ViewPager

import com.google.android.gms.cast.CastDevice
import com.google.android.gms.cast.CastRemoteDisplayLocalService
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.melnonix.sttm.R
import com.melnonix.sttm.base.BaseCastActivity
import com.melnonix.sttm.cast.CastDesktopShabad
import com.melnonix.sttm.cast.model.CastDesktopResponse
import com.melnonix.sttm.cast.remote.DesktopCastManager
import com.melnonix.sttm.cast.remote.mirror.MirrorCastRemoteDisplayService
import com.melnonix.sttm.firebase.FirebaseMarkedVerseModel
import com.melnonix.sttm.modern.extensions.hideSystemUI
import com.melnonix.sttm.modern.extensions.isFullScreen
import com.melnonix.sttm.modern.extensions.setVisible
import com.melnonix.sttm.modern.extensions.toggleSystemUI
import com.melnonix.sttm.modern.extensions.updateSupportActionBarVisibilityWithSystemUI
import com.melnonix.sttm.modern.extensions.toIntArray
import com.melnonix.sttm.modern.extensions.weak
import com.melnonix.sttm.modern.manager.DatabaseManager
import com.melnonix.sttm.modern.manager.statistic.StatisticManager
import com.melnonix.sttm.modern.reading.model.PagesQuery
import com.melnonix.sttm.modern.reading.model.ReadingIndex
import com.melnonix.sttm.modern.reading.model.ReadingPageQuery
import com.melnonix.sttm.modern.reading.model.ReadingShabadPageQuery
import com.melnonix.sttm.modern.reading.viewpager.DummyViewPager
import com.melnonix.sttm.modern.resources.LearnMoreDialogFragment
import com.melnonix.sttm.modern.service.player.RemotePlayer
import com.melnonix.sttm.modern.service.player.RemotePlayerConnection
import com.melnonix.sttm.modern.view.PlaybackControlsView
import com.melnonix.sttm.resources.book.BookPageViewActivity
import com.melnonix.sttm.resources.manager.Resource
import com.melnonix.sttm.resources.manager.ResourceCategory
import com.melnonix.sttm.resources.player.AudioPlayer
import com.melnonix.sttm.utils.AppSettingsManager
import com.melnonix.sttm.utils.AppSettingsModel
import com.melnonix.sttm.utils.ColorStyles
import com.melnonix.sttm.utils.ColorUtils
import com.melnonix.sttm.utils.text.SizeUtils
import com.melnonix.sttm.view.UnpaddedTextView
import com.melnonix.sttm.view.mirroring.TargetView

import java.lang.ref.WeakReference
import java.util.HashMap

private const val INITIAL_HIDE_DELAY = 300

private const val REQUEST_CODE_CURRENT_PAGE = 1


class ReadingPagesActivity : BaseCastActivity(),
    ViewPager.OnPageChangeListener,
    RemotePlayerConnection.Callback,
    PlaybackControlsView.Listener,
    LearnMoreDialogFragment.Listener {

    companion object {
        private const val EXTRA_SEHAJ_PAAT = "SEHAJ_PAAT"
        private const val EXTRA_QUERY = "EXTRA_QUERY"
        private const val EXTRA_SETTINGS_TYPE = "SETTINGS_TYPE"
        private const val EXTRA_SELECTED_PAGE = "SELECTED_PAGE"
        private const val EXTRA_BANI_SYNC = "BANI_SYNC"
        private const val EXTRA_BANI_SYNC_TYPE = "EXTRA_BANI_SYNC_TYPE"
        private const val EXTRA_BANI_SYNC_HIGHLIGHT = "EXTRA_BANI_SYNC_HIGHLIGHT"
        private const val EXTRA_BANI_SYNC_SHABADID = "EXTRA_BANI_SYNC_SHABADID"

        @JvmStatic
        fun start(context: Context, settingsType: String, query: PagesQuery, isSehajPaat: Boolean = false, isBaniSync: Boolean = false) {
            val intent = Intent(context, ReadingPagesActivity::class.java)
            val _settingsType: String = if (isSehajPaat) {
                "SEHAJ_PAAT_SETTINGS"
            } else {
                settingsType
            }
            intent.putExtra(EXTRA_SETTINGS_TYPE, _settingsType)
            intent.putExtra(EXTRA_BANI_SYNC, isBaniSync)
            intent.putExtra(EXTRA_QUERY, query as Parcelable)
            intent.putExtra(EXTRA_SEHAJ_PAAT, isSehajPaat)
            context.startActivity(intent)
        }

    }

    private lateinit var adapter: ReadingPagesAdapter
    private lateinit var playIv: ImageView
    private lateinit var playbackControlsView: PlaybackControlsView
    private lateinit var settingsModel: AppSettingsModel

    private val remotePlayerConnection = RemotePlayerConnection(this)

    // mode 0: cast to desktop, mode 1: mirror the screen
    private val modeListener = BaseCastActivity.ModeListener { device, mode ->
        when (mode) {
            0 -> {
                // Starts desktop casting from the current page index. The result comes back in
                // onActivityResult under request code 1.
                CastDesktopShabad.start(
                    this@ReadingPagesActivity,
                    1,
                    device,
                    query,
                    viewPager.currentItem
                )
            }

            1 -> {
                startSession(device)
            }
        }
    }

    // region Marked Verses

    private var markedVerseReference: DatabaseReference? = null
    /**
     * Keyed by the child keys under USERS/<uid>/MARKED_VERSES. It is cleared and refilled on every
     * snapshot and handed to fragments by reference.
     */
    private val markedVerses = hashMapOf<String, FirebaseMarkedVerseModel>()
    private val markedVersesListener = object : ValueEventListener {

        // Listener errors are ignored, and the map keeps its last contents.
        override fun onCancelled(databaseError: DatabaseError) = Unit

        override fun onDataChange(dataSnapshot: DataSnapshot) {
            markedVerses.clear()
            dataSnapshot.children.forEach {
                val key = it.key
                val value = it.getValue(FirebaseMarkedVerseModel::class.java)
                if (key != null) {
                    (markedVerses as MutableMap<String, FirebaseMarkedVerseModel?>)[key] = value
                }
            }
            onMarkedVersesUpdated()
        }
    }

    // endregion

    private var isAutoPlay = false
    /**
     * Set when auto-play moves to the next page. onPageSelected uses it to start playback on that
     * page and then clears it.
     */
    private var autoplayPageIndex: Int? = null
    /**
     * Set from the intent in onCreate. In Bani sync mode updateVerse replaces it.
     */
    lateinit var query: PagesQuery

    private lateinit var _settingsType: String
    /**
     * The full-screen state saved when the window loses focus. It stays null until focus is first
     * lost.
     */
    private var _isFullScreen: Boolean? = null
    private var isSehajPaat = false
    private var isBaniSync: Boolean = false

    /**
     * Read and set by fragments, so their list layout animation runs only once per activity.
     */
    var isAnimationDone: Boolean = false

    lateinit var viewPager: DummyViewPager

    lateinit var fullscreenTv: UnpaddedTextView
    lateinit var fullscreenIv: ImageView
    lateinit var fullscreenRl: RelativeLayout
    lateinit var containerFullscreenRl: RelativeLayout
    lateinit var statusTv: TextView

    private lateinit var container: FrameLayout
    /**
     * Null unless onSaveInstanceState has run. onDestroy uses this to decide whether to end Bani
     * sync.
     */
    private var bundle: Bundle? = null

    // slider
    private lateinit var seekBar: SeekBar
    private lateinit var scrollController: LinearLayout
    private lateinit var animation: Animation

    /**
     * The auto-scroll speed handed to fragments. On slider moves it is 800 minus the progress,
     * with a floor of 60. Larger values scroll more slowly.
     */
    private var CURRENT_SCROLL_SPEED_TIME = 0
    private var MIN_SCROLL_SPEED_TIME = 0
    private val animationRunnable = Runnable {
        scrollController.visibility = View.GONE
    }

    private var baniSyncType: String? = null
    private var baniSyncShabadid: Int? = null
    private var baniSyncHighlight: Int? = null
    private var castDesktopResponse: CastDesktopResponse<*>? = null
    /**
     * Holds the activity weakly. onWindowFocusChanged queues its messages.
     */
    private val systemVisibilityHandler = SystemUIVisibilityHandler(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        isThisBackActivity = true
        // API 33 added the typed getParcelableExtra, and older versions use the untyped one.
        val intentQuery: PagesQuery? = if (Build.VERSION.SDK_INT >= 33) {
            intent.getParcelableExtra(EXTRA_QUERY, PagesQuery::class.java)
        } else {
            intent.getParcelableExtra<PagesQuery>(EXTRA_QUERY)
        }
        // The query extra is required. Without it, query stays uninitialized and the first read
        // below throws.
        intentQuery?.let {
            query = it
        }
        _settingsType = intent.getStringExtra(EXTRA_SETTINGS_TYPE) as String
        settingsModel = AppSettingsManager.getInstance().getSettings(_settingsType)
        super.onCreate(savedInstanceState)

        isSehajPaat = intent.getBooleanExtra(EXTRA_SEHAJ_PAAT, false)
        isBaniSync = intent.getBooleanExtra(EXTRA_BANI_SYNC, false)

        seekBar = findViewById(R.id.speedSlider)
        scrollController = findViewById(R.id.scrollController)
        playIv = findViewById(R.id.playIv)

        // The slider and play button are set up only for index 6. For every other index the
        // controller stays hidden.
        if (query.index == 6) {
            initSlider()
        } else {
            scrollController.visibility = View.GONE
        }

        // Outside full screen, the slider is padded by the bottom inset plus 55 dp. If dpToPx
        // gives 110 px, a 48 px inset makes 158 px. The full-screen button uses the bare inset
        // while it is selected, and the same 158 px otherwise.
        ViewCompat.setOnApplyWindowInsetsListener(scrollController) { view, insets ->
            if (this@ReadingPagesActivity.isFullScreen()) {
                view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, 0)
                setFullscreenButtonMargin(0)
            } else {
                view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, insets.systemWindowInsetBottom + SizeUtils.dpToPx(
                    applicationContext, 55))
                if (fullscreenIv.isSelected) {
                    setFullscreenButtonMargin(insets.systemWindowInsetBottom)
                } else {
                    setFullscreenButtonMargin(insets.systemWindowInsetBottom + SizeUtils.dpToPx(applicationContext, 55))
                }
            }
            insets
        }

        viewPager = findViewById(R.id.view_pager)
        viewPager.setVerticalScroll(settingsModel.isContinuousScroll)
        viewPager.setReadMode(true)

        container = findViewById(R.id.container)

        playbackControlsView = findViewById(R.id.playback_controls_view)

        statusTv = findViewById(R.id.statusTv)

        fullscreenRl = findViewById(R.id.fullscreen_rl)
        fullscreenIv = findViewById(R.id.fullscreen_iv)
        fullscreenTv = findViewById(R.id.fullscreen_tv)

        containerFullscreenRl = findViewById(R.id.containerFullscreenRl)

        val fragmentManager = supportFragmentManager!!
        adapter = ReadingPagesAdapter(fragmentManager, settingsType, query, query.getPages(this))

        viewPager.offscreenPageLimit = 1
        viewPager.adapter = adapter
        viewPager.offscreenPageLimit = 0

        viewPager.addOnPageChangeListener(this)
        findCurrentShabadAndMoveToPosition()

        // Outside Bani sync mode, the status text and the full-screen overlay stay hidden.
        if (!isBaniSync) {
            hideSystemUI()
            statusTv.visibility = View.GONE
            fullscreenRl.visibility = View.GONE
            containerFullscreenRl.visibility = View.GONE
        } else {
            hideSystemUI()
            // After recreation, the last desktop update is replayed from saved state. getInt
            // returns 0 for a missing key, so when state exists only a null type stops the replay.
            baniSyncType = savedInstanceState?.getString(EXTRA_BANI_SYNC_TYPE, null)
            baniSyncHighlight = savedInstanceState?.getInt(EXTRA_BANI_SYNC_HIGHLIGHT)
            baniSyncShabadid = savedInstanceState?.getInt(EXTRA_BANI_SYNC_SHABADID)
            if (baniSyncType != null && baniSyncShabadid != null && baniSyncHighlight != null) {
                updateVerse(baniSyncType!!, baniSyncShabadid!!, baniSyncHighlight!!)
            }
            // Only onSuccess acts. It records the payload and shows the shabad it names: shabadid
            // when that is an Int, the response id otherwise.
            DesktopCastManager.getInstance().setSocketListeners(object : DesktopCastManager.onDataReceive {
                override fun onConnectSuccess() {
                }


                override fun onConnectFailed(message: String?) {
                }


                override fun onSuccess(response: CastDesktopResponse<*>) {
                    castDesktopResponse = response
                    baniSyncType = response.type
                    baniSyncShabadid = if (response.shabadid is Int) {
                        response.shabadid as Int
                    } else {
                        response.id
                    }
                    baniSyncHighlight = response.highlight
                    updateVerse(baniSyncType!!, baniSyncShabadid!!, baniSyncHighlight!!)
                }


                override fun onRequestControlSuccess() {
                }


                override fun onFailed(message: String?) {
                }


                override fun onRequestControlFailed(message: String?) {
                }
            })

            // Tapping the full-screen overlay toggles the system bars.
            containerFullscreenRl.setOnClickListener {
                toggleSystemUI()
            }

            // The selected state swaps the reader container for the full-screen text overlay. The
            // inset listener reads the same state to place the button.
            fullscreenIv.setOnClickListener {
                fullscreenIv.isSelected = !fullscreenIv.isSelected
                if (fullscreenIv.isSelected) {
                    container.visibility = View.INVISIBLE
                    containerFullscreenRl.visibility = View.VISIBLE
                } else {
                    container.visibility = View.VISIBLE
                    containerFullscreenRl.visibility = View.GONE
                }
            }
        }

        // Points the mirror-cast presentation at the reader container, or ends a non-mirror cast
        // session.
        updateTargetView()

        playbackControlsView.listener = this
        // Auto-play is offered only for Guru Granth Sahib.
        playbackControlsView.isAutoPlayEnabled = query.index == ReadingIndex.GURUR_GRANTH_SAHIB
    }

    /**
     * Slider progress runs from 0 to 800 and is stored in VIEW_SETTINGS. The speed is 800 minus
     * the progress, so progress 200 gives 600, which is 60 ms per pixel in the fragment's
     * scroller. The floor of 60 is applied only when the slider moves.
     */
    private fun initSlider() {
        // This local model is the VIEW_SETTINGS one, not the activity's own settings type.
        val settingsModel = AppSettingsManager.getInstance().getSettings("VIEW_SETTINGS")
        MIN_SCROLL_SPEED_TIME = 800
        CURRENT_SCROLL_SPEED_TIME = MIN_SCROLL_SPEED_TIME - settingsModel.sliderSpeed
        seekBar.max = MIN_SCROLL_SPEED_TIME
        seekBar.progress = settingsModel.sliderSpeed

        animation = AnimationUtils.loadAnimation(applicationContext, R.anim.fade_out_textview);
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(p0: Animation?) {
                scrollController.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(p0: Animation?) {
                scrollController.visibility = View.GONE
            }

            override fun onAnimationRepeat(p0: Animation?) {}
        })
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(p0: SeekBar?, progress: Int, p2: Boolean) {
                showSlider()
                CURRENT_SCROLL_SPEED_TIME = MIN_SCROLL_SPEED_TIME - progress
                // Progress 745 would give 55. It is raised to 60, the fastest speed the slider
                // allows.
                if (CURRENT_SCROLL_SPEED_TIME <= 60) {
                    CURRENT_SCROLL_SPEED_TIME = 60
                }
            }

            override fun onStartTrackingTouch(p0: SeekBar?) {
            }

            // Hides the controller 3 s after release, restarts scrolling at the new speed if it is
            // running, and saves the progress to VIEW_SETTINGS.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                mHandler.postDelayed(animationRunnable, 3000)
                if (playIv.isSelected) {
                    startScroll()
                }

                seekBar?.let {
                    settingsModel.sliderSpeed = it.progress
                }
                AppSettingsManager.getInstance().saveSettings(settingsModel, "VIEW_SETTINGS", true)
            }
        })

        // The play button's selected state is the auto-scroll on/off flag that isScrollerActive
        // reports.
        playIv.setOnClickListener {
            showSlider()
            playIv.isSelected = !playIv.isSelected
            if (playIv.isSelected) {
                startScroll()
            } else {
                stopScroll()
            }
            showSlider()
        }
        showSlider()
    }

    /**
     * Fragments read this to decide whether touches should restart auto-scroll.
     */
    val isScrollerActive get() = playIv.isSelected
    /**
     * Fragments clear it when the list reaches its end. It only changes the button state.
     */
    fun setScrolletSelected(isSelected: Boolean) = playIv.run { this.isSelected = isSelected }

    /**
     * Cancels any pending hide and fade, shows the controller, re-applies insets and schedules a
     * hide 3 s later, so repeated calls keep pushing the hide back. It needs the animation set in
     * initSlider. Fragments reach it only through index-6 checks or while the play button is
     * selected, and only initSlider makes the button selectable.
     */
    fun showSlider() {
        mHandler.removeCallbacks(animationRunnable)
        animation.cancel()
        scrollController.clearAnimation()
        scrollController.visibility = View.VISIBLE
        ViewCompat.requestApplyInsets(scrollController)
        mHandler.postDelayed(animationRunnable, 3000)
    }

    /**
     * Passes the activity's current speed to the fragment on the visible page. Without a fragment
     * it does nothing.
     */
    fun startScroll(){
        val currentFragment = getCurrentFragment() ?: return
        currentFragment.startScroll(CURRENT_SCROLL_SPEED_TIME.toFloat())
    }

    private fun stopScroll(){
        val currentFragment = getCurrentFragment() ?: return
        currentFragment.stopScroll()
    }

    fun setFullscreenButtonMargin(height: Int) {
        val layoutParams = fullscreenIv.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.setMargins(0, 0, 0, height)
        fullscreenIv.requestLayout()
    }

    private fun setLearnMoreMargin(height:Int) {
        (viewPager.adapter?.instantiateItem(viewPager, viewPager.currentItem) as ReadingPageFragment).updateMargin(height)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    override fun onHideDrawer() {
        super.onHideDrawer()
        getCurrentFragment()
    }

    /**
     * Refreshes the fragment at the pager's current item. That page chooses its own scroll target
     * in updateData.
     */
    private fun scrollToPosition(position: Int) {
        (viewPager.adapter?.instantiateItem(viewPager, viewPager.currentItem) as ReadingPageFragment).updateData()
    }

    /**
     * Hands the new PagesQuery to the fragment at the current item. It takes effect at that
     * fragment's next updateData.
     */
    private fun setQueries(queries: PagesQuery) {
        (viewPager.adapter?.instantiateItem(viewPager, viewPager.currentItem) as ReadingPageFragment).setQuery(queries)
    }

    /**
     * Handles one Bani sync update on the UI thread. The update becomes a single-shabad PagesQuery
     * with index -1, so getPages gives one ShabadPageQuery. verseId carries the highlight, and
     * readType follows the desktop's type.
     */
    private fun updateVerse(type: String, shabadId: Int, highlight: Int) {
        runOnUiThread {
            val shabadsIds = IntArray(1) { shabadId }
            val query: PagesQuery = when (type) {
                "ceremony" -> {
                    PagesQuery(-1, null, null, shabadsIds, highlight, "Ceremonies_Shabad")
                }

                "bani" -> {
                    PagesQuery(-1, null, null, shabadsIds, highlight, "Banis_Shabad")
                }

                "shabad" -> {
                    PagesQuery(-1, null, null, shabadsIds, highlight, "Shabad")
                }

                else -> PagesQuery(-1, null, null, shabadsIds, highlight)
            }
            // Only the first id is compared, since sync queries hold exactly one. If it is the
            // same shabad, the current page refreshes in place. Otherwise the pager is rebuilt.
            if (this.query.shabadIds != null && this.query.shabadIds!![0] == shabadId) {
                this.query = query
                setQueries(query)
                scrollToPosition(highlight)
            } else {
                this.query = query
                val pages = this.query.getPages(applicationContext)
                if (pages.isNotEmpty()) {
                    statusTv.visibility = View.GONE
                    hideSystemUI()
                } else {
                    // The status text shows when the new query produced no pages.
                    statusTv.visibility = View.VISIBLE
                }
                // A fresh adapter replaces the old one, and the jump below locates the page again.
                adapter = ReadingPagesAdapter(supportFragmentManager, settingsType, this.query, pages)
                viewPager.adapter = adapter
                findCurrentShabadAndMoveToPosition()
            }
        }
    }

    private class SystemUIVisibilityHandler constructor(activity: Activity) : Handler() {
        companion object {
            /**
             * A new Message has what 0, so removeMessages(0) in onWindowFocusChanged cancels
             * these.
             */
            fun showHideSystemUI(isShown: Boolean): Message {
                val msg = Message()
                msg.obj = isShown
                return msg
            }
        }

        private val weakActivity: WeakReference<Activity>

        init {
            weakActivity = activity.weak()
        }

        override fun handleMessage(msg: Message) {
            weakActivity.get() ?: return
            val isShow = msg.obj is Boolean
        }
    }

    /**
     * Fragments pass this to VerticalTouchListener and set continuous scroll on it.
     */
    val dummyViewPager: DummyViewPager
        get() = viewPager

    /**
     * Called by the current fragment in Bani sync mode with the adapter's selected text.
     */
    fun setFullscreenText(sb: SpannableStringBuilder) {
        fullscreenTv.text = sb
    }

    /**
     * Refreshes statistics, subscribes to marked verses and connects the player. onStop releases
     * the subscription and the connection. The action bar follows every system UI visibility
     * change.
     */
    override fun onStart() {
        super.onStart()
        // update statistics
        val userId = userUid
        StatisticManager.refreshStatisticForUserWithId(userId)

        subscribeToMarkedVerses()

        updateSupportActionBarVisibilityWithSystemUI()
        // update actionbar view that indicate full scrren state
        window.decorView.setOnSystemUiVisibilityChangeListener {
            updateSupportActionBarVisibilityWithSystemUI()
        }

        remotePlayerConnection.connect(this)
    }

    /**
     * If state was never saved, Bani sync mode is switched off and the desktop socket
     * disconnected. The cast settings are saved in either case.
     */
    override fun onDestroy() {
        super.onDestroy()
        val castSettingsModel = AppSettingsManager.getInstance().getSettings("CAST_SETTINGS")
        if (bundle == null) {
            castSettingsModel.setBaniSyncMode(false)
            DesktopCastManager.getInstance().disconnect()
        }
        AppSettingsManager.getInstance().saveSettings(castSettingsModel, "CAST_SETTINGS")
    }

    override fun onStop() {
        super.onStop()

        unsubscribeFromMarkedVerses()
        remotePlayerConnection.disconnect(this)
    }

    /**
     * Stops the remote player before the activity finishes.
     */
    override fun finish() {
        this.remotePlayerConnection.player?.stop()
        super.finish()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (viewPager != null) {
            outState.putInt(EXTRA_SELECTED_PAGE, viewPager!!.currentItem)
            // The Bani sync fields are saved so onCreate can replay the last desktop update.
            // Fields with nothing received yet are left out.
            if (isBaniSync) {
                outState.putString(EXTRA_BANI_SYNC_TYPE, baniSyncType)
                // nothing may have been received from the desktop yet
                baniSyncHighlight?.let { outState.putInt(EXTRA_BANI_SYNC_HIGHLIGHT, it) }
                baniSyncShabadid?.let { outState.putInt(EXTRA_BANI_SYNC_SHABADID, it) }
            }
            // Kept so onDestroy can tell that state was saved.
            bundle = outState
        }
    }

    /**
     * Entry 3 of the selected colour schema is the primary colour. It tints the playback controls
     * at 0.7 alpha, while the status text uses the text colour at 0.9 alpha.
     */
    override fun refreshContentUI() {
        super.refreshContentUI()

        val colorStyles = ColorStyles(this)

        val schemaIndex = settings.colorSchemaIndex
        val colors = colorStyles.getColorSchemaByIndex(schemaIndex)
        val primaryColor = colors[3]
        val parsedPrimaryColor = Color.parseColor(primaryColor)

        val selectedTextThemeIndex = settings.selectedTextThemeIndex
        val backColor = colorStyles.getTextBackByTextThemeIndex(selectedTextThemeIndex)
        val textColor = colorStyles.getTextColorByTextThemeIndex(selectedTextThemeIndex)
        val parsedTextColor = ColorUtils.adjustAlpha(textColor, 0.9f)
        statusTv.setTextColor(parsedTextColor)

        ViewCompat.setBackgroundTintList(playbackControlsView, ColorStateList.valueOf(ColorUtils.adjustAlpha(parsedPrimaryColor, 0.7f)))
        viewPager.setBackgroundColor(backColor)
    }

    /**
     * Share text comes from the current page's fragment. It is null while no fragment exists.
     */
    override fun getShareText(): String? {
        val currentFragment = getCurrentFragment() ?: return null
        return currentFragment.shareText
    }

    override fun getSettingsType(): String {
        return _settingsType
    }

    // Activity Result

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 1 is the request code used when casting to desktop
        if (requestCode == 1) {
            // Jumps without animation to the page that the desktop cast screen returned.
            if (data != null && resultCode == RESULT_OK) {
                viewPager.setCurrentItem(CastDesktopShabad.getPositionFromResult(data), false)
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    // Resource callback

    override fun onResourceClicked(resource: Resource) {
        // Listen resources go to the remote player. Other resources open their URL in a chooser
        // or, if they have no URL, their book page. A resource with neither does nothing.
        if (resource.category == ResourceCategory.LISTEN) {
            this.remotePlayerConnection.player?.play(resource)
        } else {
            val url = resource.url
            val bookPage = resource.bookPage
            if (url != null) {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                startActivity(Intent.createChooser(intent, "View"))
            } else if (bookPage != null) {
                BookPageViewActivity.start(this, bookPage)
            }
        }
    }

    // Cast

    override fun isCastAvailable(): Boolean {
        return true
    }

    override fun isCastEnabled(): Boolean {
        return true
    }

    override fun getActivityLayoutResourceId(): Int {
        return R.layout.activity_material_shabads_swipe
    }

    override fun <T : CastRemoteDisplayLocalService?> getCastServiceClass(): Class<T>? {
        return MirrorCastRemoteDisplayService::class.java as Class<T>?
    }

    /**
     * The incoming mode isn't used. The device goes to selectCastMode together with modeListener,
     * which receives the device and the chosen mode.
     */
    override fun onCastDeviceSelected(castDevice: CastDevice, mode: Int) {
        selectCastMode(castDevice, modeListener)
    }

    /**
     * A new session mirrors the reader container and hides the current page's learn-more label.
     * onSessionEnded shows it again.
     */
    override fun onSessionStarted() {
        super.onSessionStarted()
        updateTargetView()

        (viewPager.adapter?.instantiateItem(viewPager, viewPager.currentItem) as ReadingPageFragment).setLearnMoreVisibility(false)
    }

    override fun onSessionEnded() {
        super.onSessionEnded()

        (viewPager.adapter?.instantiateItem(viewPager, viewPager.currentItem) as ReadingPageFragment).setLearnMoreVisibility(true)
    }

    override fun showShare(): Boolean {
        return true
    }

    // RemotePlayerConnection.Callback override methods

    override fun onPlayerConnected(player: RemotePlayer) {
        updatePlayerControls(player.state)
    }

    /**
     * When the player stops during auto-play, the next resource on this page plays and the list
     * scrolls to its shabad. If the page has none, the pager moves on: on page 4 of 10,
     * autoplayPageIndex becomes 5 and onPageSelected starts playback there. On the last page,
     * auto-play ends.
     */
    override fun onPlayerStateChanged(player: RemotePlayer) {
        updatePlayerControls(player.state)

        val resource = player.resource
        if (player.state == AudioPlayer.State.STOPPED) {
            if (isAutoPlay) {
                val fragment = adapter.getFragment(viewPager!!.currentItem)
                val currentItem = viewPager!!.currentItem
                if (resource != null && fragment != null) {
                    val newResource = fragment.nextResourceFor(resource)
                    if (newResource != null) {
                        player.play(newResource)
                        fragment.scrollToShabad(newResource.shabdId)
                    } else {
                        // scroll to next page and play first resource.
                        if (currentItem < adapter.count - 1) {
                            // The index is set before the page changes, so onPageSelected sees it
                            // and treats the change as auto-play.
                            autoplayPageIndex = currentItem + 1
                            viewPager!!.currentItem = currentItem + 1
                        } else {
                            player.stop()
                            enableAutoPlay(false)
                        }
                    }
                }
            } else {
                player.stop()
            }
        }
    }

    // Firebase

    private fun subscribeToMarkedVerses() {
        val reference = FirebaseDatabase.getInstance().getReference("USERS")
            .child(userUid)
            .child("MARKED_VERSES")
        reference.addValueEventListener(markedVersesListener)
        markedVerseReference = reference
    }

    private fun unsubscribeFromMarkedVerses() {
        if (markedVerseReference != null) {
            markedVerseReference!!.removeEventListener(markedVersesListener)
        }
    }

    /**
     * Pushes the map to every fragment the adapter tracks. Each one then redraws its rows.
     */
    private fun onMarkedVersesUpdated() {
        for (fragment in adapter.fragments) {
            fragment.updateMarkedVerses(markedVerses)
        }
    }

    /**
     * Returns the live map, not a copy.
     */
    fun getMarkedVerses(): HashMap<String, FirebaseMarkedVerseModel> {
        return markedVerses
    }

    // PlaybackControlsView.Listener override methods

    override fun onPlaybackControlPressed(control: PlaybackControlsView.Control) {
        val player = remotePlayerConnection.player
        if (player != null) {
            when (control) {
                PlaybackControlsView.Control.PLAY -> {
                    player.play()
                }

                PlaybackControlsView.Control.PAUSE -> {
                    player.pause()
                }

                PlaybackControlsView.Control.STOP -> {
                    player.stop()
                }

                PlaybackControlsView.Control.AUTO_PLAY -> {
                    enableAutoPlay(true)
                }
            }
        }
    }

    // Private methods

    private fun enableAutoPlay(isEnabled: Boolean) {
        if (isEnabled) {
            Toast.makeText(this, R.string.auto_play_on_message, Toast.LENGTH_SHORT).show()
        }
        isAutoPlay = isEnabled
        playbackControlsView.isAutoPlayAvailable = !isEnabled
        for (fragment in adapter.fragments) {
            fragment.setAutoPlay(isAutoPlay)
        }
    }

    /**
     * The controls are hidden whenever the player is stopped.
     */
    private fun updatePlayerControls(state: AudioPlayer.State) {
        playbackControlsView.isPlaying = state == AudioPlayer.State.PLAYING
        playbackControlsView.setVisible(state != AudioPlayer.State.STOPPED)
    }

    /**
     * In page mode, picks the first page containing the query's verse, otherwise the page with the
     * query's number, otherwise the first page holding all of its shabad ids. In index-shabad
     * mode, picks the page whose shabad matches. Shabad-list mode makes no jump.
     */
    private fun findCurrentShabadAndMoveToPosition() {
        val position: Int? = when (query.type) {
            PagesQuery.Type.PAGE -> {
                adapter.data.indexOfFirst {
                    if (it is ReadingPageQuery) {
                        val verseId = query.verseId
                        val page = query.page
                        if (verseId != null) {
                            it.page.verseIds.contains(verseId)
                        } else if (page != null) {
                            page == it.page.number
                        } else {
                            var shabadIds = query.shabadIds
                            if (shabadIds == null && query.shabadId != null) {
                                // The shabad lookup sits inside the search lambda, so it runs
                                // again for each page examined.
                                shabadIds = DatabaseManager.getShabad(this, query.shabadId!!)?.shabadIds?.toIntArray()
                            }
                            shabadIds?.let { checkIds ->
                                it.page.ids.toSet().containsAll(checkIds.toSet())
                            } ?: false
                        }
                    } else false
                }
            }

            PagesQuery.Type.INDEX_SHABAD -> {
                adapter.data.indexOfFirst { (it as? ReadingShabadPageQuery)?.shabad?.shabadId == query.shabadId }
            }

            else -> null
        }
        position?.let {
            // The bounds check also rejects -1, so a query that matches no page leaves the pager
            // where it is.
            if (it >= 0 && it < adapter.count) {
                viewPager.currentItem = it
                updateCurrentPage(it)
            }
        }
    }

    /**
     * In Sehaj Paat mode the selected page number is saved to the user's statistics. Pages that
     * aren't page-numbered are ignored.
     */
    private fun updateCurrentPage(position: Int) {
        val pageQuery = adapter.data[position] as? ReadingPageQuery ?: return
        if (isSehajPaat) {
            val userId = userUid
            StatisticManager.updateCurrentPageForUserWithId(userId, pageQuery.page.number)
        }
    }

    /**
     * Null when the adapter holds no fragment for the current item.
     */
    private fun getCurrentFragment(): ReadingPageFragment? {
         return adapter.getFragment(viewPager.currentItem)
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    /**
     * A page change driven by auto-play starts that page's playback. Any other change stops the
     * player and turns auto-play off, so a swipe during auto-play ends it. If the target fragment
     * doesn't exist yet, the index is kept.
     */
    override fun onPageSelected(position: Int) {
        updateCurrentPage(position)
        if (isAutoPlay && autoplayPageIndex != null) {
            val fragment = adapter.getFragment(autoplayPageIndex!!)
            if (fragment != null) {
                autoplayPageIndex = null
                fragment.playResources()
            }
        } else {
            remotePlayerConnection.player?.stop()
            enableAutoPlay(false)
        }

        val currentFragment = getCurrentFragment() ?: return
        hideSystemUI()
    }

    /**
     * Does nothing without a cast service. A mirror service copies the reader container to its
     * presentation. Any other service ends the session.
     */
    private fun updateTargetView() {
        val service = castService ?: return
        if (service is MirrorCastRemoteDisplayService) {
            val targetView: TargetView? = service.presentation?.targetView
            targetView?.setSourceView(container)
        } else {
            endSession()
        }
    }

    /**
     * On focus loss, the full-screen state is recorded and pending visibility messages are
     * dropped. When focus returns, a message with the current state is queued 300 ms later.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (!hasFocus) {
            _isFullScreen = this@ReadingPagesActivity.isFullScreen()
            systemVisibilityHandler.removeMessages(0)
        } else if (_isFullScreen != null) {
            val isShown = this@ReadingPagesActivity.isFullScreen()
            val msg: Message = SystemUIVisibilityHandler.showHideSystemUI(isShown)
            systemVisibilityHandler.sendMessageDelayed(msg, 300)
        }
    }
}

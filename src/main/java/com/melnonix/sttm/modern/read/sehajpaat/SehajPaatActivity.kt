/*
 * Shows a user's Sehaj Paat progress as a list and edits it through dialogs and list-row
 * callbacks. While the activity is started, it holds a listener registered with StatisticManager,
 * and each Statistic pushed to onStatisticChanged replaces the adapter's copy and redraws the
 * list. Each click handler changes the adapter's current Statistic in place and sends the whole
 * object back through updateStatisticForUserWithId, rather than redrawing the list itself. The
 * main action also fills in missing start fields and opens the reader at the current page.
 */
package com.melnonix.sttm.modern.read.sehajpaat

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.database.ValueEventListener
import com.melnonix.sttm.R
import com.melnonix.sttm.base.BaseMaterialNavigationActivity
import com.melnonix.sttm.modern.dialog.InputDialog
import com.melnonix.sttm.modern.manager.statistic.StatisticManager
import com.melnonix.sttm.modern.model.statistic.MAX_ANG
import com.melnonix.sttm.modern.model.statistic.MIN_ANG
import com.melnonix.sttm.modern.model.statistic.Statistic
import com.melnonix.sttm.modern.model.statistic.currentPage
import com.melnonix.sttm.modern.model.statistic.unixtimestamp
import com.melnonix.sttm.modern.model.statistic.reset
import com.melnonix.sttm.modern.model.statistic.updateCurrentPage
import com.melnonix.sttm.modern.read.sehajpaat.adapter.ActivityItemsInsetDecoration
import com.melnonix.sttm.modern.read.sehajpaat.adapter.SehajPaatAdapter
import com.melnonix.sttm.modern.read.sehajpaat.adapter.viewholder.ResetStatisticViewHolder
import com.melnonix.sttm.modern.read.sehajpaat.adapter.viewholder.StatisticViewHolder
import com.melnonix.sttm.modern.reading.ReadingPagesActivity
import com.melnonix.sttm.modern.reading.model.PagesQuery
import com.melnonix.sttm.modern.reading.model.ReadingIndex
import com.melnonix.sttm.modern.text.InputFilterMinMax
import com.melnonix.sttm.utils.ColorStyles
import java.util.Calendar
import java.util.Date

class SehajPaatActivity :
	BaseMaterialNavigationActivity(),
	StatisticManager.Callback,
	InputDialog.OnInputChangeListener,
	StatisticViewHolder.Listener,
	ResetStatisticViewHolder.Listener {

	/**
	 * Star-projected because SehajPaatAdapter(this) infers this activity as its type parameter; it
	 * is assigned in onCreate, so it must not be read before then.
	 */
	lateinit var adapter: SehajPaatAdapter<*>
	lateinit var recyclerView: RecyclerView
	/**
	 * The value returned at registration in onStart is what onStop hands back to unregister.
	 */
	var listener: ValueEventListener? = null

	override fun getActivityLayoutResourceId() = R.layout.activity_recycler

	override fun getSettingsType(): String = "SEHAJ_PAAT_SETTINGS"

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		adapter = SehajPaatAdapter(this)
		recyclerView = findViewById<RecyclerView>(R.id.recycler_view).also {
			it.layoutManager = LinearLayoutManager(this)
			it.adapter = adapter
			it.addItemDecoration(ActivityItemsInsetDecoration(this))
		}
	}

	override fun onStart() {
		super.onStart()
		listener = StatisticManager.registerListenerForUserWithId(userUid, this)
	}

	override fun onStop() {
		super.onStop()
		listener?.let { StatisticManager.unregisterListenerForUserWithId(userUid, it) }
	}

	override fun refreshContentUI() {
		super.refreshContentUI()

		val settings = settings
		recyclerView.setBackgroundColor(
			ColorStyles(this).getTextBackLighterByTextThemeIndex(settings.selectedTextThemeIndex)
		)
		// Rebinds every row after the settings change.
		adapter.notifyDataSetChanged()
	}

	override fun onStatisticChanged(statistic: Statistic) {
		// Replacing statistic rebuilds the adapter's item lists but does not notify, so the next
		// call is what redraws.
		adapter.statistic = statistic
		adapter.notifyDataSetChanged()
	}

	override fun onStartDateClicked() {
		Calendar.getInstance().let {
			// The picker opens on today and cannot go past it because of maxDate, so a start date
			// is never in the future.
			DatePickerDialog(
				this,
				{ _, year, month, dayOfMonth ->
					val calendar = Calendar.getInstance()
					// Only the date is replaced; the fresh Calendar keeps the current time of day,
					// which carries into the stored timestamp.
					calendar.set(year, month, dayOfMonth)
					// Mutates the adapter's statistic in place before sending it; the list is not
					// redrawn here.
					adapter.statistic.apply {
						startDate = calendar.time.unixtimestamp
					}.let {
						StatisticManager.updateStatisticForUserWithId(userUid, it)
					}
				},
				it.get(Calendar.YEAR),
				it.get(Calendar.MONTH),
				it.get(Calendar.DAY_OF_MONTH)
			).also { dialog ->
				dialog.datePicker.maxDate = it.timeInMillis
			}.show()
		}
	}

	override fun onStartAngClicked() {
		InputDialog(this).also {
			it.setTitle(R.string.enter_ang_number)
			it.editText.inputType =
				InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
			// Limits typed values using the MIN_ANG and MAX_ANG bounds; the decimal flag still
			// lets the keyboard offer '.', which onInputChanged then rejects.
			it.editText.filters = arrayOf<InputFilter>(InputFilterMinMax(MIN_ANG, MAX_ANG))
			// The typed value arrives in onInputChanged.
			it.setListener(this)
		}.show()
	}

	override fun onTargetCompletionClicked() {
		Calendar.getInstance().let {
			// Works like the start-date picker, but a minDate of now blocks past dates for the
			// target.
			DatePickerDialog(
				this,
				{ _, year, month, dayOfMonth ->
					val calendar = Calendar.getInstance()
					calendar.set(year, month, dayOfMonth)
					adapter.statistic.apply {
						targetDate = calendar.time.unixtimestamp
					}.let {
						StatisticManager.updateStatisticForUserWithId(userUid, it)
					}
				},
				it.get(Calendar.YEAR),
				it.get(Calendar.MONTH),
				it.get(Calendar.DAY_OF_MONTH)
			).also { dialog ->
				dialog.datePicker.minDate = it.timeInMillis
			}.show()
		}
	}

	override fun onStatisticActionClicked() {
		// Page to open: the statistic's currentPage, or 1 when it has none.
		var currentPage = adapter.statistic.currentPage ?: 1
		var shouldUpdateStatistic = false

		adapter.statistic.let {
			// Missing start fields are filled with today and the page being opened, so the first
			// tap begins a reading.
			if (it.startDate == null) {
				it.startDate = Date().unixtimestamp
				shouldUpdateStatistic = true
			}
			if (it.startAng == null) {
				it.startAng = currentPage
				shouldUpdateStatistic = true
			}
			// Moves the current position when there is none or it lies before the start; for
			// example, startAng 10 with currentAng 5 triggers updateCurrentPage(currentPage).
			if (it.startAng != null && (it.currentAng == null || it.currentAng!! < it.startAng!!)) {
				it.updateCurrentPage(currentPage)
				shouldUpdateStatistic = true
			}
		}

		// Writes only when something above changed, so later taps with complete fields send no
		// update.
		if (shouldUpdateStatistic) {
			val updatedStatistic = adapter.statistic
			StatisticManager.updateStatisticForUserWithId(userUid, updatedStatistic)
		}

		// Opens Guru Granth Sahib at the page computed before any of the changes above, in Sehaj
		// Paath mode so that the pages read are recorded.
		ReadingPagesActivity.start(
			this,
			settingsType!!,
			PagesQuery(
				index = ReadingIndex.GURUR_GRANTH_SAHIB,
				page = currentPage
			),
			isSehajPaat = true
		)
	}

	/**
	 * Asks for confirmation; only OK resets the statistic in place and sends it, while Cancel
	 * leaves it untouched.
	 */
	override fun onResetStatisticClicked() {
		AlertDialog.Builder(this)
			.also {
				it.setTitle(R.string.reset_sehaj_paat_dialog_title)
				it.setPositiveButton(
					R.string.ok
				) { _, _ ->
					adapter.statistic.let {
						it.reset()
						StatisticManager.updateStatisticForUserWithId(userUid, it)
					}
				}
				it.setNegativeButton(R.string.cancel, null)
			}
			.show()
	}

	override fun onInputChanged(s: CharSequence, editing: Boolean) {
		// Acts only once editing ends; text that is empty or not a whole number, such as '12.5',
		// parses to null and is ignored.
		if (!editing) {
			val startAng = s.toString().toIntOrNull()
			if (startAng != null) {
				adapter.statistic.apply {
					this.startAng = startAng
				}.let {
					StatisticManager.updateStatisticForUserWithId(userUid, it)
				}
			}
		}
	}
}

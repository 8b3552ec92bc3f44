/*
 * Lets the user edit a betting-history filter in a dialog and hands the result to the target
 * fragment. createInstance puts a copy of the filter and three display flags into the arguments.
 * onCreateDialog reads them back, fills translated labels, then binds the kind, status, mode,
 * channel and date controls, syncing each from the filter before attaching its listener. From then
 * on each checkbox, radio or date change writes straight into the dialog's filter object, and
 * clearing the kinds disables the status radios and the other controls. Confirm checks the dates
 * and passes the filter to the target fragment; reset swaps in the default filter and re-syncs
 * every control.
 */
package cz.pelvalin.fortuna.fragments.dialog

import android.content.DialogInterface
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import betting.history.filter.BettingHistoryFilter
import app.cms.chat.ConfigurationHolder
import melnotro.datepicker.FtnDatePickerDialog
import cz.pelvalin.fortuna.model.configuration.LocalConfig
import cz.pelvalin.fortuna.repository.TranslationsRepository
import cz.pelvalin.fortuna.ro.R
import cz.pelvalin.fortuna.utils.TimeFormatter
import cz.pelvalin.fortuna.utils.analytics.Analytics
import cz.pelvalin.fortuna.widgets.FtnToast
import melnotro.ui.ThrottledDialogClickListener
import fortuna.core.ui.widgets.dialogues.FtnAlertDialog
import org.koin.android.ext.android.inject
import java.util.Calendar

/**
 * The view fields are filled during onCreateDialog and stay bound to that one content view. The
 * lateinit fields radioGroupStatus, dateFromButton, dateToButton and filter must be set there
 * before any listener or reset touches them.
 */
class BettingHistoryFilterDialog : DialogFragment() {

    /* LAZY PROPERTIES */
    private val translationsLazy: TranslationsRepository by inject()

    /* VIEWS */
    private var checkboxMain: CheckBox? = null
    /**
     * The four kind checkboxes, checkboxMain included, stay null when the configuration does not
     * list their kind. Every use reaches them through safe calls, so an absent kind counts as
     * unchecked.
     */
    private var checkboxLive: CheckBox? = null
    private var checkboxEgames: CheckBox? = null
    private var checkboxSaved: CheckBox? = null
    /**
     * The mode checkboxes hold whatever findViewById returns. They stay bound even when hidden, so
     * a hidden box still keeps and reports its checked state.
     */
    private var checkboxSolo: CheckBox? = null
    private var checkboxAko: CheckBox? = null
    private var checkboxCombi: CheckBox? = null
    private var checkboxSystem: CheckBox? = null
    private var checkboxFalc: CheckBox? = null
    private var checkboxOthers: CheckBox? = null
    /**
     * This group is nullable and read through safe calls. radioGroupStatus, by contrast, is
     * dereferenced directly by restoreKindCheckBoxes and onKindChecked.
     */
    private var radioGroupChannel: RadioGroup? = null
    private lateinit var radioGroupStatus: RadioGroup

    private lateinit var dateFromButton: Button
    private lateinit var dateToButton: Button

    /**
     * This is the dialog's own working filter, read from the arguments and replaced by
     * resetFilter. Every control listener mutates it in place, and this same object is handed to
     * FilterListener on confirm.
     */
    private lateinit var filter: BettingHistoryFilter

    /**
     * Holds the id of the status radio that was checked before a saved-only kind selection forced
     * "all". 0 means nothing is remembered, which works because Android resource ids are never 0.
     */
    private var savedStatusId : Int = 0

    /**
     * simpleEnabled and cancelEnabled are null only when there is no arguments bundle, since
     * Bundle.getBoolean returns false for an absent key. ticketModes is null when its key is
     * absent or was stored as null.
     */
    private var simpleEnabled: Boolean? = null
    private var ticketModes: Array<String>? = null
    private var cancelEnabled: Boolean? = null

    /**
     * The target fragment implements this to receive the confirmed filter. onConfirmFilter passes
     * it the dialog's filter instance, which is never null at that point.
     */
    interface FilterListener {
        fun onFilterChanged(filter: BettingHistoryFilter?)
    }

    companion object {
        /**
         * The inputs go into the arguments bundle so they are available again when the fragment is
         * recreated. The bundle receives filter.copy() rather than the passed object itself.
         */
        fun createInstance(filter: BettingHistoryFilter, simpleEnabled: Boolean, ticketModes: Array<String?>?, cancelEnabled: Boolean) = BettingHistoryFilterDialog().apply {
            arguments = bundleOf(
                "bhfdFilter" to filter.copy(),
                "simpleEnabled" to simpleEnabled,
                "ticketModes" to ticketModes,
                "cancelEnabled" to cancelEnabled,
            )
        }
    }

    /**
     * Bound to the main dialog's negative button; it dismisses without calling FilterListener, so
     * no filter is delivered.
     */
    private class CancelClickListener : ThrottledDialogClickListener() {
        override fun onSingleClick(dialog: DialogInterface?, which: Int) {
            dialog?.dismiss()
        }
    }

    /**
     * Handles all three buttons of the from-date picker, telling them apart by which. Negative
     * cancels the picker, positive stores the picked day at 00:00:00, and neutral clears the lower
     * bound. The calendar is the clone from bindDateButtons and becomes filter.calendarFrom
     * itself, so a later pick mutates that same object.
     */
    private class FromDateClickListener(private val dialog: BettingHistoryFilterDialog, private val noDateLabel: String?, private val datePickerDialog: FtnDatePickerDialog, private val calendar: Calendar) : ThrottledDialogClickListener() {
        override fun onSingleClick(dialog: DialogInterface?, which: Int) {
            when (which) {
                DialogInterface.BUTTON_NEGATIVE -> dialog?.cancel()
                DialogInterface.BUTTON_POSITIVE -> {
                    // Hour, minute and second are set to 0, so picking day d stores d 00:00:00 and
                    // the lower bound covers the whole chosen day. The button label then shows the
                    // day in d.M.yyyy form.
                    calendar.set(datePickerDialog.datePicker.year, datePickerDialog.datePicker.month, datePickerDialog.datePicker.dayOfMonth, 0, 0, 0)
                    this.dialog.filter.calendarFrom = calendar
                    this.dialog.dateFromButton.text = TimeFormatter.formatMillis("d.M.yyyy", calendar.timeInMillis)
                }
                DialogInterface.BUTTON_NEUTRAL -> {
                    this.dialog.filter.calendarFrom = null
                    this.dialog.dateFromButton.text = noDateLabel
                }
            }
        }
    }

    /**
     * Mirrors FromDateClickListener for the upper bound, storing the picked day at 23:59:59 so the
     * whole end day is included.
     */
    private class ToDateClickListener(private val dialog: BettingHistoryFilterDialog, private val noDateLabel: String?, private val datePickerDialog: FtnDatePickerDialog, private val calendar: Calendar) : ThrottledDialogClickListener() {
        override fun onSingleClick(dialog: DialogInterface?, which: Int) {
            when (which) {
                DialogInterface.BUTTON_NEGATIVE -> dialog?.cancel()
                DialogInterface.BUTTON_POSITIVE -> {
                    // This indexed assignment is Calendar.set(year, month, day, 23, 59, 59).
                    // Paired with a from-date of the same day at 00:00:00, the range passes the
                    // from-after-to check in onConfirmFilter.
                    calendar[datePickerDialog.datePicker.year, datePickerDialog.datePicker.month, datePickerDialog.datePicker.dayOfMonth, 23, 59] = 59
                    this.dialog.filter.calendarTo = calendar
                    this.dialog.dateToButton.text = TimeFormatter.formatMillis("d.M.yyyy", calendar.timeInMillis)
                    // After the filter and label are updated, the positive click is also forwarded
                    // to the picker dialog's own onClick; the from-date listener does not do this.
                    dialog?.let { datePickerDialog.onClick(it, which) }
                }
                DialogInterface.BUTTON_NEUTRAL -> {
                    this.dialog.filter.calendarTo = null
                    this.dialog.dateToButton.text = noDateLabel
                }
            }
        }
    }

    /**
     * Opens a picker on the calendar's current date. The date-set callback is null, so a picked
     * date reaches the filter only through the button listener, which reads the DatePicker fields
     * directly.
     */
    private fun showFromDatePicker(calendar: Calendar, positiveButton: String?, negativeButton: String?, neutralButton: String?, noDateLabel: String?, content: View) {
        val datePickerDialog = FtnDatePickerDialog(requireContext(), R.style.DatePickerDialogTheme, null, calendar[Calendar.YEAR], calendar[Calendar.MONTH], calendar[Calendar.DAY_OF_MONTH])
        val fromDateClickListener = FromDateClickListener(this, noDateLabel, datePickerDialog, calendar)
        datePickerDialog.setButton(DialogInterface.BUTTON_POSITIVE, positiveButton, fromDateClickListener)
        datePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE, negativeButton, fromDateClickListener)
        datePickerDialog.setButton(DialogInterface.BUTTON_NEUTRAL, neutralButton, fromDateClickListener)
        datePickerDialog.show()
    }

    /**
     * Same setup as showFromDatePicker, but the three buttons are wired to ToDateClickListener.
     */
    private fun showToDatePicker(calendar: Calendar, positiveButton: String?, negativeButton: String?, neutralButton: String?, noDateLabel: String?, content: View) {
        val datePickerDialog = FtnDatePickerDialog(requireContext(), R.style.DatePickerDialogTheme, null, calendar[Calendar.YEAR], calendar[Calendar.MONTH], calendar[Calendar.DAY_OF_MONTH])
        val toDateClickListener = ToDateClickListener(this, noDateLabel, datePickerDialog, calendar)
        datePickerDialog.setButton(DialogInterface.BUTTON_POSITIVE, positiveButton, toDateClickListener)
        datePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE, negativeButton, toDateClickListener)
        datePickerDialog.setButton(DialogInterface.BUTTON_NEUTRAL, neutralButton, toDateClickListener)
        datePickerDialog.show()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The non-null assertion throws when the arguments hold no parcelable under this key, as
        // happens when the dialog was not built through createInstance.
        filter = requireArguments().getParcelable("bhfdFilter")!!
        simpleEnabled = arguments?.getBoolean("simpleEnabled")
        ticketModes = arguments?.getStringArray("ticketModes")
        cancelEnabled = arguments?.getBoolean("cancelEnabled")
        val ftnAlertDialogBuilder = FtnAlertDialog.Builder(requireActivity(), R.style.BaseDialog)
        ftnAlertDialogBuilder.setTitle(translations.lookup("bettinghistory.dialog.title"))

        /* CONTENT */
        val content = LayoutInflater.from(context).inflate(R.layout.fragmentdialog_betting_history_filter, null)

        /* DATE FILTER */
        content.findViewById<TextView>(R.id.betting_history_filter_header_from).text = translations.lookup("bettinghistory.dialog.from")
        content.findViewById<TextView>(R.id.betting_history_filter_header_to).text = translations.lookup("bettinghistory.dialog.to")

        /* KIND FILTER */
        content.findViewById<TextView>(R.id.betting_history_filter_header_kind).text = translations.lookup("bettinghistory.dialog.type")
        content.findViewById<CheckBox>(R.id.betting_history_filter_checkbox_kind_main).text = translations.lookup("bettinghistory.dialog.ticket.main")
        content.findViewById<CheckBox>(R.id.betting_history_filter_checkbox_kind_live).text = translations.lookup("bettinghistory.dialog.ticket.live")
        content.findViewById<CheckBox>(R.id.betting_history_filter_checkbox_kind_egames).text = translations.lookup("bettinghistory.dialog.ticket.egames")
        content.findViewById<CheckBox>(R.id.betting_history_filter_checkbox_kind_saved).text = translations.lookup("bettinghistory.dialog.ticket.saved")

        /* STATUS FILTER */
        content.findViewById<TextView>(R.id.betting_history_filter_header_status).text = translations.lookup("bettinghistory.dialog.status")
        content.findViewById<RadioButton>(R.id.betting_history_filter_radiobutton_status_all).text = translations.lookup("bettinghistory.dialog.all")
        content.findViewById<RadioButton>(R.id.betting_history_filter_radiobutton_status_cashed).text = translations.lookup("bettinghistory.dialog.cashed")
        content.findViewById<RadioButton>(R.id.betting_history_filter_radiobutton_status_pending).text = translations.lookup("bettinghistory.dialog.pending")
        content.findViewById<RadioButton>(R.id.betting_history_filter_radiobutton_status_lost).text = translations.lookup("bettinghistory.dialog.lost")
        content.findViewById<RadioButton>(R.id.betting_history_filter_radiobutton_status_cash_out)?.let { cashOut ->
            cashOut.text = translations.lookup("bettinghistory.dialog.cashout")
            // The cash-out radio is looked up with ?.let, so an absent view is skipped. When
            // present, it is hidden for the HR site, just as the retail-shop channel radio is
            // hidden for RO further down.
            if (LocalConfig.isSite("HR")) cashOut.visibility = View.GONE
        }
        content.findViewById<RadioButton>(R.id.betting_history_filter_radiobutton_status_canceled)?.let { canceled ->
            if (cancelEnabled == true) {
                canceled.text = translations.lookup("bettinghistory.dialog.canceled")
                canceled.visibility = View.VISIBLE
            } else canceled.visibility = View.GONE
        }

        /* TICKET MODE */
        content.findViewById<TextView>(R.id.betting_history_filter_header_mode).text = translations.lookup("bettinghistory.type")
        // In simple mode the solo checkbox carries the SIMPLE label and the ako checkbox keeps its
        // layout text. bindModeCheckBoxes hides ako whenever simpleEnabled is true.
        if (simpleEnabled == true) {
            content.findViewById<CheckBox>(R.id.betting_history_filter_checkbox_mode_solo).text = translations.lookup("ticket.modeSIMPLE")
        } else {
            content.findViewById<CheckBox>(R.id.betting_history_filter_checkbox_mode_solo).text = translations.lookup("ticket.modeSOLO")
            content.findViewById<CheckBox>(R.id.betting_history_filter_checkbox_mode_ako).text = translations.lookup("ticket.modeAKO")
        }
        content.findViewById<CheckBox>(R.id.betting_history_filter_checkbox_mode_combi).text = translations.lookup("ticket.modeCOMBI")
        content.findViewById<CheckBox>(R.id.betting_history_filter_checkbox_mode_system).text = translations.lookup("bettinghistory.type.system")
        content.findViewById<CheckBox>(R.id.betting_history_filter_checkbox_mode_falc).text = translations.lookup("ticket.modeFALC")
        content.findViewById<CheckBox>(R.id.betting_history_filter_checkbox_mode_others).text = translations.lookup("bettinghistory.type.others")

        /* CHANNEL FILTER */
        content.findViewById<TextView>(R.id.betting_history_filter_header_channel).text = translations.lookup("bettinghistory.dialog.channel")
        content.findViewById<RadioButton>(R.id.betting_history_filter_radiobutton_channel_all).text = translations.lookup("bettinghistory.dialog.all")
        content.findViewById<RadioButton>(R.id.betting_history_filter_radiobutton_channel_web).text = translations.lookup("bettinghistory.dialog.web")
        content.findViewById<RadioButton>(R.id.betting_history_filter_radiobutton_channel_mobile).text = translations.lookup("bettinghistory.dialog.mobile")
        content.findViewById<RadioButton>(R.id.betting_history_filter_radiobutton_channel_retail_shop).apply {
            text = translations.lookup("bettinghistory.dialog.retail")
            if (LocalConfig.isSite("RO")) visibility = View.GONE
        }

        // Status must be set up before kinds, because restoreKindCheckBoxes uses the lateinit
        // radioGroupStatus and would throw if it were not yet assigned. Each setup syncs its
        // controls from the filter before attaching the listener, so the initial sync does not
        // write back into the filter.
        setupStatusViews(content)
        setupKindViews(content)
        setupModeViews(content)
        setupChannelViews(content)

        // The date buttons are bound last. setKindDependentControlsEnabled uses them, but it runs
        // only from the kind listener or from reset, and both come after this point.
        bindDateButtons(content, translations)

        ftnAlertDialogBuilder.setCustomView(content)
        ftnAlertDialogBuilder.setNegativeButton(translations.lookup("bettinghistory.dialog.cancel"), CancelClickListener())
        // Positive and neutral get null listeners here; their real handlers are attached in
        // onDialogShown. Confirm closes the dialog only when onConfirmFilter calls dismiss, and
        // reset never closes it.
        ftnAlertDialogBuilder.setPositiveButton(translations.lookup("bettinghistory.dialog.confirm"), null)
        ftnAlertDialogBuilder.setNeutralButton(translations.lookup("bettinghistory.dialog.reset"), null)
        val ftnAlertDialog = ftnAlertDialogBuilder.create()

        // The error texts are looked up once here and passed down to onConfirmFilter through
        // onDialogShown.
        val labelError1 = translations.lookup("bettinghistory.dialog.calendar.error1")
        val labelError2 = translations.lookup("bettinghistory.dialog.calendar.error2")

        ftnAlertDialog.setOnShowListener { dialog ->
            onDialogShown(labelError1, content, labelError2, ftnAlertDialog, dialog)
        }

        return ftnAlertDialog
    }

    /**
     * Runs each time the dialog is shown and sets the click listeners directly on the positive and
     * neutral button views. The dialog received here is the same FtnAlertDialog passed in as
     * ftnAlertDialog.
     */
    private fun onDialogShown(
        labelError1: String?,
        content: View,
        labelError2: String?,
        ftnAlertDialog: FtnAlertDialog,
        dialog: DialogInterface,
    ) {
        (dialog as FtnAlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener { view ->
            onConfirmFilter(labelError1, content, labelError2, ftnAlertDialog, view)
        }

        // Reset keeps the dialog open so the user can see the restored defaults and edit them
        // before confirming.
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).setOnClickListener { view ->
            onResetClicked(content, view)
        }
    }

    /**
     * Checks the dates in order. A from-date later than now shows labelError1; otherwise a
     * from-date after the to-date shows labelError2. Either error leaves the dialog open, and only
     * when both checks pass is the filter delivered and the dialog dismissed.
     */
    private fun onConfirmFilter(
        labelError1: String?,
        content: View,
        labelError2: String?,
        ftnAlertDialog: FtnAlertDialog,
        view: View?,
    ) {
        // Now is read on each click. Since from-dates are stored at 00:00:00, any day up to today
        // passes and tomorrow fails; the to-date is never compared with now.
        val currentCalendar = Calendar.getInstance()
        if (filter.calendarFrom != null && filter.calendarFrom!!.after(currentCalendar)) {
            FtnToast.create(
                requireContext(),
                labelError1
            ).show(content)
        } else {
            val calendarTo = filter.calendarTo
            val calendarFrom = filter.calendarFrom
            // The check is skipped when either bound is null. For example, from = day d 00:00:00
            // with to = day d-1 23:59:59 fails, while both bounds on day d pass.
            if (calendarFrom != null && calendarTo != null && calendarFrom.after(calendarTo)) {
                FtnToast.create(
                    requireContext(),
                    labelError2
                ).show(content)
            } else {
                (targetFragment as? FilterListener)?.onFilterChanged(filter)
                // When the target fragment is absent or is not a FilterListener, nothing receives
                // the filter, but the dialog still closes.
                ftnAlertDialog.dismiss()
            }
        }
    }

    /**
     * Kind and mode listeners are detached while their checkboxes are restored; otherwise each
     * isChecked change would call onKindChecked or onModeChecked and rewrite the fresh filter from
     * half-restored boxes. Status and channel listeners stay attached, and RadioGroup.check fires
     * them with the id chosen from the new filter.
     */
    private fun onResetClicked(
        content: View,
        view: View?,
    ) {
        resetFilter()
        clearKindListeners()
        restoreKindCheckBoxes()
        attachKindListeners()
        // restoreKindCheckBoxes only handles the status radios. The channel, mode and date
        // controls are re-enabled here when the default filter has a kind set.
        if (filter.isKindSet) setKindDependentControlsEnabled(true)
        restoreStatusSelection()
        clearModeListeners()
        restoreModeCheckBoxes()
        attachModeListeners()
        restoreChannelSelection()
        // Rebinding replaces the date labels and click listeners, so the pickers start from the
        // default filter's dates, or from now, instead of from calendars captured earlier.
        bindDateButtons(content, translations)
        Analytics.logEvent("betting_history_filter_reseted")
    }

    private fun setupStatusViews(content: View) {
        radioGroupStatus = content.findViewById(R.id.betting_history_filter_radiogroup_status)
        restoreStatusSelection()
        attachStatusListener()
    }

    /**
     * Picks the first flag that holds, in the order all, cashed, pending, lost, cash-out,
     * canceled. If the filter reports several, only the earliest is shown; if it reports none, the
     * group's current selection is left untouched.
     */
    private fun restoreStatusSelection() {
        (if (filter.hasStatusAll()) {
            R.id.betting_history_filter_radiobutton_status_all
        } else if (filter.hasStatusCashed()) {
            R.id.betting_history_filter_radiobutton_status_cashed
        } else if (filter.hasStatusPending()) {
            R.id.betting_history_filter_radiobutton_status_pending
        } else if (filter.hasStatusLost()) {
            R.id.betting_history_filter_radiobutton_status_lost
        } else if (filter.hasStatusCashOut()) {
            R.id.betting_history_filter_radiobutton_status_cash_out
        } else if (filter.hasStatusCanceled()) {
            R.id.betting_history_filter_radiobutton_status_canceled
        } else {
            null
        })?.let {
            radioGroupStatus.check(it)
        }
    }

    private fun attachStatusListener() {
        radioGroupStatus.setOnCheckedChangeListener { group, checkedId ->
            onStatusChecked(group, checkedId)
        }
    }

    /**
     * Turns the single checked id into six flags, at most one of them true. A cleared group
     * reports -1, and then all six are false.
     */
    private fun onStatusChecked(group: RadioGroup?, checkedId: Int) {
        val statusAll = checkedId == R.id.betting_history_filter_radiobutton_status_all
        val statusCashed = checkedId == R.id.betting_history_filter_radiobutton_status_cashed
        val statusPending = checkedId == R.id.betting_history_filter_radiobutton_status_pending
        val statusLost = checkedId == R.id.betting_history_filter_radiobutton_status_lost
        val statusCashOut = checkedId == R.id.betting_history_filter_radiobutton_status_cash_out
        val statusCanceled = checkedId == R.id.betting_history_filter_radiobutton_status_canceled
        filter.setStatus(statusAll, statusCashed, statusPending, statusLost, statusCashOut, statusCanceled)
    }

    private fun setupChannelViews(content: View) {
        radioGroupChannel = content.findViewById(R.id.betting_history_filter_radiogroup_channel)
        restoreChannelSelection()
        attachChannelListener()
    }

    private fun attachChannelListener() {
        radioGroupChannel?.setOnCheckedChangeListener { group, checkedId ->
            onChannelChecked(group, checkedId)
        }
    }

    /**
     * Same mapping for channels; a checkedId of -1 yields four false flags.
     */
    private fun onChannelChecked(group: RadioGroup?, checkedId: Int) {
        val channelAll = checkedId == R.id.betting_history_filter_radiobutton_channel_all
        val channelWeb = checkedId == R.id.betting_history_filter_radiobutton_channel_web
        val channelMobile = checkedId == R.id.betting_history_filter_radiobutton_channel_mobile
        val channelRetailShop = checkedId == R.id.betting_history_filter_radiobutton_channel_retail_shop
        filter.setChannels(channelAll, channelWeb, channelMobile, channelRetailShop)
    }

    /**
     * Uses the same first-match rule as restoreStatusSelection, in the order all, web, mobile,
     * retail shop. It does nothing while radioGroupChannel is null.
     */
    private fun restoreChannelSelection() {
        (if (filter.hasChannelAll()) {
            R.id.betting_history_filter_radiobutton_channel_all
        } else if (filter.hasChannelWeb()) {
            R.id.betting_history_filter_radiobutton_channel_web
        } else if (filter.hasChannelMobile()) {
            R.id.betting_history_filter_radiobutton_channel_mobile
        } else if (filter.hasChannelRetailShop()) {
            R.id.betting_history_filter_radiobutton_channel_retail_shop
        } else {
            null
        })?.let {
            radioGroupChannel?.check(it)
        }
    }

    /**
     * The listeners are attached last, so restoring the checkboxes from the filter does not call
     * onModeChecked.
     */
    private fun setupModeViews(content: View) {
        bindModeCheckBoxes(content)
        restoreModeCheckBoxes()
        attachModeListeners()
    }

    private fun attachModeListeners() {
        checkboxSolo?.setOnCheckedChangeListener { buttonView, isChecked ->
            onModeChecked(buttonView, isChecked)
        }
        checkboxAko?.setOnCheckedChangeListener { buttonView, isChecked ->
            onModeChecked(buttonView, isChecked)
        }
        checkboxCombi?.setOnCheckedChangeListener { buttonView, isChecked ->
            onModeChecked(buttonView, isChecked)
        }
        checkboxSystem?.setOnCheckedChangeListener { buttonView, isChecked ->
            onModeChecked(buttonView, isChecked)
        }
        checkboxFalc?.setOnCheckedChangeListener { buttonView, isChecked ->
            onModeChecked(buttonView, isChecked)
        }
        checkboxOthers?.setOnCheckedChangeListener { buttonView, isChecked ->
            onModeChecked(buttonView, isChecked)
        }
    }

    /**
     * Rebuilds the whole mode set from all six checkboxes, not just the one that changed; null
     * boxes count as unchecked and a null simpleEnabled is passed as false. setMode takes others
     * before system and falc, an order that differs from the field order.
     */
    private fun onModeChecked(buttonView: CompoundButton?, isChecked: Boolean) {
        val soloChecked = checkboxSolo?.isChecked == true
        val akoChecked = checkboxAko?.isChecked == true
        val combiChecked = checkboxCombi?.isChecked == true
        val othersChecked = checkboxOthers?.isChecked == true
        val systemChecked = checkboxSystem?.isChecked == true
        val falcChecked = checkboxFalc?.isChecked == true
        filter.setMode(soloChecked, akoChecked, combiChecked, othersChecked, systemChecked, falcChecked, simpleEnabled ?: false)
    }

    /**
     * Hidden mode checkboxes are restored too. A mode flag that is true in the filter therefore
     * stays true through onModeChecked even when its box is gone.
     */
    private fun restoreModeCheckBoxes() {
        checkboxSolo?.isChecked = filter.isModeSolo
        checkboxAko?.isChecked = filter.isModeAko
        checkboxCombi?.isChecked = filter.isModeCombi
        checkboxSystem?.isChecked = filter.isModeSystem
        checkboxFalc?.isChecked = filter.isModeFalc
        checkboxOthers?.isChecked = filter.isModeOther
    }

    /**
     * Used by onResetClicked to keep restoreModeCheckBoxes from triggering onModeChecked.
     */
    private fun clearModeListeners() {
        checkboxSolo?.setOnCheckedChangeListener(null)
        checkboxAko?.setOnCheckedChangeListener(null)
        checkboxCombi?.setOnCheckedChangeListener(null)
        checkboxSystem?.setOnCheckedChangeListener(null)
        checkboxFalc?.setOnCheckedChangeListener(null)
        checkboxOthers?.setOnCheckedChangeListener(null)
    }

    /**
     * A box using != false is shown when ticketModes is null or lists the mode; one using == true
     * is shown only when ticketModes is non-null and lists it. With ticketModes null, solo, combi
     * and others show, ako shows unless simpleEnabled is true, and system and falc are hidden.
     * With ["SOLO","SYSTEM"], only solo and system show.
     */
    private fun bindModeCheckBoxes(content: View) {
        checkboxSolo = content.findViewById<CheckBox?>(R.id.betting_history_filter_checkbox_mode_solo)?.apply {
            visibility = if (ticketModes?.contains("SOLO") != false) View.VISIBLE else View.GONE
        }
        checkboxAko = content.findViewById<CheckBox?>(R.id.betting_history_filter_checkbox_mode_ako)?.apply {
            visibility = if (simpleEnabled != true && ticketModes?.contains("AKO") != false) View.VISIBLE else View.GONE
        }
        checkboxCombi = content.findViewById<CheckBox?>(R.id.betting_history_filter_checkbox_mode_combi)?.apply {
            visibility = if (ticketModes?.contains("COMBI") != false) View.VISIBLE else View.GONE
        }
        checkboxSystem = content.findViewById<CheckBox?>(R.id.betting_history_filter_checkbox_mode_system)?.apply {
            // SYSTEM and FALC need an explicit entry in ticketModes to appear.
            visibility = if (ticketModes?.contains("SYSTEM") == true) View.VISIBLE else View.GONE
        }
        checkboxFalc = content.findViewById<CheckBox?>(R.id.betting_history_filter_checkbox_mode_falc)?.apply {
            visibility = if (ticketModes?.contains("FALC") == true) View.VISIBLE else View.GONE
        }
        checkboxOthers = content.findViewById<CheckBox?>(R.id.betting_history_filter_checkbox_mode_others)?.apply {
            visibility = if (ticketModes?.contains("OTHER") != false) View.VISIBLE else View.GONE
        }
    }

    /**
     * One listener instance is shared by all four kind checkboxes; null checkboxes are skipped.
     */
    private fun attachKindListeners() {
        val listener =
            CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
                onKindChecked(buttonView, isChecked)
            }
        checkboxMain?.setOnCheckedChangeListener(listener)
        checkboxLive?.setOnCheckedChangeListener(listener)
        checkboxEgames?.setOnCheckedChangeListener(listener)
        checkboxSaved?.setOnCheckedChangeListener(listener)
    }

    private fun onKindChecked(buttonView: CompoundButton?, isChecked: Boolean) {
        val mainChecked = checkboxMain?.isChecked == true
        val liveChecked = checkboxLive?.isChecked == true
        val egamesChecked = checkboxEgames?.isChecked == true
        val savedChecked = checkboxSaved?.isChecked == true
        filter.setKind(mainChecked, liveChecked, egamesChecked, savedChecked)

        // When the filter reports no kind set, the status radios and every kind-dependent control
        // are disabled, while their values stay as they are in the filter.
        if (!filter.isKindSet) {
            disableChildren(radioGroupStatus)
            setKindDependentControlsEnabled(false)
        } else {
            // A saved-only selection forces status "all" and locks the radios. The prior id is
            // remembered only once, so repeated saved-only updates don't overwrite it with the
            // forced "all". For example, with status lost, unchecking main and live leaves saved:
            // savedStatusId keeps lost's id, "all" is checked (its listener writes "all" into the
            // filter) and the radios are disabled. Checking live again re-enables them and
            // re-checks lost, which the listener writes back.
            if (!filter.isKindMain && !filter.isKindLive && !filter.isKindEgames) {
                if (savedStatusId == 0) savedStatusId = radioGroupStatus.checkedRadioButtonId
                radioGroupStatus.run {
                    findViewById<RadioButton>(R.id.betting_history_filter_radiobutton_status_all).isChecked = true
                }
                disableChildren(radioGroupStatus)
            } else {
                enableChildren(radioGroupStatus)
                if (savedStatusId != 0) {
                    radioGroupStatus.apply {
                        (findViewById<View?>(savedStatusId) as? RadioButton)?.isChecked = true
                    }
                    savedStatusId = 0
                }
            }

            setKindDependentControlsEnabled(true)
        }
    }

    /** The channel, mode and date controls, usable only while some kind is selected. */
    private fun setKindDependentControlsEnabled(enabled: Boolean) {
        // A null channel group is left alone. The date buttons are lateinit, so bindDateButtons
        // must have run before this.
        if (enabled) enableChildren(radioGroupChannel) else disableChildren(radioGroupChannel)
        checkboxAko?.isEnabled = enabled
        checkboxCombi?.isEnabled = enabled
        checkboxSolo?.isEnabled = enabled
        checkboxSystem?.isEnabled = enabled
        checkboxFalc?.isEnabled = enabled
        checkboxOthers?.isEnabled = enabled
        dateFromButton.isEnabled = enabled
        dateToButton.isEnabled = enabled
    }

    private fun clearKindListeners() {
        checkboxMain?.setOnCheckedChangeListener(null)
        checkboxLive?.setOnCheckedChangeListener(null)
        checkboxEgames?.setOnCheckedChangeListener(null)
        checkboxSaved?.setOnCheckedChangeListener(null)
    }

    private fun setupKindViews(content: View) {
        bindKindCheckBoxes(content)
        restoreKindCheckBoxes()
        attachKindListeners()
    }

    /**
     * Also decides whether the status radios are usable: they are enabled when main, live or
     * egames is selected, and disabled for saved alone or nothing. The kind listener must be
     * detached or not yet attached here, since isChecked changes fire onKindChecked.
     */
    private fun restoreKindCheckBoxes() {
        checkboxMain?.isChecked = filter.isKindMain
        checkboxLive?.isChecked = filter.isKindLive
        checkboxEgames?.isChecked = filter.isKindEgames
        checkboxSaved?.isChecked = filter.isKindSaved

        if (!filter.isKindMain && !filter.isKindLive && !filter.isKindEgames) {
            disableChildren(radioGroupStatus)
        } else {
            enableChildren(radioGroupStatus)
        }
    }

    /**
     * Maps the configuration codes M, L, S and E to checkboxes; any other code throws
     * RuntimeException and onCreateDialog fails. With no configuration the list is empty, so all
     * four kind checkboxes are hidden and their fields stay null.
     */
    private fun bindKindCheckBoxes(content: View) {
        val availableTicketKinds = ConfigurationHolder.getConfiguration()?.availableTicketKinds ?: arrayOf()
        availableTicketKinds.forEach { ticketKind ->
            when (ticketKind) {
                "M" -> checkboxMain = content.findViewById<CheckBox?>(R.id.betting_history_filter_checkbox_kind_main)
                "L" -> checkboxLive = content.findViewById<CheckBox?>(R.id.betting_history_filter_checkbox_kind_live)
                "S" -> checkboxSaved = content.findViewById<CheckBox?>(R.id.betting_history_filter_checkbox_kind_saved)
                "E" -> checkboxEgames= content.findViewById<CheckBox?>(R.id.betting_history_filter_checkbox_kind_egames)
                else -> throw RuntimeException("Unknown ticketKind $ticketKind")
            }
        }
        // A kind the configuration does not list is hidden and its field stays null, so restoring,
        // listeners and onKindChecked skip it.
        checkboxMain ?: run { content.findViewById<CheckBox?>(R.id.betting_history_filter_checkbox_kind_main)?.visibility = View.GONE }
        checkboxLive ?: run { content.findViewById<CheckBox?>(R.id.betting_history_filter_checkbox_kind_live)?.visibility = View.GONE }
        checkboxEgames ?: run { content.findViewById<CheckBox?>(R.id.betting_history_filter_checkbox_kind_egames)?.visibility = View.GONE }
        checkboxSaved ?: run { content.findViewById<CheckBox?>(R.id.betting_history_filter_checkbox_kind_saved)?.visibility = View.GONE }
    }

    /**
     * The pickers work on clones of the filter's calendars, or on now when a bound is unset, so
     * opening and cancelling a picker leaves the filter unchanged. A positive pick then puts that
     * clone into the filter.
     */
    private fun bindDateButtons(content: View, translations: TranslationsRepository) {
        dateFromButton = content.findViewById(R.id.betting_history_filter_date_from)
        dateToButton = content.findViewById(R.id.betting_history_filter_date_to)
        val noDateLabel = translations.lookup("bettinghistory.dialog.nodate")
        // Each clone is captured by its button's click lambda and reused on every later open, so
        // the picker reopens on the last picked day even after a neutral clear.
        val calendarFrom = (filter.calendarFrom?.clone() as Calendar?) ?: Calendar.getInstance()
        val calendarTo = (filter.calendarTo?.clone() as Calendar?) ?: Calendar.getInstance()
        val positiveButton = translations.lookup("bettinghistory.dialog.confirm")
        val negativeButton = translations.lookup("bettinghistory.dialog.cancel")
        val neutralButton = translations.lookup("bettinghistory.dialog.reset")
        val noDate = translations.lookup("bettinghistory.dialog.nodate")
        // The label follows filter.calendarFrom, not the fallback: an unset bound shows the
        // no-date text even though the picker would open on today.
        dateFromButton.text =
            if (filter.calendarFrom == null) noDateLabel else TimeFormatter.formatMillis(
                "d.M.yyyy",
                calendarFrom.timeInMillis
            )
        dateFromButton.setOnClickListener { buttonView ->
            showFromDatePicker(calendarFrom, positiveButton, negativeButton, neutralButton, noDate, buttonView)
        }
        dateToButton.text =
            if (filter.calendarTo == null) noDateLabel else TimeFormatter.formatMillis(
                "d.M.yyyy",
                calendarTo.timeInMillis
            )
        dateToButton.setOnClickListener { buttonView ->
            showToDatePicker(
                calendarTo,
                positiveButton,
                negativeButton,
                neutralButton,
                noDate,
                buttonView,
            )
        }
    }

    /**
     * Builds the default from the current configuration, which may be null. It also forgets any
     * remembered status, so a later kind change cannot restore a status chosen before the reset.
     */
    private fun resetFilter() {
        filter = BettingHistoryFilter.createDefaultFilter(ConfigurationHolder.getConfiguration())
        savedStatusId = 0
    }

    /**
     * Only direct children of the group are touched, and a null group is a no-op; enableChildren
     * below follows the same rule.
     */
    private fun disableChildren(group: RadioGroup?) {
        if (group != null) {
            for (i in 0 until group.childCount) {
                group.getChildAt(i).isEnabled = false
            }
        }
    }

    private fun enableChildren(group: RadioGroup?) {
        if (group != null) {
            for (i in 0 until group.childCount) {
                group.getChildAt(i).isEnabled = true
            }
        }
    }

    /**
     * A getter over the injected repository; the first lookup in onCreateDialog triggers the Koin
     * resolution.
     */
    private val translations get() = translationsLazy
}

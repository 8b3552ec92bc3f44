/*
 * Binds a ticket's stake area: a slider over fixed deposit steps, a stake text field and summary
 * rows for odds, extra charge, bonus, win, taking and total bet value. bind fills labels and
 * visibility from the ticket, then calls updateDepositView to write defaultDeposit into the field
 * and slider. The slider and field stay in step: slider moves rewrite the text with textWatcher
 * detached. A finished drag, a confirm key or a focus loss with changed text reports the stake
 * through onBetValue, but only when it differs from ticket.totalBetValue. type and seekBarSteps
 * are lateinit and must be set before bind.
 */
package app.ticket.jalvedor

import android.content.Context
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.SeekBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import app.logging.FileLogger
import app.util.DimensionUtils
import app.util.FrenchNumberFormatter
import app.util.TextFormatter
import cz.pelvalin.fortuna.adapters.holders.KotlinHolder
import cz.pelvalin.fortuna.model.configuration.LocalConfig
import cz.pelvalin.fortuna.repository.TranslationsRepository
import cz.pelvalin.fortuna.ro.R
import cz.pelvalin.fortuna.widgets.EditTextSelect
import fortuna.core.ticket.data.TicketMode
import com.airbnb.epoxy.EpoxyModelWithHolder
import melnotro.ticket.Ticket

/**
 * onStartEditing and onStopEditing follow the stake field's focus, onBetValue receives a new
 * stake, and showTotalWin decides whether the win-without-bonus row appears when a bonus exists.
 */
internal abstract class TicketDepositItem(
    private val onStartEditing: () -> Unit,
    private val onStopEditing: () -> Unit,
    private val globalKeyboardListener: EditTextSelect.KeyboardListener,
    private val onBetValue: (Double) -> Unit,
    private val translations: TranslationsRepository,
    private val showTotalWin: Boolean
) : EpoxyModelWithHolder<TicketDepositItem.DepositHolder>() {
    /**
     * When null, bind shows empty or zero values, and onStopTrackingTouch reports nothing.
     */
    var ticket: Ticket? = null

    /**
     * Reading this before it is set throws UninitializedPropertyAccessException, and bind reads it
     * first.
     */
    @set:JvmName("setType2") // the generated models' setType returns the model
    lateinit var type: TicketMode

    /**
     * setSeekBarProgress takes the first step not below the deposit, which is the nearest step
     * only when the steps ascend; resolveDeposit indexes the last element, so an empty array
     * throws.
     */
    @set:JvmName("setSeekBarSteps2") // the generated models' setSeekBarSteps returns the model
    lateinit var seekBarSteps: Array<Double>

    /**
     * Removed before and re-added after every setText done by this class, so only the user's
     * typing reaches it.
     */
    var textWatcher: TextWatcher? = null

    /**
     * A null or negative value makes resolveDeposit fall back to the last slider step.
     */
    var depositValue: Double? = 0.0
        set(deposit) {
            field = deposit
        }

    /**
     * Shown in the field on every bind and restored when the typed text cannot be parsed.
     */
    var defaultDeposit: Double? = 0.0

    /**
     * Only the slider's isEnabled follows this flag.
     */
    var enabled = true
    var currencyLabel: String = translations.translate("currency")

    /**
     * Views are looked up by id; depositInputCurrency may be absent from the layout, so every use
     * of it is null-safe.
     */
    inner class DepositHolder : KotlinHolder() {
        val rootConstraintLayout: ConstraintLayout by bindView(R.id.rootConstraintLayout)

        val winWithoutBonusCurrency: TextView by bindView(R.id.currency_label)

        val depositLabel: TextView by bindView(R.id.deposit_label_textview)

        val depositInput: EditTextSelect by bindView(R.id.deposit_input_edittext)

        val depositInputCurrency: TextView? by bindOptionalView(R.id.deposit_input_currency)

        val winWithoutBonusValue: TextView by bindView(R.id.evk_value_textview)

        val winWithoutBonusLabel: TextView by bindView(R.id.evk_label_textview)

        val totalRateValue: TextView by bindView(R.id.rate_value_textview)

        val totalRateLabel: TextView by bindView(R.id.rate_label_textview)

        val extraChargeLabel: TextView by bindView(R.id.extracharge_label_textview)

        val extraChargeValue: TextView by bindView(R.id.extracharge_value_textview)

        val extraChargeCurrency: TextView by bindView(R.id.extracharge_currency_label)

        val depositSeekbar: SeekBar by bindView(R.id.deposit_seekbar)

        val extrachargeGroup: Group by bindView(R.id.group_extracharge)

        val bonusLabel: TextView by bindView(R.id.bonus_label)
        val bonusValue: TextView by bindView(R.id.bonus_value)
        val bonusPercentage: TextView by bindView(R.id.bonus_percentage)

        val totalWinLabel: TextView by bindView(R.id.totalWin_label)
        val totalWinValue: TextView by bindView(R.id.totalWin_value)
        val totalWinCurrency: TextView by bindView(R.id.totalWin_currency)

        val totalTakingGroup: Group by bindView(R.id.group_totalTaking)
        val totalTakingLabel: TextView by bindView(R.id.totalTaking_label)
        val totalTakingCurrency: TextView by bindView(R.id.totalTaking_currency)
        val totalTakingValue: TextView by bindView(R.id.totalTaking_value)

        val totalBetValueGroup: Group by bindView(R.id.group_totalBetValue)
        val totalBetValueLabel: TextView by bindView(R.id.totalBetValue_label)
        val totalBetValueCurrency: TextView by bindView(R.id.totalBetValue_currency)
        val totalBetValueValue: TextView by bindView(R.id.totalBetValue_value)
    }

    // A negative or missing deposit falls back to the highest slider step.
    private fun resolveDeposit(): Double {
        // With steps [1, 5, 10]: depositValue -1 or null gives 10, and 3 gives 3.
        return depositValue?.takeIf { it >= 0.0 } ?: seekBarSteps[seekBarSteps.size - 1]
    }

    private fun createSeekBarListener(holder: DepositHolder): SeekBar.OnSeekBarChangeListener {
        return object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // bind sets max to seekBarSteps.size, so the last position is one past the final
                // index. With steps [1, 5, 10], progress 1 gives 5 and progress 3 gives
                // resolveDeposit().
                val deposit: Double =
                    if (progress == this@TicketDepositItem.seekBarSteps.size) {
                        resolveDeposit()
                    } else {
                        this@TicketDepositItem.seekBarSteps[progress]
                    }
                FileLogger.log("TicketDeposit", "Changed deposit slider to $deposit")
                // Detaching the watcher keeps this programmatic text change from being treated as
                // typing.
                holder.depositInput.removeTextChangedListener(this@TicketDepositItem.textWatcher)
                holder.depositInput.setText(FrenchNumberFormatter.format(deposit, false))
                holder.depositInput.addTextChangedListener(this@TicketDepositItem.textWatcher)
            }

            /**
             * Confirm keys are ignored while dragging; onStopTrackingTouch installs a new
             * listener.
             */
            override fun onStartTrackingTouch(seekBar: SeekBar) {
                holder.depositInput.setOnEditorActionListener(null)
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // Clearing focus ends typing in the field before the slider value is taken.
                if (this@TicketDepositItem.ticket != null) {
                    holder.depositInput.clearFocus()
                    val deposit: Double =
                        if (seekBar.progress < this@TicketDepositItem.seekBarSteps.size) {
                            this@TicketDepositItem.seekBarSteps[seekBar.progress]
                        } else {
                            resolveDeposit()
                        }

                    // Exact Double comparison; an unchanged stake triggers no callback.
                    if (this@TicketDepositItem.ticket?.totalBetValue != deposit) {
                        this@TicketDepositItem.onBetValue.invoke(deposit)
                    }
                }

                holder.depositInput.setOnEditorActionListener(createEditorActionListener(holder))
            }
        }
    }

    /**
     * Listeners are detached first so setting the text and progress does not echo back into
     * onProgressChanged or onBetValue; fresh listeners are attached at the end. A null deposit is
     * shown as 0.
     */
    private fun updateDepositView(holder: DepositHolder, deposit: Double?) {
        holder.depositSeekbar.setOnSeekBarChangeListener(null)
        holder.depositInput.setOnEditorActionListener(null)
        holder.depositInput.removeTextChangedListener(this@TicketDepositItem.textWatcher)
        holder.depositInput.setText(FrenchNumberFormatter.format(deposit ?: 0.0, false))
        holder.depositInput.addTextChangedListener(this@TicketDepositItem.textWatcher)
        setSeekBarProgress(holder, deposit ?: 0.0)
        holder.depositSeekbar.setOnSeekBarChangeListener(createSeekBarListener(holder))
        holder.depositInput.setOnEditorActionListener(createEditorActionListener(holder))
    }

    // The position after the last step stands for the resolved deposit.
    private fun setSeekBarProgress(holder: DepositHolder, deposit: Double) {
        // With steps [1, 5, 10] and depositValue 7, a deposit of 7 goes to position 3. A deposit
        // of 3 goes to position 1 (step 5), and a deposit of 20 goes to position 2.
        val resolvedDeposit: Double = resolveDeposit()
        if (deposit != resolvedDeposit) {
            for (i in this@TicketDepositItem.seekBarSteps.indices) {
                if (deposit <= this@TicketDepositItem.seekBarSteps[i]) {
                    holder.depositSeekbar.progress = i
                    return
                }
            }
            // A deposit above every step pins the slider to the last step.
            holder.depositSeekbar.progress = this@TicketDepositItem.seekBarSteps.size - 1
        } else {
            holder.depositSeekbar.progress = this@TicketDepositItem.seekBarSteps.size
        }
    }

    override fun bind(holder: DepositHolder) {
        // The total-rate row is visible only for AKO tickets.
        when (this@TicketDepositItem.type) {
            TicketMode.AKO -> {
                holder.totalRateLabel.visibility = View.VISIBLE
                holder.totalRateValue.visibility = View.VISIBLE
            }
            else -> {
                holder.totalRateLabel.visibility = View.GONE
                holder.totalRateValue.visibility = View.GONE
            }
        }

        // The root gives up focus as soon as it gets it, so it never keeps focus away from the
        // field.
        holder.rootConstraintLayout.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                view.clearFocus()
            }
        }

        holder.totalRateLabel.text = this@TicketDepositItem.translations.translate("ticket.totalrate")
        holder.depositLabel.text = this@TicketDepositItem.translations.translate("ticket.fab.stake")
        holder.extraChargeLabel.text = this@TicketDepositItem.translations.translate("ticket.extracharge")

        holder.depositInputCurrency?.text = ticket?.currency?.getName(translations)

        // The label is measured before layout so its width is known. The right padding reserves
        // that width plus 13dp, e.g. a 30px label at density 2 gives 30 + 16 + 10 = 56px.
        holder.depositInputCurrency?.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val context: Context = holder.depositInput.context
        val paddingRight: Int = (holder.depositInputCurrency?.measuredWidth ?: 0) +
            DimensionUtils.dpToPx(context, 8) + DimensionUtils.dpToPx(context, 5)

        // SYSTEM tickets get 14dp vertical padding, all others 7dp; a null ticket counts as
        // non-SYSTEM.
        if (ticket?.mode != TicketMode.SYSTEM) {
            holder.depositInput.setPadding(
                DimensionUtils.dpToPx(context, 4),
                DimensionUtils.dpToPx(context, 7),
                paddingRight,
                DimensionUtils.dpToPx(context, 7))
        } else {
            holder.depositInput.setPadding(
                DimensionUtils.dpToPx(context, 4),
                DimensionUtils.dpToPx(context, 14),
                paddingRight,
                DimensionUtils.dpToPx(context, 14))
        }

        holder.depositInput.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                onStartEditing()
            } else {
                onStopEditing()
            }
        }

        // Only a focus loss with changed text applies the typed stake; the other events do
        // nothing.
        holder.depositInput.setOnFocusLostListener(object : EditTextSelect.FocusListener {
            override fun onFocusLostTextChanged(editTextSelect: EditTextSelect) {
                applyTypedDeposit(holder)
            }

            override fun onFocusGained(editTextSelect: EditTextSelect) {}
            override fun onFocusLostTextUnchanged(editTextSelect: EditTextSelect) {}
        })

        holder.depositInput.setKeyboardListener(globalKeyboardListener)

        val currency: String? = ticket?.currency?.getName(translations)

        // countTotalOddsValue() is preferred, with totalOddsValue as the fallback when it is null;
        // if both are null, the text is cleared.
        holder.totalRateValue.text = (ticket?.countTotalOddsValue() ?: ticket?.totalOddsValue)?.let {
            TextFormatter.formatDecimal(it, true)
        }
        // The extra-charge group appears only for a positive charge.
        if (ticket?.extraChargeValue != null && ticket?.extraChargeValue!! > 0.0) {
            holder.extrachargeGroup.visibility = View.VISIBLE
            holder.extraChargeValue.text = ticket?.extraChargeValue?.let { FrenchNumberFormatter.format(it, false) }
            holder.extraChargeCurrency.text = currency
        } else {
            holder.extrachargeGroup.visibility = View.GONE
        }

        // The total bet value row appears only on the HR site and only for a positive value.
        if (LocalConfig.isSite("HR")) {
            if ((ticket?.totalBetValue ?: 0.0) > 0.0) {
                holder.totalBetValueLabel.text = this.translations.translate("ticket.total.bet.value")
                holder.totalBetValueGroup.visibility = View.VISIBLE
                holder.totalBetValueValue.text =
                    ticket?.totalBetValue?.let { FrenchNumberFormatter.format(it, false) }
                holder.totalBetValueCurrency.text = currency
            } else {
                holder.totalBetValueGroup.visibility = View.GONE
            }
        } else {
            holder.totalBetValueGroup.visibility = View.GONE
        }

        // With a bonus, the main win row is labelled as including the bonus. The optional row
        // shows totalWin minus bonusAmount, e.g. 150 − 20 = 130, and the percentage text reads
        // like "currency (5.0%)".
        if (ticket?.bonusAmount != null) {
            holder.bonusLabel.text = translations.translate("ticket.bonus")
            holder.bonusLabel.visibility = View.VISIBLE

            holder.bonusValue.text = FrenchNumberFormatter.format(ticket?.bonusAmount ?: 0.0, false)
            holder.bonusValue.visibility = View.VISIBLE

            holder.bonusPercentage.text = "$currency (${ticket?.bonusPercentage ?: 0.0}%)"
            holder.bonusPercentage.visibility = View.VISIBLE

            holder.totalWinLabel.text = translations.translate("ticket.total.winwithbonus")
            if (showTotalWin) {
                holder.winWithoutBonusLabel.text = translations.translate("ticket.total.win")
                holder.winWithoutBonusLabel.visibility = View.VISIBLE

                holder.winWithoutBonusValue.text = FrenchNumberFormatter.format(
                    (ticket?.totalWin ?: 0.0) - (ticket?.bonusAmount ?: 0.0), true
                )
                holder.winWithoutBonusValue.visibility = View.VISIBLE

                holder.winWithoutBonusCurrency.text = currency
                holder.winWithoutBonusCurrency.visibility = View.VISIBLE
            } else {
                holder.winWithoutBonusLabel.visibility = View.GONE
                holder.winWithoutBonusValue.visibility = View.GONE
                holder.winWithoutBonusCurrency.visibility = View.GONE
            }
        } else {
            holder.winWithoutBonusLabel.visibility = View.GONE
            holder.winWithoutBonusValue.visibility = View.GONE
            holder.winWithoutBonusCurrency.visibility = View.GONE
            holder.bonusLabel.visibility = View.GONE
            holder.bonusValue.visibility = View.GONE
            holder.bonusPercentage.visibility = View.GONE
            holder.totalWinLabel.text = translations.translate("ticket.total.win")
        }

        // Total win is always shown, as 0 when the ticket or its value is missing.
        holder.totalWinValue.setText(FrenchNumberFormatter.format(ticket?.totalWin ?: 0.0, false))
        holder.totalWinCurrency.text = currency

        // Positions 0 to size−1 map to the steps, and position size stands for resolveDeposit().
        holder.depositSeekbar.max = seekBarSteps.size
        holder.depositSeekbar.setOnSeekBarChangeListener(createSeekBarListener(holder))
        holder.depositSeekbar.isEnabled = enabled

        // updateDepositView replaces the listener set above with a new one while writing
        // defaultDeposit into the field and slider.
        updateDepositView(holder, defaultDeposit)

        // Total taking is shown only on the HR site and only for a positive amount.
        if (LocalConfig.isSite("HR")) {
            if (ticket?.totalTaking != null && ticket!!.totalTaking!! > 0.0) {
                holder.totalTakingLabel.text = translations.translate("ticket.total.taking")
                holder.totalTakingGroup.visibility = View.VISIBLE
                holder.totalTakingValue.text = ticket?.totalTaking?.let { FrenchNumberFormatter.format(it, false) }
                holder.totalTakingCurrency.text = currency
            } else {
                holder.totalTakingGroup.visibility = View.GONE
            }
        }
    }

    /**
     * Whitespace is stripped before parsing, so "1 250" gives 1250.0. Text that does not parse,
     * such as "", "abc" or "12,5", resets the field to defaultDeposit with the watcher detached.
     */
    private fun applyTypedDeposit(holder: DepositHolder) {
        val betValue: Double? = holder.depositInput.text?.filter { it.isWhitespace().not() }?.toString()?.toDoubleOrNull()
        if (betValue != null) {
            // No callback is made when the parsed stake already equals the ticket's total bet
            // value.
            if (ticket?.totalBetValue != betValue) {
                onBetValue(betValue)
            }
        } else {
            holder.depositInput.removeTextChangedListener(textWatcher)
            holder.depositInput.setText(defaultDeposit?.let { FrenchNumberFormatter.format(it, false) })
            holder.depositInput.addTextChangedListener(textWatcher)
        }
    }

    private fun createEditorActionListener(holder: DepositHolder): TextView.OnEditorActionListener {
        // Fires on the Done or Search action, or on an Enter or numpad Enter key event.
        return TextView.OnEditorActionListener { v, actionId, event ->
            if ((actionId == EditorInfo.IME_ACTION_DONE) ||
                (actionId == EditorInfo.IME_ACTION_SEARCH) ||
                (event != null && (event.keyCode == KeyEvent.KEYCODE_ENTER || event.keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER))) {

                if (v == holder.depositInput) {
                    // Detach the focus-lost listener so the deposit is applied only once below.
                    val onFocusLostTextChangeListener = holder.depositInput.onFocusLostTextChange
                    holder.depositInput.setOnFocusLostListener(null)
                    holder.depositInput.clearFocus()
                    // Restored so that a later focus loss, such as a tap elsewhere, still applies
                    // the edited text.
                    holder.depositInput.setOnFocusLostListener(onFocusLostTextChangeListener)
                } else {
                    // For any other view, only its focus is cleared.
                    v.clearFocus()
                }

                applyTypedDeposit(holder)
            }

            // Returning false leaves the event unconsumed, so the default editor handling still
            // runs.
            false
        }
    }
}

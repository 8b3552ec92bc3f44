/*
 * Shows a birth-date form with day, month and year fields and checks whether the entered date
 * belongs to an adult. After inflation, onViewCreated binds the views and then wires the click
 * handler, text watchers, input ranges, theme colors and translated texts, all of which read the
 * lateinit fields set by bindViews. Each edit re-checks whether all three fields hold text and
 * switches the confirm button's look and clickability. A click validates the date, then shows an
 * error toast or passes the adult result to handleVerification, which on success hides the
 * keyboard and calls ageGatingDoneListener.reset().
 */
package eu.tormetor.lib.agegating.ui

import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import com.google.android.material.textfield.TextInputLayout
import melnotro.agegate.AgeGatingPrefs
import melnotro.callbacks2.Resettable
import app.editor.BirthDateValidator
import app.editor.EditTextHelper
import melnotro.resources2.ColorResources
import melnotro.resources2.DrawableResources
import melnotro.resources2.LayoutResources
import melnotro.resources2.ViewIds
import app.translation.TranslationsListModel
import melnotro.agegating.AgeGatingColors as UiThemeModel

/**
 * The constructor supplies the completion callback, the color resource ids and the displayed
 * strings, and all three are read whenever the view is set up or the button is repainted.
 */
class AgeGatingFragment(
    private val ageGatingDoneListener: Resettable,
    private val uiThemeModel: UiThemeModel,
    private val translationsListModel: TranslationsListModel
) : Fragment() {

    /**
     * These views are assigned only in bindViews, so reading any of them before onViewCreated has
     * run throws UninitializedPropertyAccessException.
     */
    private lateinit var confirmButton: Button
    private lateinit var daysEditText: EditText
    private lateinit var monthEditText: EditText
    private lateinit var yearEditText: EditText
    private lateinit var day: TextInputLayout
    private lateinit var month: TextInputLayout
    private lateinit var year: TextInputLayout
    private lateinit var title: TextView
    private lateinit var rootLayout: ConstraintLayout
    /**
     * Starts true and is set to false after the first failed adult check; nothing in this class
     * sets it back, so it records whether any attempt in this fragment instance has failed.
     */
    private var errorToastEnabled = true

    /**
     * isValid is the isAdult result and arrives only after the date passed isValidDate. Example: a
     * first click with an underage date shows the age-limit toast and clears errorToastEnabled; a
     * later click with an adult date still hides the keyboard and calls reset, but skips the
     * preference write.
     */
    private fun handleVerification(isValid: Boolean) {

        if (isValid) {
            // The stored age gating flag is only cleared when no earlier attempt failed
            if (errorToastEnabled) {
                AgeGatingPrefs.instance.setAgeGating(requireContext(), false)
            }
            hideKeyboard()
            ageGatingDoneListener.reset()
        } else {
            showErrorToast()
            errorToastEnabled = false
        }
    }

    /**
     * Runs on every edit of any field and checks only emptiness. Example: "5", "", "1990" leaves
     * the button disabled, and typing any digit into month enables it.
     */
    private fun updateConfirmButton() {
        if (areAllFieldsFilled()) {
            enableConfirmButton()
        } else {
            disableConfirmButton()
        }
    }

    /**
     * Text, hint and underline tint of all three inputs come from uiThemeModel.inputColor(), while
     * the floating hints on the TextInputLayouts use the fixed ColorResources.resourceId rather
     * than the theme model; each id is resolved with a null theme.
     */
    private fun applyThemeColors() {
        title.setTextColor(
            ResourcesCompat.getColor(
                resources,
                uiThemeModel.titleTextColor(),
                null
            )
        )
        daysEditText.setHintTextColor(
            ResourcesCompat.getColor(
                resources,
                uiThemeModel.inputColor(),
                null
            )
        )
        daysEditText.backgroundTintList = ColorStateList.valueOf(
            ResourcesCompat.getColor(
                resources,
                uiThemeModel.inputColor(),
                null
            )
        )
        day.setHintTextColor(
            ColorStateList.valueOf(
                ResourcesCompat.getColor(
                    resources,
                    ColorResources.resourceId,
                    null
                )
            )
        )
        daysEditText.setTextColor(
            ColorStateList.valueOf(
                ResourcesCompat.getColor(
                    resources,
                    uiThemeModel.inputColor(),
                    null
                )
            )
        )
        monthEditText.setHintTextColor(
            ResourcesCompat.getColor(
                resources,
                uiThemeModel.inputColor(),
                null
            )
        )
        monthEditText.backgroundTintList = ColorStateList.valueOf(
            ResourcesCompat.getColor(
                resources,
                uiThemeModel.inputColor(),
                null
            )
        )
        monthEditText.setTextColor(
            ColorStateList.valueOf(
                ResourcesCompat.getColor(
                    resources,
                    uiThemeModel.inputColor(),
                    null
                )
            )
        )
        month.setHintTextColor(
            ColorStateList.valueOf(
                ResourcesCompat.getColor(
                    resources,
                    ColorResources.resourceId,
                    null
                )
            )
        )
        yearEditText.setHintTextColor(
            ResourcesCompat.getColor(
                resources,
                uiThemeModel.inputColor(),
                null
            )
        )
        yearEditText.backgroundTintList = ColorStateList.valueOf(
            ResourcesCompat.getColor(
                resources,
                uiThemeModel.inputColor(),
                null
            )
        )
        yearEditText.setTextColor(
            ColorStateList.valueOf(
                ResourcesCompat.getColor(
                    resources,
                    uiThemeModel.inputColor(),
                    null
                )
            )
        )
        year.setHintTextColor(
            ColorStateList.valueOf(
                ResourcesCompat.getColor(
                    resources,
                    ColorResources.resourceId,
                    null
                )
            )
        )
        rootLayout.setBackgroundColor(
            ResourcesCompat.getColor(
                resources,
                uiThemeModel.backgroundColor(),
                null
            )
        )
    }

    /**
     * Passes fixed bounds per field to EditTextHelper: month 1..12, day 1..31, year 1880..2300.
     * The day bound does not depend on the month, so a pair such as day 31 with month 4 can still
     * be typed and is left to the click handler's isValidDate call.
     */
    private fun setInputRanges() {
        EditTextHelper.applyNumberRangeFilter(monthEditText, IntRange(1, 12))
        EditTextHelper.applyNumberRangeFilter(daysEditText, IntRange(1, 31))
        EditTextHelper.applyNumberRangeFilter(yearEditText, IntRange(1880, 2300))
    }

    /**
     * The hints go on the TextInputLayouts, not on the EditTexts, so the labels float above the
     * fields.
     */
    private fun applyTranslations() {
        title.text = translationsListModel.getTitleText()
        confirmButton.text = translationsListModel.getConfimButtonText()
        day.hint = translationsListModel.getDay()
        month.hint = translationsListModel.getMonth()
        year.hint = translationsListModel.getYear()
    }

    /**
     * Shown when the date fails isValidDate, whereas showErrorToast is shown when the date is
     * valid but isAdult returns false.
     */
    private fun showDateError() {
        Toast.makeText(context, translationsListModel.getInsertErrorText(), Toast.LENGTH_SHORT).show()
    }

    private fun showErrorToast() {
        Toast.makeText(context, translationsListModel.getAgeLimitErrorText(), Toast.LENGTH_SHORT).show()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(LayoutResources.resourceId, container, false)
    }

    /**
     * bindViews must run first, since every following setup call reads the view fields it assigns.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)

        setupConfirmClick()
        addTextWatchers()
        setInputRanges()
        applyThemeColors()
        applyTranslations()
    }

    private fun addTextWatchers() {
        EditTextHelper.addTextChangeCallback(daysEditText) { updateConfirmButton() }
        EditTextHelper.addTextChangeCallback(monthEditText) { updateConfirmButton() }
        EditTextHelper.addTextChangeCallback(yearEditText) { updateConfirmButton() }
    }

    /**
     * Each lookup is cast to a concrete widget type, so a layout missing one of these ids or using
     * another widget type fails here with an exception.
     */
    private fun bindViews(view: View) {
        confirmButton = view.findViewById<View>(ViewIds.confirmButtonId) as Button
        daysEditText = view.findViewById<View>(ViewIds.daysEditTextId) as EditText
        monthEditText = view.findViewById<View>(ViewIds.monthEditTextId) as EditText
        yearEditText = view.findViewById<View>(ViewIds.yearEditTextId) as EditText
        day = view.findViewById<View>(ViewIds.dayInputId) as TextInputLayout
        month = view.findViewById<View>(ViewIds.monthInputId) as TextInputLayout
        year = view.findViewById<View>(ViewIds.yearInputId) as TextInputLayout
        title = view.findViewById<View>(ViewIds.titleId) as TextView
        rootLayout = view.findViewById<View>(ViewIds.rootLayoutId) as ConstraintLayout
    }

    /**
     * Hides the soft keyboard for whichever view has focus in the host activity.
     */
    private fun hideKeyboard() {
        val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val windowToken = activity?.currentFocus?.windowToken
        imm.hideSoftInputFromWindow(windowToken, 0)
    }

    /**
     * The isClickable guard means that once the button is disabled, further edits that leave a
     * field empty skip reapplying the DrawableResources background and the disabled text color.
     */
    private fun disableConfirmButton() {
        if (confirmButton.isClickable) {
            confirmButton.isClickable = false
            confirmButton.background = ResourcesCompat.getDrawable(
                resources,
                DrawableResources.resourceId,
                null
            )
            confirmButton.setTextColor(
                ResourcesCompat.getColor(
                    resources,
                    uiThemeModel.disabledButtonTextColor(),
                    null
                )
            )
        }
    }

    /**
     * Unlike disableConfirmButton this has no guard, so it repaints on every edit while all fields
     * are filled, and it replaces the background drawable with a plain color.
     */
    private fun enableConfirmButton() {
        confirmButton.isClickable = true
        confirmButton.setBackgroundColor(
            ResourcesCompat.getColor(
                resources,
                uiThemeModel.buttonBackgroundColor(),
                null
            )
        )
        confirmButton.setTextColor(
            ResourcesCompat.getColor(
                resources,
                uiThemeModel.buttonTextColor(),
                null
            )
        )
    }

    /**
     * A field counts as filled once it holds at least one character; whether that text is a number
     * is not checked here.
     */
    private fun areAllFieldsFilled(): Boolean {
        return daysEditText.text.isNotEmpty() &&
                monthEditText.text.isNotEmpty() &&
                yearEditText.text.isNotEmpty()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Clickability is set only by the text watchers, so the handler checks again that all fields
     * are filled and does nothing if any is empty. isValidDate runs first and isAdult only on a
     * date it accepted, each on a new BirthDateValidator.
     */
    private fun setupConfirmClick() {
        confirmButton.setOnClickListener {

            if (daysEditText.text.isNotEmpty() && monthEditText.text.isNotEmpty() && yearEditText.text.isNotEmpty()) {
                val days = daysEditText.text.toString()
                val month = monthEditText.text.toString()
                val year = yearEditText.text.toString()

                if (BirthDateValidator().isValidDate(days, month, year)) {
                    val isVerify = BirthDateValidator().isAdult(days, month, year)
                    handleVerification(isVerify)
                } else {
                    showDateError()
                }
            }
        }
    }
}

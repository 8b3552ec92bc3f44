/*
 * Holds the drawable resource ids of the betslip buttons and snackbars in one object, so callers
 * read them as properties instead of reaching into R.drawable. Each value is only an Int id, not a
 * loaded drawable; a caller still resolves it through resources or an image API. The @DrawableRes
 * marks let Android lint flag a value passed where another kind of resource id is expected.
 */
package melnotro.executor

import androidx.annotation.DrawableRes
import cz.pelvalin.fortuna.ro.R

/** The icons of the betslip buttons and snackbars, by the names they use. */
object ButtonIcons {
    /**
     * Being properties of an object, these vals are set once, when the object is first accessed,
     * and every read after that returns the same id.
     */
    @DrawableRes
    val defaultRowIcon: Int = R.drawable.core_button_default_row_icon
    @DrawableRes
    val SHARE: Int = R.drawable.core_button_share
    @DrawableRes
    val RECREATE: Int = R.drawable.core_button_recreate
    @DrawableRes
    val DETAIL: Int = R.drawable.core_button_detail
    @DrawableRes
    val snackbarPositiveQr: Int = R.drawable.core_button_snackbar_positive_qr
    @DrawableRes
    val snackbarPositive: Int = R.drawable.core_button_snackbar_positive
    @DrawableRes
    val snackbarNegative: Int = R.drawable.core_button_snackbar_negative
    @DrawableRes
    val resultIcon: Int = R.drawable.core_button_result_icon
    @DrawableRes
    val qrThirdRowIcon: Int = R.drawable.core_button_qr_third_row_icon
    @DrawableRes
    val qrSecondRowIcon: Int = R.drawable.core_button_qr_second_row_icon
    @DrawableRes
    val qrFirstRowIcon: Int = R.drawable.core_button_qr_first_row_icon
    @DrawableRes
    val icPropertiesForFortunaIcons: Int = R.drawable.core_button_ic_properties_for_fortuna_icons
    @DrawableRes
    val icFlagSlashForFortunaIcons: Int = R.drawable.core_button_ic_flag_slash_for_fortuna_icons
    @DrawableRes
    val icFlagForFortunaIcons: Int = R.drawable.core_button_ic_flag_for_fortuna_icons
    @DrawableRes
    val icArrowDownForFortunaIcons: Int = R.drawable.core_button_ic_arrow_down_for_fortuna_icons
    @DrawableRes
    val empty: Int = R.drawable.core_button_empty
    @DrawableRes
    val dropdownArrow: Int = R.drawable.core_button_dropdown_arrow
    @DrawableRes
    val conditionNotMet: Int = R.drawable.core_button_condition_not_met
    @DrawableRes
    val conditionMet: Int = R.drawable.core_button_condition_met
    @DrawableRes
    val combinedSettingsIcon: Int = R.drawable.core_button_combined_settings_icon
    @DrawableRes
    val close: Int = R.drawable.core_button_close
    /**
     * Adding an icon means adding another annotated val here that points at a drawable of the
     * resources.
     */
    @DrawableRes
    val bonusDetailIcon: Int = R.drawable.core_button_bonus_detail_icon
}

package melnotro.executor

import androidx.annotation.StringRes
import cz.pelvalin.fortuna.ro.R

/** String resources of the betslip theme. */
object ThemeResources {
    @StringRes
    val multiplierFormat: Int = R.string.core_multiplier_format
}

/*
 * Maps a Jalvedor error result to a toast. Only IMPORT_TICKET_NOT_ACTIVE shows anything:
 * translated error text in white on the error background, placed above the toast anchor. Every
 * other result is ignored without any message.
 */
package cz.pelvalin.fortuna.activities.base

import androidx.core.content.ContextCompat
import cz.pelvalin.fortuna.ro.R
import cz.pelvalin.fortuna.widgets.FtnToast
import fortuna.core.jalvedor.domain.JalvedorRepository.JalvedorErrorResult

internal suspend fun NavigationActivity<*>.showJalvedorErrorToast(
    result: JalvedorErrorResult
) {
    when (result) {
        JalvedorErrorResult.IMPORT_TICKET_NOT_ACTIVE -> {
            FtnToast.create(
                this,
                translationsRepository.translate("betsys.invoker.errorcode", 73),
                Pair(
                    ContextCompat.getColor(this, R.color.white),
                    ContextCompat.getColor(this, R.color.toastErrorBg)
                ),
            ).show(binding.toastAnchor, aboveAnchor = true)
        }
        else -> {}
    }
}

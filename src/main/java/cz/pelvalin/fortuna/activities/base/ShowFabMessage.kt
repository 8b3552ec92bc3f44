/*
 * Shows a non-blank message as a toast on the legacy FAB or on the ticket FAB container, chosen by
 * the persisted setting, and anchors it only if that view is visible.
 */
package cz.pelvalin.fortuna.activities.base

import android.view.View
import androidx.core.view.isVisible
import cz.pelvalin.fortuna.widgets.FtnToast

internal suspend fun NavigationActivity<*>.showFabMessage(message: CharSequence?) {
    val view: View = if (persistentData.isLegacyFabEnabled()) {
        binding.fab
    } else {
        binding.ticketFabContainer.root
    }

    if (!message.isNullOrBlank()) {
        FtnToast.create(view.context, message)
            .show(view, anchorToActionButtonIfVisible = view.isVisible)
    }
}

/*
 * Returns a composable that draws JalvedorFab only when fabData is non-null; tapping a kind opens
 * the tickets screen for that kind.
 */
package cz.pelvalin.fortuna.activities.base

import androidx.compose.runtime.Composable
import cz.pelvalin.fortuna.utils.navigation.Navigation
import fortuna.core.jalvedor.ui.JalvedorFab
import melnotro.jalvedor.JalvedorData as JalvedorFabData

internal fun setupFabContent(
    fabData: JalvedorFabData?,
    activity: NavigationActivity<*>
): @Composable () -> Unit = {
    fabData?.let {
        JalvedorFab(it) { kind -> Navigation.openTickets(activity, kind) }
    }
}

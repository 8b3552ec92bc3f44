/*
 * Builds a callback that, on each call, launches setAutoAccept(false) on Dispatchers.Default in
 * the repository's scope.
 */
package cz.pelvalin.fortuna.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal fun CombinedJalvedorRepository.updater(): () -> Unit =
    { launch(Dispatchers.Default) { updaterSetAutoAccept() } }

/*
 * Adapts a plain pin callback to a suspending handler that takes a scope, and the scope goes
 * unused.
 */
package fortuna.feature.live.ui

import kotlinx.coroutines.CoroutineScope

internal class ToolbarExtraPinClicked(
    private val pinClicked: () -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        pinClicked()
    }
}

/*
 * Pushes each emitted widget list into PlayViewModel's state: the menu is visible only for a
 * non-empty list, and each widget becomes a UI item.
 */
package fortuna.feature.menu.presentation

import melnotro.link.LinkItem as Widget
import kotlinx.coroutines.flow.FlowCollector

internal class ItemsCollector(private val viewModel: PlayViewModel) :
    FlowCollector<List<Widget>> {
    override suspend fun emit(value: List<Widget>) = with(viewModel) {
        stateFlow.value = stateFlow.value.copy(
            visible = value.isNotEmpty(),
            items = value.map { it.toUiItem() },
        )
    }
}

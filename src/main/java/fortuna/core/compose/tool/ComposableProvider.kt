package fortuna.core.compose.tool

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import melnotro.lifecycle2.StatefulItems

/**
 * This is abstraction that provides a composable for a key.
 * It creates the state for the key and describes how to render that state.
 */
interface ComposableProvider<Type, State> : StatefulItems<Type, State> {
    @Composable
    fun compose(
        key: Type,
        modifier: Modifier = Modifier,
    ) {
        // A new state is created from the key each time compose runs, then handed straight to
        // renderState.
        val state = createState(
            key = key,
        )
        renderState(
            state = state,
            modifier = modifier,
        )
    }

    /**
     * Implementations only draw the given state. Creating it is left to StatefulItems.
     */
    @Composable
    fun renderState(
        state: State,
        modifier: Modifier,
    )
}

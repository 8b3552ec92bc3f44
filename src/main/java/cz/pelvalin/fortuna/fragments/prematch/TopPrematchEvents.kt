/*
 * Renders a top prematch events section from TopPrematchEventsViewModel's state, which is
 * collected with lifecycle awareness so updates stop while the lifecycle is below started. Nothing
 * is drawn while isVisible is false. Otherwise a header with the state's title is shown, followed
 * by a shimmer or the event tabs with openSport as the click handler.
 */
package cz.pelvalin.fortuna.fragments.prematch

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import cz.pelvalin.fortuna.viewmodel.TopPrematchEventsViewModel
import fortuna.core.live.ui.LiveEventsShimmer
import fortuna.feature.home.ui.SectionHeader
import org.koin.androidx.compose.koinViewModel

@Composable
fun TopPrematchEvents(
    modifier: Modifier,
) {
    val viewModel: TopPrematchEventsViewModel = koinViewModel()
    val state = viewModel.state.collectAsStateWithLifecycle().value
    val topEvents = state.tabs
    if (state.isVisible) {
        Column(
            modifier = modifier
        ) {
            SectionHeader(
                Modifier
                    .fillMaxWidth()
                    .padding(top = 4.dp),
                state.title
            )
            // A null tabs value shows the loading shimmer, while a non-null list, even an empty
            // one, goes to PrematchEventsContent.
            if (topEvents == null) {
                LiveEventsShimmer()
            } else {
                PrematchEventsContent(
                    Modifier.fillMaxWidth(),
                    topEvents,
                    viewModel::openSport,
                )
            }
        }
    }
}

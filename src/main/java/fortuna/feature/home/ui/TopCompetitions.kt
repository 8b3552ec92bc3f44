/*
 * Renders a home-screen section of top competitions from a view model's state stream.
 * TopCompetitions collects that state and draws TopCompetitionsWidget only once a state has
 * arrived whose isVisible is true. The widget shows the title above a horizontally snapping row of
 * cards, and tapping a card hands that competition back to the view model's openCompetition.
 */
package fortuna.feature.home.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.SubcomposeAsyncImage
import coil.compose.SubcomposeAsyncImageContent
import fortuna.feature.home.presentation.CompetitionViewModel
import dev.chrisbanes.snapper.ExperimentalSnapperApi
import dev.chrisbanes.snapper.rememberSnapperFlingBehavior
import melnotro.theme.Theme
import org.koin.androidx.compose.koinViewModel

@Composable
fun TopCompetitions(viewModel: CompetitionViewModel = koinViewModel(), modifier: Modifier = Modifier) {
    // With initialValue null, nothing is drawn until the flow emits; collection also pauses while
    // the lifecycle is below STARTED, the default minimum.
    val state by viewModel.state.collectAsStateWithLifecycle(initialValue = null)
    state?.let {
        // Comparing against true hides the section when isVisible is false and also when it is
        // null.
        if (it.isVisible == true) {
            TopCompetitionsWidget(
                modifier = modifier,
                title = it.title,
                competitions = it.competitions,
                onCompetition = viewModel::openCompetition
            )
        }
    }
}

@OptIn(ExperimentalSnapperApi::class)
@Composable
private fun TopCompetitionsWidget(
    modifier: Modifier,
    title: String,
    competitions: List<CompetitionViewModel.State.Competition>,
    onCompetition: (CompetitionViewModel.State.Competition) -> Unit
) {
    // This one list state is shared by the LazyRow and the snapper fling behaviour, so a fling
    // settles with an item aligned to the snap position.
    val listState = rememberLazyListState()
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        SectionHeader(text = title)
        LazyRow(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 10.dp, bottom = 16.dp),
            state = listState,
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            flingBehavior = rememberSnapperFlingBehavior(listState)
        ) {
            // Each competition is added as a separate item with no key, so items are tracked by
            // their position in the list.
            competitions.forEach { competition ->
                item {
                    Card(
                        shape = RoundedCornerShape(12.dp),
                        colors = CardDefaults.cardColors(containerColor = Theme.colors.surface),
                        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
                    ) {
                        Row(
                            modifier = Modifier
                                .clickable {
                                    onCompetition(competition)
                                }
                                .padding(vertical = 20.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The logo loads asynchronously from pictureUrl at a fixed 32dp height
                            // and at least 42dp wide, with the 8dp start padding taken inside that
                            // width; Fit keeps its aspect ratio, and the null description leaves
                            // the title text to carry the meaning for screen readers.
                            SubcomposeAsyncImage(
                                model = competition.pictureUrl,
                                contentDescription = null,
                                modifier = Modifier
                                    .height(32.dp)
                                    .widthIn(min = 42.dp)
                                    .padding(start = 8.dp),
                                contentScale = ContentScale.Fit
                            ) {
                                // Only the image's current painter is drawn here; no separate
                                // loading or error content is supplied.
                                SubcomposeAsyncImageContent()
                            }
                            // The 16dp horizontal padding separates the title from the logo and
                            // from the card's end edge.
                            Text(
                                modifier = Modifier.padding(horizontal = 16.dp),
                                text = competition.title,
                                color = Theme.colors.textPrimary,
                                fontWeight = FontWeight.Bold,
                                style = Theme.typography.body
                            )
                        }
                    }
                }
            }
        }
    }
}

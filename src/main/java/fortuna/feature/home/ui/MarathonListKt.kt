/*
 * Renders the home screen's marathons section from the view model's state, collected so that
 * updates pause while the lifecycle is below STARTED. Nothing is drawn unless the state marks the
 * widget visible. Then a section header is followed by one full-width card or a horizontal
 * carousel. Tapping any card passes the clicked marathon's value to openMarathon.
 */
package fortuna.feature.home.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import fortuna.core.compose.ui.Carousel
import fortuna.core.test.TestingTagsEnum
import fortuna.feature.home.presentation.MarathonListViewModel

import org.koin.androidx.compose.koinViewModel

@Composable
fun MarathonList(viewModel: MarathonListViewModel = koinViewModel()) {
    val state by viewModel.state.collectAsStateWithLifecycle()

    if (state.isWidgetVisible) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .testTag(TestingTagsEnum.HomepageBettingMarathons.text),
        ) {
            SectionHeader(text = state.sectionName)

            val marathons = state.marathons
            // Exactly one marathon gets a padded full-width card instead of a one-page carousel.
            // An empty list falls to the carousel branch with zero pages.
            if (marathons.size == 1) {
                Marathon(
                    modifier = Modifier
                        .padding(8.dp)
                        .fillMaxWidth(),
                    marathon = marathons.first(),
                    onMarathonClicked = { viewModel.openMarathon(it.value) },
                )
            } else {
                // Each page index reads marathons directly, so pageCount must stay equal to the
                // list size.
                Carousel(
                    modifier = Modifier
                        .padding(top = 8.dp)
                        .fillMaxWidth(),
                    itemSpacing = 16.dp,
                    contentPadding = PaddingValues(horizontal = 24.dp),
                    pageCount = marathons.size,
                    autoScrollEnabled = false,
                    snapDistance = 1,
                ) { _, index ->
                    Marathon(
                        modifier = Modifier,
                        marathon = marathons[index],
                        onMarathonClicked = { viewModel.openMarathon(it.value) },
                    )
                }
            }
        }
    }
}

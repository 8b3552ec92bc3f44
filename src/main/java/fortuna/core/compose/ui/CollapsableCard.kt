/*
 * Renders a card whose clickable header toggles a body open and closed, with an optional info
 * button that reveals an info section above the body. Two saved flags drive everything:
 * cardExpanded, seeded from state.isExpandedByDefault, and infoVisible, which starts false. The
 * header click and the info button both change these flags, and the nested AnimatedVisibility
 * blocks read them to show or hide the body and the info. Expanding from the header also launches
 * a coroutine that waits briefly, then asks for the card to be brought into view.
 */
package fortuna.core.compose.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardElevation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import melnotro.resources.Drawables
import fortuna.core.compose.state.CollapsableCardState
import fortuna.core.compose.theme.AppTheme
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import androidx.compose.foundation.shape.RoundedCornerShape

@Composable
fun CollapsableCard(
    modifier: Modifier = Modifier,
    state: CollapsableCardState,
    elevation: CardElevation = CardDefaults.cardElevation(),
    info: @Composable () -> Unit,
    content: @Composable () -> Unit,
) {
    var infoVisible: Boolean by rememberSaveable { mutableStateOf(false) }
    // The default is read only on first composition; rememberSaveable then keeps the saved value,
    // so a later change to state.isExpandedByDefault does not reset it.
    var cardExpanded: Boolean by rememberSaveable {
        mutableStateOf(state.isExpandedByDefault)
    }
    // The requester is attached to the Card's modifier, so bringIntoView targets the whole card
    // rather than just the header.
    val bringIntoViewRequester = remember { BringIntoViewRequester() }
    val coroutineScope = rememberCoroutineScope()

    Card(
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = AppTheme.colors.cardContainer),
        elevation = elevation,
        modifier = modifier
            .bringIntoViewRequester(bringIntoViewRequester),
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(AppTheme.colors.cardBackground),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier
                    .clickable {
                        // Collapsing while the info is shown also hides the info, so the next
                        // expand shows only the content. For example, expanded=true and info=true
                        // become expanded=false and info=false after one click.
                        if (cardExpanded && infoVisible) infoVisible = !infoVisible
                        cardExpanded = !cardExpanded
                        // The scroll request is made only when expanding, never when collapsing.
                        if (cardExpanded) {
                            coroutineScope.launch {
                                // The 100 ms wait runs before the request, giving the expanding
                                // body time to start laying out.
                                delay(100L)
                                bringIntoViewRequester.bringIntoView()
                            }
                        }
                    }
                    .padding(horizontal = 16.dp, vertical = 12.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = state.label,
                    modifier = Modifier.weight(1f),
                    color = AppTheme.colors.cardContent,
                    fontWeight = FontWeight.Bold,
                    style = AppTheme.typography.cardTitle,
                )
                // infoVisible can only become true through this button, so when the button is
                // hidden the info section never appears.
                if (state.isInfoButtonVisible) {
                    // Tapping info on a collapsed card also expands it, so the info can be seen.
                    // Collapsed with info hidden becomes expanded with info shown, and expanded
                    // with info shown becomes expanded with info hidden. This path does not
                    // request bring-into-view.
                    InfoButton(
                        modifier = Modifier
                            .size(24.dp)
                            .padding(3.dp),
                        isHighlighted = infoVisible,
                        onClick = {
                            if (!infoVisible && !cardExpanded) {
                                cardExpanded = true
                            }
                            infoVisible = !infoVisible
                        },
                    )
                    Spacer(Modifier.width(8.dp))
                }
                // The icon mirrors cardExpanded, showing collapse while open and expand while
                // closed, and it has no content description.
                Icon(
                    painter = painterResource(
                        id = if (cardExpanded) {
                            Drawables.ic_collapse
                        } else {
                            Drawables.ic_expand
                        },
                    ),
                    null,
                    modifier = Modifier
                        .size(24.dp)
                        .padding(3.dp)
                        .align(Alignment.CenterVertically),
                    tint = AppTheme.colors.cardContent,
                )
            }
            // The outer visibility gates both info and content, so info shows only while the card
            // is expanded.
            AnimatedVisibility(visible = cardExpanded) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The info animates on its own above the content without collapsing the body.
                    AnimatedVisibility(visible = infoVisible) {
                        info()
                    }
                    content()
                }
            }
        }
    }
}

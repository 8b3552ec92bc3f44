/*
 * Lays out a fixed loading skeleton for an offer tab from rounded boxes that each carry the
 * shimmer modifier, and takes no parameters, state or data. A strip of ten pill shapes sits above
 * six identical cards. Each card splits into a left half holding two bars and a right half holding
 * three columns of two bars each. All sizes are constants, so every call draws the same layout.
 */
package fortuna.feature.live.ui

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import melnotro.compose.shimmer
import fortuna.core.compose.theme.AppTheme

@Composable
fun ShimmerOfferTab() {
    Column(
        modifier = Modifier.fillMaxHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 8.dp, top = 12.dp, end = 0.dp, bottom = 12.dp)
                .horizontalScroll(rememberScrollState(), enabled = false),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            repeat(10) {
                // The 20dp corner radius is more than half the 32dp height, so Compose scales the
                // corners down and the pill ends come out fully round. clip comes before shimmer
                // so that the shimmer is drawn only inside the rounded outline.
                Box(
                    modifier = Modifier
                        .height(32.dp)
                        .width(80.dp)
                        .clip(RoundedCornerShape(20.dp))
                        .shimmer(),
                )
                Spacer(modifier = Modifier.width(6.dp))
            }
            Spacer(modifier = Modifier.height(20.dp))
        }

        repeat(6) {
            // The Card has no width modifier. The Row inside has weighted children, and a Row with
            // weights and a bounded maximum width takes that full width, so each card still spans
            // the screen minus its 8dp side padding.
            Card(
                modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
                shape = RoundedCornerShape(8.dp),
                colors = CardDefaults.cardColors(
                    containerColor = AppTheme.colors.cardBackground,
                ),
                elevation = CardDefaults.cardElevation(defaultElevation = 4.dp),
            ) {
                // Both groups have weight 1, so they share the width left after the 6dp spacer
                // equally. Each half then loses 8dp of padding on each side.
                Row(
                    modifier = Modifier.padding(horizontal = 8.dp, vertical = 8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.SpaceEvenly,
                        modifier = Modifier
                            .padding(horizontal = 8.dp)
                            .weight(1f),
                    ) {
                        // Weights 5 and 3 split the left group 5/8 to 3/8. For example, 160dp of
                        // space gives this bar 100dp and the next slot 60dp.
                        Row(
                            modifier = Modifier
                                .height(12.dp)
                                .weight(5f),
                            horizontalArrangement = Arrangement.Center,
                        ) {
                            Box(
                                modifier = Modifier
                                    .fillMaxHeight()
                                    .fillMaxWidth()
                                    .clip(RoundedCornerShape(20.dp))
                                    .shimmer(),
                            )
                        }
                        Row(
                            modifier = Modifier
                                .height(12.dp)
                                .weight(3f),
                            horizontalArrangement = Arrangement.Center,
                        ) {
                            // This bar fills 70% of its slot and is centred in it, so a 60dp slot
                            // shows a 42dp bar.
                            Box(
                                modifier = Modifier
                                    .fillMaxHeight()
                                    .fillMaxWidth(0.7f)
                                    .clip(RoundedCornerShape(20.dp))
                                    .shimmer(),
                            )
                        }
                        // A zero-width spacer that is 20dp tall. It raises the left group's height
                        // from the 12dp bars to 20dp, and the bars stay vertically centred.
                        Spacer(modifier = Modifier.height(20.dp))
                    }
                    Spacer(modifier = Modifier.width(6.dp))
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.SpaceAround,
                        modifier = Modifier
                            .padding(horizontal = 8.dp)
                            .weight(1f),
                    ) {
                        // Each of the three columns has weight 1, so each gets a third of the
                        // right half.
                        repeat(3) {
                            Column(
                                verticalArrangement = Arrangement.spacedBy(
                                    space = 4.dp,
                                    alignment = Alignment.Top,
                                ),
                                horizontalAlignment = Alignment.CenterHorizontally,
                                modifier = Modifier.weight(1f),
                            ) {
                                Row(
                                    modifier = Modifier.height(12.dp),
                                    horizontalArrangement = Arrangement.Center,
                                ) {
                                    // fillMaxWidth(0.9f) reads the column's width through the
                                    // wrapping Row. The bar is therefore 90% of the column and is
                                    // centred by CenterHorizontally. The second bar is a fixed
                                    // 40dp.
                                    Box(
                                        modifier = Modifier
                                            .fillMaxHeight()
                                            .fillMaxWidth(0.9f)
                                            .clip(RoundedCornerShape(20.dp))
                                            .shimmer(),
                                    )
                                }
                                Row(
                                    modifier = Modifier.height(12.dp),
                                    horizontalArrangement = Arrangement.Center,
                                ) {
                                    Box(
                                        modifier = Modifier
                                            .fillMaxHeight()
                                            .width(40.dp)
                                            .clip(RoundedCornerShape(20.dp))
                                            .shimmer(),
                                    )
                                }
                                // With spacedBy(4.dp) between items, each column is 12 + 4 + 12 +
                                // 4 + 20 = 52dp tall. That makes it the tallest element in the
                                // card row.
                                Spacer(modifier = Modifier.height(20.dp))
                            }
                        }
                    }
                }
            }
        }
    }
}

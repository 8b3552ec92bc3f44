/*
 * Renders one row of the live sport list by index. A league becomes a header with its sport icon,
 * and a match becomes an elevated card whose content is built from cardHeight and the match. Any
 * other item draws nothing. The list, icon resolver and card height are fixed at construction.
 * Change flags for scope and index are folded into dirty before any item is read.
 */
package fortuna.feature.live.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import fortuna.core.test.TestingTagsEnum
import androidx.compose.runtime.internal.composableLambda
import app.bitmap.IdResolver
import androidx.compose.foundation.lazy.LazyItemScope
import melnotro.livemodel.Item
import androidx.compose.material3.CardDefaults
import androidx.compose.foundation.shape.RoundedCornerShape
import melnotro.theme.FortunaTheme
import androidx.compose.ui.unit.dp

class SportPageItemContent(
    private val items: List<Item>,
    private val iconProvider: IdResolver,
    private val cardHeight: Int,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int,
    ) {
        // Bits already set in changed are kept. Only an empty slot makes the composer compare,
        // giving 4 or 2 for the scope and 32 or 16 for the index. Example: with changed = 0 and
        // neither changed, dirty becomes 2 or 16 = 18.
        var dirty = changed
        if ((changed and 14) == 0) {
            dirty = changed or if (composer.changed(scope)) 4 else 2
        }
        if ((changed and 112) == 0) {
            dirty = dirty or if (composer.changed(index)) 32 else 16
        }
        // The row is skipped only when the masked flags equal 146 and the composer allows
        // skipping.
        if ((dirty and 731) == 146) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        if (isTraceInProgress()) {
            traceEventStart(-632812321, dirty, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:144)")
        }
        // index must lie within items, or this throws IndexOutOfBoundsException.
        val item = items[index]
        if (item is Item.League) {
            // Each branch opens and closes its own group with a distinct key, so the composer can
            // tell the branches apart when a row changes kind.
            composer.startReplaceableGroup(1189422452)
            LiveLeagueHeader(
                modifier =
                    Modifier
                        .background(FortunaTheme.getColors(composer, FortunaTheme.`$stable`).sectionBackground())
                        .padding(start = 8.dp, end = 8.dp)
                        .testTag(TestingTagsEnum.FentaLioLeagueName.text),
                icon = iconProvider.resolveId(item.sportId),
                league = item.name,
                composer = composer,
                changed = 0,
                mask = 0,
            )
            composer.endReplaceableGroup()
        } else {
            if (item is Item.Match) {
                composer.startReplaceableGroup(1189422961)
                val match = item
                // The background comes before the padding, so the section colour also fills the 8
                // dp side margins and, for the last match, the 8 dp bottom margin.
                val modifier =
                    Modifier
                        .background(FortunaTheme.getColors(composer, FortunaTheme.`$stable`).sectionBackground())
                        .padding(start = 8.dp, end = 8.dp, bottom = if (match.isLast) 8.dp else 0.dp)
                        .testTag(TestingTagsEnum.FentaLioLeagueMatches.text)
                // Only the last match of a league gets rounded bottom corners.
                val shape =
                    RoundedCornerShape(
                        bottomEnd = if (!match.isLast) 0.dp else 8.dp,
                        bottomStart = if (match.isLast) 8.dp else 0.dp,
                    )
                // The card has 4 dp default elevation, no border and the theme card background.
                // Its content is a tracked composable lambda built from cardHeight and this match.
                Card(
                    modifier = modifier,
                    shape = shape,
                    colors =
                        CardDefaults.cardColors(
                            containerColor = FortunaTheme.getColors(composer, FortunaTheme.`$stable`).cardBackground(),
                            composer = composer,
                            changed = CardDefaults.`$stable` shl 12,
                            mask = 14,
                        ),
                    elevation =
                        CardDefaults.cardElevation(
                            defaultElevation = 4.dp,
                            composer = composer,
                            changed = CardDefaults.`$stable` shl 18 or 6,
                            mask = 62,
                        ),
                    border = null,
                    content =
                        composableLambda(
                            composer = composer,
                            key = -1772151231,
                            tracked = true,
                            block = SportPageMatchCard(cardHeight, match),
                        ),
                    composer = composer,
                    changed = 196608,
                    mask = 16,
                )
                composer.endReplaceableGroup()
            } else {
                // Items that are neither a league nor a match still open and close an empty group
                // with their own key.
                composer.startReplaceableGroup(1189424649)
                composer.endReplaceableGroup()
            }
        }
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}

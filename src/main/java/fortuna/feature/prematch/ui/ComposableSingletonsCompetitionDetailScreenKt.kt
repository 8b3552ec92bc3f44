/*
 * Holds two singleton composable lambdas for a competition detail screen. The first renders a
 * retry widget and then a loading widget through a WidgetRenderer. The second builds a fixed
 * sample CompetitionDetailState and hands it to CompetitionDetailScreenInternalForward. That
 * sample data goes from two filter lists, a league info and three matches into one MatchesState,
 * which is the only content entry. The lambdas share no state, and the only ordering they keep is
 * that each guarded traceEventStart is matched by a guarded traceEventEnd.
 */
package fortuna.feature.prematch.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.res.painterResource
import fortuna.core.prematch.presentation.model.PrematchMatch
import competition.ui.CompetitionDetailState
import competition.ui.CompetitionFilter
import melnotro.competition.CompetitionHeader
import melnotro.composeui.WidgetRenderer
import melnotro.icon.ImageSource
import melnotro.odds2.OddBetParams
import melnotro.odds2.OddButtonState
import melnotro.odds2.OddMatrixState
import melnotro.resources.Drawables
import kotlinx.collections.immutable.persistentListOf

/**
 * The fields are initialized once, when the object is first accessed, so every caller gets the
 * same lambda instances instead of new ones on each composition.
 */
internal object ComposableSingletonsCompetitionDetailScreenKt {
    /**
     * composableLambdaInstance returns a ComposableLambda, and the unchecked cast exposes it as a
     * plain function of renderer, composer and changed flags so callers can invoke it directly.
     */
    @Suppress("UNCHECKED_CAST")
    val toolbarActionsLambda: (WidgetRenderer, Composer, Int) -> Unit =
        composableLambdaInstance(
            -1891931847,
            false,
        ) { widgetRenderer: WidgetRenderer, composer: Composer, i: Int ->
            if (isTraceInProgress()) {
                // The key matches the one given to composableLambdaInstance, so trace events line
                // up with this lambda, and the label string only appears in the trace.
                traceEventStart(
                    -1891931847,
                    i,
                    -1,
                    "fortuna.feature.prematch.ui.ComposableSingletons\$CompetitionDetailScreenKt.lambda-1.<anonymous> (CompetitionDetailScreen.kt:117)",
                )
            }
            // Retry is rendered before loading, and both calls pass the same composer and flag
            // value 8. This lambda never consults composer.skipping, so its body runs every time
            // it is invoked.
            widgetRenderer.renderRetry(composer, 8)
            widgetRenderer.renderLoading(composer, 8)
            // Tracing is checked again instead of remembered, so the end event is emitted only if
            // tracing is active at this point.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } as (WidgetRenderer, Composer, Int) -> Unit

    /**
     * Worked example of the skip test below: with i = 2, 2 and 11 equals 2, so when
     * composer.skipping is true the body is skipped. With i = 3 the masked value is 3, which is
     * not 2, so the body runs even while skipping is allowed.
     */
    @Suppress("UNCHECKED_CAST")
    val contentLambda: (Composer, Int) -> Unit =
        composableLambdaInstance(
            -645639750,
            false,
        ) { composer: Composer, i: Int ->
            // Recompose unless the parent reports nothing changed and skipping is allowed
            if ((i and 11) != 2 ||
                !composer.skipping
            ) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -645639750,
                        i,
                        -1,
                        "fortuna.feature.prematch.ui.ComposableSingletons\$CompetitionDetailScreenKt.lambda-2.<anonymous> (CompetitionDetailScreen.kt:344)",
                    )
                }
                // Two time filters, with only the first selected. Their onClick handlers are
                // empty, so selecting one changes nothing in this sample state.
                val list =
                    listOf(
                        CompetitionFilter(
                            id = "1",
                            name = "Time filter 1",
                            isSelected = true,
                            onClick = {},
                        ),
                        CompetitionFilter(
                            id = "2",
                            name = "Time filter 2",
                            isSelected = false,
                            onClick = {},
                        ),
                    )
                // The market filters reuse the ids "1" and "2" from the time filters, but they are
                // passed as a separate list in the marketFilters argument.
                val list2 =
                    listOf(
                        CompetitionFilter(
                            id = "1",
                            name = "Market filter 1",
                            isSelected = true,
                            onClick = {},
                        ),
                        CompetitionFilter(
                            id = "2",
                            name = "Market filter 2",
                            isSelected = false,
                            onClick = {},
                        ),
                    )
                val leagueInfo = PrematchListState.MatchesState.LeagueInfo("League info")
                // One ImageSource.Empty value is aliased four times, so every team image slot
                // across the three matches refers to the same object.
                val empty = ImageSource.Empty
                val empty2 = empty
                val empty3 = empty
                val empty4 = empty
                // The three matches differ only in their first argument, "1", "2" and "3". Each
                // odds matrix has one row holding one unselected, unlocked button with id "-1" and
                // default OddBetParams.
                val matches =
                    listOf(
                        PrematchMatch(
                            "1",
                            "PELLADEX",
                            "Starts soon",
                            true,
                            "1+",
                            "Team A",
                            empty,
                            "Team B",
                            empty2,
                            OddMatrixState(
                                persistentListOf(
                                    persistentListOf(
                                        OddButtonState(
                                            id = "-1",
                                            name = "title",
                                            isSelected = false,
                                            isLocked = false,
                                            betParams = OddBetParams(),
                                        ),
                                    ),
                                ),
                            ),
                            "",
                            "Main",
                            "SHOW",
                            "LIVE",
                            "MARKETS",
                            null,
                        ),
                        PrematchMatch(
                            "2",
                            "PELLADEX",
                            "Starts soon",
                            true,
                            "1+",
                            "Team A",
                            empty3,
                            "Team B",
                            empty4,
                            OddMatrixState(
                                persistentListOf(
                                    persistentListOf(
                                        OddButtonState(
                                            id = "-1",
                                            name = "title",
                                            isSelected = false,
                                            isLocked = false,
                                            betParams = OddBetParams(),
                                        ),
                                    ),
                                ),
                            ),
                            "",
                            "Main",
                            "SHOW",
                            "LIVE",
                            "MARKETS",
                            null,
                        ),
                        PrematchMatch(
                            "3",
                            "PELLADEX",
                            "Starts soon",
                            true,
                            "1+",
                            "Team A",
                            empty,
                            "Team B",
                            empty2,
                            OddMatrixState(
                                persistentListOf(
                                    persistentListOf(
                                        OddButtonState(
                                            id = "-1",
                                            name = "title",
                                            isSelected = false,
                                            isLocked = false,
                                            betParams = OddBetParams(),
                                        ),
                                    ),
                                ),
                            ),
                            "",
                            "Main",
                            "SHOW",
                            "LIVE",
                            "MARKETS",
                            null,
                        ),
                    )
                // topBar and bottomBar receive CompetitionHeader values with identical labels, but
                // painterResource is called once for each, so two painters are requested for the
                // same drawable.
                CompetitionDetailScreenInternalForward(
                    state =
                        CompetitionDetailState(
                            competitionName = "Euro U21",
                            content =
                                listOf(
                                    PrematchListState.MatchesState(
                                        label = "Matches",
                                        timeFilters = list,
                                        marketFilters = list2,
                                        leagueInfo = leagueInfo,
                                        matches = matches,
                                        shouldShowLoading = false,
                                        isNoEventsMessagesVisible = false,
                                        onMatchClick = {},
                                    ),
                                ),
                        ),
                    topBar =
                        CompetitionHeader(
                            logo = painterResource(Drawables.logo, composer, 0),
                            selectedSportLabel = "TITLE",
                            selectedCountryLabel = "SUBTITLE",
                        ),
                    bottomBar =
                        CompetitionHeader(
                            logo = painterResource(Drawables.logo, composer, 0),
                            selectedSportLabel = "TITLE",
                            selectedCountryLabel = "SUBTITLE",
                        ),
                    `$composer` = composer,
                    `$changed` = 584,
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                // When skipped, the composer jumps to the end of this group and keeps whatever it
                // emitted previously, so the sample state is not rebuilt.
                composer.skipToGroupEnd()
            }
        } as (Composer, Int) -> Unit
}

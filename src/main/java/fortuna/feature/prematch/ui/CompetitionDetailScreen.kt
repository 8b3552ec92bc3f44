/*
 * Draws a competition detail screen from the state that a Koin-provided view model emits, and
 * waits until that state is non-null before drawing anything. The state supplies the toolbar title
 * and a list of tabs, and each tab becomes either a matches list or a statistics view drawn by an
 * injected renderer. The matches tab stacks a market filter row and a time filter row above a lazy
 * list, all inside pull-to-refresh. That list shows optional league info and then one of three
 * things: an error panel, an empty panel or joined match cards. Each filter row scrolls itself to
 * its selected chip whenever the selected index changes.
 */
package fortuna.feature.prematch.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import fortuna.core.chat.model.ScreenName
import fortuna.core.compose.ui.ErrorScreen
import fortuna.core.compose.ui.OldTabScreen
import fortuna.core.compose.ui.OldTabScreenColors
import fortuna.core.compose.ui.PullRefresh
import fortuna.core.localisation.domain.StringKey
import fortuna.core.prematch.ui.PrematchMatchCard
import fortuna.core.test.TestingTagsEnum
import fortuna.core.toolbar.ui.LightFortunaToolbar
import fortuna.feature.prematch.presentation.CompetitionDetailViewModel
import fortuna.feature.prematch.ui.PrematchListState.MatchesState
import fortuna.feature.prematch.ui.PrematchListState.StatisticsState
import fortuna.feature.prematch.ui.PrematchListState.UfcStatisticsState
import melnotro.competition.CompetitionIds
import competition.ui.CompetitionDetailState
import competition.ui.CompetitionFilter
import melnotro.competitiondetail.ErrorState
import app.contracts.PrematchSectionRenderer
import app.filter.FilterId
import melnotro.localisation.LocalisationService
import melnotro.resources.R
import fortuna.core.compose.state.Tab
import melnotro.theme.FortunaTheme
import java.util.Locale
import kotlinx.collections.immutable.toImmutableList
import org.koin.androidx.compose.get
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

@Composable
fun CompetitionDetailScreen(
    preSelectedFilterId: FilterId?,
    initialIds: CompetitionIds,
) {
    // The preselected filter and the competition ids reach the view model through Koin parameters,
    // so the view model receives them when Koin creates it.
    val viewModel = koinViewModel<CompetitionDetailViewModel>(
        parameters = {
            parametersOf(preSelectedFilterId, initialIds)
        },
    )
    // Starts as null and is collected only while the lifecycle is at least started, so updates
    // pause while the screen is in the background.
    val state by viewModel.state.collectAsStateWithLifecycle(
        initialValue = null,
    )
    val localisation: LocalisationService = get()
    // Both panels are rebuilt on every recomposition from localised strings and share one icon;
    // only their title and subtitle keys differ.
    val errorState = ErrorState(
        icon = painterResource(id = R.drawable.ic_empty_state),
        title = localisation.getString(StringKey.PREMATCH_ERROR_TITLE),
        subtitle = localisation.getString(StringKey.PREMATCH_ERROR_SUBTITLE),
    )
    val emptyState = ErrorState(
        icon = painterResource(id = R.drawable.ic_empty_state),
        title = localisation.getString(StringKey.PREMATCH_EMPTY_TITLE),
        subtitle = localisation.getString(StringKey.PREMATCH_EMPTY_SUBTITLE),
    )

    // Until the view model emits its first state, the screen composes nothing, not even the
    // toolbar.
    state?.let {
        CompetitionDetailScreenInternal(
            state = it,
            errorState = errorState,
            emptyState = emptyState,
        )
    }
}

@Composable
private fun CompetitionDetailScreenInternal(
    state: CompetitionDetailState,
    errorState: ErrorState,
    emptyState: ErrorState,
) {
    // Draws the statistics tabs, which this file does not render itself.
    val competitionDetailTabProvider: PrematchSectionRenderer = get()
    val backgroundColor = FortunaTheme.colors.background
    Scaffold(
        backgroundColor = backgroundColor,
        topBar = {
            LightFortunaToolbar(
                {
                    renderEmpty()
                    renderContent(
                        state.screenTitle,
                        PaddingValues(start = 0.dp, bottom = 0.dp),
                        TextOverflow.Ellipsis,
                        1,
                    )
                },
                {},
                screenName = ScreenName.COMPETITION_DETAIL,
            )
        },
    ) { _ ->
        val tabs = state.tabs.map { tab ->
            Tab(title = tab.title) {
                // Tabs are drawn by their state type: matches use the local list, and both
                // statistics kinds go to the injected renderer.
                when (tab) {
                    is MatchesState -> Matches(
                        tab,
                        errorState,
                        emptyState,
                    )
                    is StatisticsState -> competitionDetailTabProvider.Statistics(tab)
                    is UfcStatisticsState -> competitionDetailTabProvider.UfcStatistics(tab)
                }
            }
        }.toImmutableList()
        // The tab screen gets the whole mapped tab list together with the theme colours for the
        // tab bar, selected text and indicator.
        OldTabScreen(
            tabs,
            OldTabScreenColors.create(
                tabBackgroundColor = FortunaTheme.colors.primary,
                selectedTabTextColor = FortunaTheme.colors.highlight,
                unselectedTabTextColor = FortunaTheme.colors.textPrimary,
                selectedIndicatorTextColor = FortunaTheme.colors.textPrimary,
                scrollable = false,
                edgePadding = 12.dp,
            ),
            false,
        )
    }
}

@Composable
private fun Matches(
    tab: MatchesState,
    errorState: ErrorState,
    emptyState: ErrorState,
) {
    // The refresh spinner follows the tab's loading flag, and a pull calls the tab's own refresh
    // callback.
    PullRefresh(
        isRefreshing = tab.isLoading,
        onRefresh = tab.onRefresh,
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(FortunaTheme.colors.background),
        ) {
            // The market filters sit in their own raised strip above the time filters; see the row
            // helper for the elevation.
            Filters(
                filters = tab.marketFilters,
                isMarketRow = true,
                backgroundColor = FortunaTheme.colors.primary,
                paddingValues = PaddingValues(horizontal = 16.dp, vertical = 4.dp),
            )

            Filters(
                filters = tab.timeFilters,
                isMarketRow = false,
                backgroundColor = FortunaTheme.colors.background,
                paddingValues = PaddingValues(start = 8.dp, top = 4.dp, end = 8.dp, bottom = 0.dp),
            )

            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(
                    top = 4.dp,
                    bottom = 32.dp,
                ),
            ) {
                // League info is shown even while loading, because it is added before the loading
                // check.
                tab.leagueInfo?.let { leagueInfo ->
                    item {
                        LeagueInfo(leagueInfo = leagueInfo)
                    }
                }

                // While loading, the list shows nothing besides league info. An error takes
                // priority over an empty list, so a failed load never shows the empty panel.
                if (tab.isLoading.not()) {
                    if (tab.isError) {
                        item {
                            ErrorScreen(
                                modifier = Modifier.fillParentMaxWidth(),
                                icon = errorState.icon,
                                title = errorState.title,
                                subtitle = errorState.subtitle,
                            )
                        }
                    } else if (tab.matches.isEmpty()) {
                        item {
                            ErrorScreen(
                                modifier = Modifier.fillParentMaxWidth(),
                                icon = emptyState.icon,
                                title = emptyState.title,
                                subtitle = emptyState.subtitle,
                            )
                        }
                    } else {
                        // The index is needed both to pad the first card and to choose each card's
                        // corner shape.
                        itemsIndexed(
                            items = tab.matches,
                        ) { index, item ->
                            Card(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .let { rootModifier ->
                                        when (index) {
                                            // Only the first card is pushed 8dp down from the
                                            // league info or the list top.
                                            0 -> rootModifier.padding(top = 8.dp)
                                            else -> rootModifier
                                        }
                                    }.testTag(TestingTagsEnum.PrematchOverview.getText()),
                                elevation = CardDefaults.cardElevation(defaultElevation = 8.dp),
                                // Cards of one list join into a single rounded block
                                shape = when {
                                    // With three matches, card 0 gets the two top corners rounded,
                                    // card 1 is a plain rectangle and card 2 gets the two bottom
                                    // corners. A single match is checked first so that it gets all
                                    // four corners.
                                    tab.matches.size == 1 -> RoundedCornerShape(8.dp)
                                    index == 0 -> RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp)
                                    index == tab.matches.size - 1 -> RoundedCornerShape(
                                        bottomStart = 8.dp,
                                        bottomEnd = 8.dp,
                                    )
                                    else -> RectangleShape
                                },
                                colors = CardDefaults.cardColors(containerColor = FortunaTheme.colors.primary),
                            ) {
                                // Each match's own content is drawn by the shared prematch card,
                                // and the surrounding card only adds shape, elevation and
                                // background.
                                PrematchMatchCard(
                                    match = item,
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

@Composable
private fun Filters(
    filters: List<CompetitionFilter>,
    isMarketRow: Boolean,
    backgroundColor: Color?,
    paddingValues: PaddingValues,
) {
    // Only the market row is wrapped in a 4dp elevated surface; the time row is drawn flat on the
    // given background.
    if (isMarketRow) {
        Surface(elevation = 4.dp) {
            Filters(filters, backgroundColor, paddingValues)
        }
    } else {
        Filters(filters, backgroundColor, paddingValues)
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun Filters(
    filters: List<CompetitionFilter>,
    backgroundColor: Color?,
    paddingValues: PaddingValues,
) {
    // This is -1 when no filter is selected, and the scroll effect below then does nothing.
    val selectedIndex = filters.indexOfFirst { it.isSelected }
    // The list state is kept across recompositions so that the scroll effect can move the same row
    // the user sees.
    val listState = rememberLazyListState()
    // Consumes the horizontal scroll left over by the row so it is not passed on to the parent
    val nestedScrollConnection = remember {
        object : NestedScrollConnection {
            override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset =
                Offset(available.x, 0f)
        }
    }

    // A null background colour falls back to transparent, so the row shows whatever lies behind
    // it.
    LazyRow(
        modifier = Modifier
            .fillMaxWidth()
            .background(backgroundColor ?: Color.Transparent)
            .nestedScroll(nestedScrollConnection)
            .testTag(TestingTagsEnum.PrematchOverviewFilters.getText()),
        state = listState,
        contentPadding = paddingValues,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Each filter is a pill-shaped chip with a 1dp border, which uses the highlight colour
        // when selected and the border colour otherwise.
        items(filters) { item ->
            Surface(
                onClick = item.onClick,
                shape = RoundedCornerShape(50),
                color = FortunaTheme.colors.surface,
                border = BorderStroke(
                    1.dp,
                    if (item.isSelected) FortunaTheme.colors.highlight else FortunaTheme.colors.border,
                ),
                elevation = 3.dp,
            ) {
                // Only the first character is title-cased, using the default locale: "today"
                // becomes "Today", while "Today" and an empty name are left unchanged.
                val capitalizedName = item.name.replaceFirstChar {
                    if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
                }
                androidx.compose.material.Text(
                    text = capitalizedName,
                    modifier = Modifier.padding(16.dp, 8.dp),
                    style = if (item.isSelected) {
                        // Selected chips use bold primary text and the others use regular
                        // secondary text; both are set to 13sp.
                        FortunaTheme.typography.labelBold.copy(
                            color = FortunaTheme.colors.textPrimary,
                            fontSize = 13.sp,
                        )
                    } else {
                        FortunaTheme.typography.label.copy(
                            color = FortunaTheme.colors.textSecondary,
                            fontSize = 13.sp,
                        )
                    },
                )
            }
        }
    }

    // Keyed on the selected index, so the row scrolls once when a filter is first selected and
    // again each time the selection moves, but not on every recomposition. The -40 offset is in
    // pixels.
    LaunchedEffect(selectedIndex) {
        if (selectedIndex != -1) {
            listState.scrollToItem(
                index = selectedIndex,
                scrollOffset = -40,
            )
        }
    }
}

@Composable
private fun LeagueInfo(
    leagueInfo: MatchesState.LeagueInfo,
) {
    // A full-width rounded card with 8dp side insets, matching the look of the match cards below
    // it.
    Card(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp),
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.elevatedCardColors(
            containerColor = FortunaTheme.colors.primary,
        ),
        elevation = CardDefaults.elevatedCardElevation(defaultElevation = 8.dp),
    ) {
        Text(
            text = leagueInfo.text,
            modifier = Modifier.padding(16.dp, 8.dp),
            style = SmallLabelStyle(),
        )
    }
}

/**
 * The theme's small label style is recoloured to secondary text; this is used for the league info
 * line.
 */
@Composable
private fun SmallLabelStyle(): TextStyle =
    FortunaTheme.typography.labelSmall.copy(
        color = FortunaTheme.colors.textSecondary,
    )

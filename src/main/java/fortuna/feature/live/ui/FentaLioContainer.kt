/*
 * Renders the live overview screen: a toolbar, a collapsing top section, and a pager of sections
 * whose pages list match cards. FentaLioContainer collects the state holder's state and runs a
 * pull-to-refresh indicator on a fixed one-second timer. It keeps the pager in step with selectTab
 * and, through ScrollToCorrectIndex, with changes in the number of tabs. Tabs and Tab draw the tab
 * row, with an optional count badge, and SportPage draws one section's list. One PagerState is
 * shared by the tab row and the body, so tapping a tab and swiping the pager move the same current
 * page.
 */
package fortuna.feature.live.ui

import androidx.annotation.DrawableRes
import androidx.annotation.VisibleForTesting
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.ScrollableTabRow
import androidx.compose.material.Tab
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.Text
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import fortuna.core.chat.model.ScreenName
import fortuna.core.chat.ui.ChatComposableProvider
import fortuna.core.compose.tool.LifecycleEventListener
import fortuna.core.compose.ui.CollapsingLayout
import fortuna.core.compose.ui.pagerTabIndicatorOffset
import fortuna.core.test.TestingTagsEnum
import fortuna.core.toolbar.ui.FortunaToolbar
import fortuna.feature.live.R
import app.bitmap.IdResolver
import melnotro.chatbanner.ChatBannerKey
import melnotro.illustrations.R as IllustrationsR
import melnotro.herobanner.InspirationWidgetProvider as LiveCarousel
import melnotro.livecarousel.R as LiveCarouselR
import melnotro.livedetail2.LiveDetailStateHolder
import melnotro.livemodel.FentaLioState
import fortuna.core.compose.theme.AppTheme
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import org.koin.androidx.compose.get

/**
 * Root of the screen. It reads screenState.value inside lambdas and effects, so each one sees the
 * latest emitted state rather than a captured copy. Services come from the Koin container through
 * get().
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalFoundationApi::class)
@Composable
internal fun FentaLioContainer(
    scrollEvent: Flow<Unit>,
    selectedSport: String? = null,
    title: String,
    viewModel: LiveDetailStateHolder
) {
    // Every lifecycle event of the hosting owner is passed to the state holder as it arrives.
    LifecycleEventListener { viewModel.onLifecycleEvent(it) }
    // Collected as Compose state, so each new emission recomposes the parts of the screen that
    // read screenState.value.
    val screenState = viewModel.state.collectAsState()

    // Local UI flag only: it does not follow the real end of loading. The LaunchedEffect below
    // clears it on a timer.
    var isRefreshing by remember { mutableStateOf(false) }

    // On a pull, the state's onRefresh runs first and then the flag is raised. The indicator
    // therefore shows for the timed period whether the reload is fast, slow or fails.
    val refreshState = rememberPullRefreshState(
        refreshing = isRefreshing,
        onRefresh = {
            screenState.value.onRefresh()
            isRefreshing = true
        }
    )

    // Hide the refresh indicator again after a second
    LaunchedEffect(isRefreshing) {
        // The effect is keyed on the flag, so it restarts whenever the flag changes. When the flag
        // turns false, the effect runs again but does nothing.
        if (isRefreshing) {
            delay(1000)
            isRefreshing = false
        }
    }

    val liveCarousel = get<LiveCarousel>()
    // The pager reads its page count through this lambda, so it tracks the current tabs list. A
    // null list gives zero pages.
    val pagerState = rememberPagerState { screenState.value.tabs?.size ?: 0 }

    // Keyed on selectTab, so the pager only scrolls when the value changes. The same index emitted
    // twice in a row does not scroll again after the user has moved away, and a null value is
    // ignored.
    LaunchedEffect(screenState.value.selectTab) {
        screenState.value.selectTab?.let {
            pagerState.scrollToPage(it)
        }
    }

    // Passes the current tab count (zero when tabs is null) so the page can be shifted when
    // sections are added or removed.
    ScrollToCorrectIndex(screenState.value.tabs?.size ?: 0, pagerState)
    val liveCarouselState = liveCarousel.createState(Unit)
    val chatComposableProvider = get<ChatComposableProvider>()
    val topSectionListState = rememberLazyListState()
    val chatBannerState = chatComposableProvider.createState(ChatBannerKey(ScreenName.LIVE_OVERVIEW))
    val iconProvider = get<IdResolver>()
    // Keyed on Unit, so the flow is collected once for as long as this composable stays in
    // composition. Each emission goes to a collector built around the top section's list state.
    LaunchedEffect(Unit) {
        scrollEvent.collect(ScrollToTopCollector(topSectionListState))
    }

    // pullRefresh sits on the whole CollapsingLayout, so the refresh gesture is picked up from
    // nested scrolling in both the collapsing top and the body. The indicator itself is drawn by
    // the top section, which receives refreshState and isRefreshing.
    Scaffold(
        modifier = Modifier,
        topBar = {
            FortunaToolbar(
                toolbarContent = {
                    drawToolbar(
                        selectedSport = selectedSport,
                        title = title
                    )
                },
                actions = {},
                screenName = ScreenName.LIVE_OVERVIEW,
                showBackButton = false
            )
        },
        bottomBar = {}
    ) { innerPadding ->
        CollapsingLayout(
            collapsingTop = {
                drawCollapsingContent(
                    topSectionListState = topSectionListState,
                    isRefreshing = isRefreshing,
                    refreshState = refreshState,
                    chatComposableProvider = chatComposableProvider,
                    chatBannerState = chatBannerState,
                    liveCarousel = liveCarousel,
                    liveCarouselState = liveCarouselState,
                    state = screenState.value
                )
            },
            bodyContent = {
                drawTabContent(
                    state = screenState.value,
                    pagerState = pagerState,
                    iconProvider = iconProvider
                )
            },
            modifier = Modifier
                .pullRefresh(refreshState)
                .background(AppTheme.colors.background)
                .fillMaxWidth()
                .padding(innerPadding)
        )
    }
}

/**
 * Keeps the visible page on the same section when the tab count changes. Example: 5 tabs on page 2
 * becoming 6 scrolls to page 3, and 6 tabs on page 3 becoming 5 scrolls to page 2. Going from 0
 * tabs to 5 does no scroll.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun ScrollToCorrectIndex(newTabCount: Int, pagerState: PagerState) {
    // Starts equal to the first count, so the first run takes the unchanged branch and re-applies
    // the current page, unless there are no tabs yet.
    var previousTabsCount: Int by remember { mutableStateOf(newTabCount) }
    // Keyed on the count, so this runs on the first composition and then once for each new count.
    // A new count cancels a run that is still scrolling.
    LaunchedEffect(newTabCount) {
        val scrollToIndex = when {
            // No tabs before: the first tabs are placed by selectTab alone. A scroll started before
            // the pager's first layout would still land after it, even when cancelled.
            previousTabsCount == 0 -> null

            // A tab was added, move one page forward
            previousTabsCount < newTabCount -> {
                pagerState.currentPage + 1
            }

            // A tab was removed, move one page back
            previousTabsCount > newTabCount -> {
                pagerState.currentPage - 1
            }

            else -> {
                // Count unchanged, re-apply the current page
                pagerState.currentPage
            }
        }
        // A null result means no scroll. scrollToPage is a suspend call, so the count is recorded
        // only after it returns.
        scrollToIndex?.let { pagerState.scrollToPage(it) }

        // Recorded last, so the next change is compared with this count. If the run is cancelled
        // during the scroll, the older count stays and the next comparison uses it.
        previousTabsCount = newTabCount
    }
}


/**
 * Centred empty-state block: a tinted illustration, then the label and message. The label is also
 * the image's content description.
 */
@VisibleForTesting
@Composable
internal fun Empty(modifier: Modifier, label: String, message: String) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The tint recolours the illustration with onSurface, so it follows the theme's text
        // colour.
        Image(
            modifier = Modifier,
            contentDescription = label,
            painter = painterResource(id = IllustrationsR.drawable.bg),
            colorFilter = ColorFilter.tint(color = AppTheme.colors.onSurface)
        )

        Text(
            modifier = Modifier.padding(top = 28.dp),
            text = label,
            color = AppTheme.colors.onSurface,
            textAlign = TextAlign.Center
        )

        Text(
            modifier = Modifier.padding(top = 8.dp),
            text = message,
            color = AppTheme.colors.onSurface,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Card with only its top corners rounded, holding one header row with an icon and a league name.
 */
@VisibleForTesting
@Composable
internal fun LiveLeagueHeader(
    modifier: Modifier = Modifier,
    @DrawableRes iconResource: Int,
    name: String,
) {
    val roundedCornerShape = RoundedCornerShape(
        topStart = 8.dp,
        topEnd = 8.dp
    )
    Card(
        modifier = modifier,
        shape = roundedCornerShape,
        colors = CardDefaults.cardColors(containerColor = AppTheme.colors.surface),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
    ) {
        // Only one child, so the zero spacing has no visible effect.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(0.dp)
        ) {
            val paddingModifier = Modifier.padding(
                start = 16.dp,
                top = 12.dp,
                end = 16.dp,
                bottom = 12.dp
            )
            // The background is applied before the padding, so the header brush also fills the
            // padded area around the icon and text.
            Row(
                modifier = Modifier
                    .background(AppTheme.colors.headerBrush)
                    .then(paddingModifier),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Color.Unspecified leaves the drawable's own colours untinted.
                Icon(
                    modifier = Modifier.size(14.dp),
                    painter = painterResource(id = iconResource),
                    contentDescription = null,
                    tint = Color.Unspecified
                )
                // weight(1f) lets the name take all the width left after the 14dp icon and 8dp
                // gap.
                Text(
                    modifier = Modifier
                        .padding(start = 8.dp)
                        .weight(1f),
                    text = name,
                    color = AppTheme.colors.onSurface,
                    style = AppTheme.typography.caption
                )
            }
        }
    }
}

/**
 * Full-width section title with 16dp side and 4dp vertical padding.
 */
@Composable
internal fun SectionHeader(modifier: Modifier = Modifier, text: String) {
    Text(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 4.dp),
        text = text,
        color = AppTheme.colors.onSurface,
        style = AppTheme.typography.subtitle
    )
}

/**
 * Draws one tab in one of two layouts. With showWithSize, an icon with a match-count badge sits
 * above the name; without it, a small icon and the name sit in a row.
 */
@Composable
internal fun Tab(
    name: String,
    showWithSize: Boolean,
    selected: Boolean,
    itemCount: Int,
    @DrawableRes iconResource: Int,
    onClick: () -> Unit
) {
    // This call resolves to the Material Tab, because that overload takes selected, onClick,
    // modifier and content. The enclosing function has none of the last two.
    Tab(
        selected = selected,
        onClick = onClick,
        modifier = Modifier
            .fillMaxHeight()
            .testTag(TestingTagsEnum.LiveSportTab.text),
        content = {
            if (showWithSize) {
                Column(
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Spacer(modifier = Modifier.height(8.dp))
                    // A 32dp box holds a 24dp icon at the top and a badge at least 16dp tall at
                    // the bottom. The badge spans 16 to 32dp and the icon 0 to 24dp, so they
                    // overlap by 8dp.
                    Box(modifier = Modifier.size(32.dp)) {
                        Icon(
                            modifier = Modifier
                                .size(24.dp)
                                .align(Alignment.TopCenter),
                            painter = painterResource(id = iconResource),
                            contentDescription = null,
                            tint = Color.Unspecified
                        )
                        // Match count badge
                        Box(
                            modifier = Modifier
                                .defaultMinSize(minHeight = 16.dp)
                                .align(Alignment.BottomCenter)
                                .clip(CircleShape)
                                .border(
                                    width = 1.dp,
                                    color = if (selected) AppTheme.colors.primary else AppTheme.colors.onSurface,
                                    shape = CircleShape
                                )
                                .background(
                                    color = if (selected) AppTheme.colors.primary else AppTheme.colors.surface,
                                    shape = CircleShape
                                ),
                            contentAlignment = Alignment.Center
                        ) {
                            // The count is printed as given, so zero shows as "0". Badge fill,
                            // border and text all switch to primary colours when the tab is
                            // selected.
                            Text(
                                modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp),
                                text = itemCount.toString(),
                                color = if (selected) AppTheme.colors.onPrimary else AppTheme.colors.onSurface,
                                fontSize = 10.sp
                            )
                        }
                    }
                    // A null fontWeight keeps the label style's own weight; only the selected tab
                    // is forced to bold.
                    Text(
                        modifier = Modifier.padding(start = 6.dp),
                        text = name,
                        color = AppTheme.colors.onBackground,
                        fontWeight = if (selected) FontWeight.Bold else null,
                        style = AppTheme.typography.label
                    )
                    Spacer(modifier = Modifier.height(4.dp))
                }
            } else {
                // Compact variant. The 12dp end padding adds space after the name inside the
                // scrollable row.
                Row(
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(end = 12.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        modifier = Modifier.size(16.dp),
                        painter = painterResource(id = iconResource),
                        contentDescription = null,
                        tint = Color.Unspecified
                    )
                    Text(
                        modifier = Modifier.padding(start = 6.dp),
                        text = name,
                        color = AppTheme.colors.onBackground,
                        fontWeight = if (selected) FontWeight.Bold else null,
                        style = AppTheme.typography.label
                    )
                }
            }
        }
    )
}

/**
 * The box height (64dp with badges, 48dp without) matches the two Tab layouts. The selected index
 * and the indicator both come from pagerState, so the indicator follows the pager while it is
 * being swiped.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun Tabs(
    modifier: Modifier,
    showWithSize: Boolean,
    tabs: List<FentaLioState.Section>,
    pagerState: PagerState,
    iconProvider: IdResolver
) {
    // Tab clicks launch their scroll in this scope, which is cancelled when Tabs leaves
    // composition.
    val scope = rememberCoroutineScope()
    Box(
        modifier = modifier
            .height(if (showWithSize) 64.dp else 48.dp)
            .background(AppTheme.colors.surfaceLight)
            .testTag(TestingTagsEnum.LiveTabs.text)
    ) {
        ScrollableTabRow(
            selectedTabIndex = pagerState.currentPage,
            modifier = Modifier.fillMaxHeight(),
            backgroundColor = Color.Transparent,
            contentColor = Color.Transparent,
            edgePadding = 16.dp,
            indicator = { tabPositions ->
                TabRowDefaults.Indicator(
                    modifier = Modifier.pagerTabIndicatorOffset(pagerState, tabPositions),
                    height = 2.dp,
                    color = AppTheme.colors.primary
                )
            },
            divider = { Divider(color = AppTheme.colors.border) }
        ) {
            // Favorite sections use a fixed drawable, and Sport sections resolve their icon from
            // sportId. Any other section type falls back to the favourite drawable.
            tabs.forEachIndexed { index, tab ->
                val icon = when (tab) {
                    is FentaLioState.Section.Favorite -> LiveCarouselR.drawable.ic_favorite
                    is FentaLioState.Section.Sport -> iconProvider.resolveId(tab.sportId)
                    else -> LiveCarouselR.drawable.ic_favorite
                }

                // scrollToPage jumps straight to the page without animation. Selection is compared
                // with the pager's current page, not stored separately.
                Tab(
                    name = tab.name,
                    showWithSize = showWithSize,
                    selected = pagerState.currentPage == index,
                    itemCount = tab.matchCount,
                    iconResource = icon,
                    onClick = { scope.launch { pagerState.scrollToPage(index) } }
                )
            }
        }
    }
}

/**
 * One pager page: the section's match cards, then an optional empty-favourites block, a
 * disclaimer, and a final card built from the disclaimer arguments.
 */
@OptIn(ExperimentalTextApi::class)
@Composable
internal fun SportPage(
    state: FentaLioState.Section,
    iconProvider: IdResolver,
    disclaimerTitle: String,
    claimerText: String?
) {
    val listState = rememberLazyListState()
    // The card height follows the system font scale. For example, 0.9 gives 140, exactly 1.0 gives
    // 145, 1.1 gives 160, exactly 1.2 gives 160 (not above 1.2) and 1.3 gives 180.
    val fontScale = LocalContext.current.resources.configuration.fontScale
    val cardHeight = when {
        fontScale < 1f -> 140
        fontScale > 1.2 -> 180
        fontScale > 1f -> 160
        else -> 145
    }
    // Two backgrounds are used. The outer surfaceLight fills the 8dp top padding, and the inner
    // one colours the area below it: surfaceLight for an empty favourites page, background
    // otherwise.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(AppTheme.colors.surfaceLight)
            .padding(top = 8.dp)
            .background(
                if (state is FentaLioState.Section.Favorite && state.isEmptyVisible) {
                    AppTheme.colors.surfaceLight
                } else {
                    AppTheme.colors.background
                }
            )
            .testTag(TestingTagsEnum.ListOfMatches.text)
    ) {
        LazyColumn(
            modifier = Modifier.fillMaxWidth(),
            state = listState
        ) {
            // Item keys come from each item's id. Compose's lazy list does not accept two items
            // with the same key, so ids must be unique within a section.
            items(items = state.items, key = { it.id }) { item ->
                drawMatchCard(item, iconProvider, cardHeight)
            }

            // This slot is always added but draws nothing unless the section is Favorite and
            // isEmptyVisible is set.
            item {
                if (state is FentaLioState.Section.Favorite && state.isEmptyVisible) {
                    Empty(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 32.dp),
                        label = stringResource(id = R.string.live_favorites_empty_title),
                        message = stringResource(id = R.string.live_favorites_empty_message)
                    )
                }
            }
            // The disclaimer text is always appended, using a small 8sp size with heading-style
            // line breaking.
            item {
                Text(
                    modifier = Modifier.padding(
                        start = 16.dp, top = 16.dp,
                        end = 16.dp, bottom = 8.dp
                    ),
                    text = stringResource(id = R.string.sportsbook_disclaimer),
                    fontSize = 8.sp,
                    style = LocalTextStyle.current.copy(
                        lineBreak = LineBreak.Heading
                    )
                )
            }
            // The whole section state goes to the drawMatchCard overload that takes the disclaimer
            // title and claim text. claimerText is passed on unchanged, including null.
            item {
                drawMatchCard(
                    matchCardState = state,
                    disclaimerTitle = disclaimerTitle,
                    claimerText = claimerText
                )
            }
        }
    }
}

/*
 * Builds the live events block of a scrolling Compose list: a row of sport tabs, a pager of league
 * and match cards below it, and an optional disclaimer. liveEventsContent is the entry point. It
 * adds the tab row as a sticky or plain list item, then the pager item. Both read the same
 * PagerState, so a tab click animates the pager and the pager's current page marks the selected
 * tab. showWithSize switches the tabs between a taller layout with a match-count badge and a
 * compact icon-and-name row.
 */
package cz.pelvalin.fortuna.fragments.live

import androidx.annotation.DrawableRes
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
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.ScrollableTabRow
import androidx.compose.material.Tab
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import cz.pelvalin.fortuna.viewmodel.LiveEventState

import fortuna.core.compose.ui.RedirectButton
import fortuna.core.compose.ui.pagerTabIndicatorOffset
import fortuna.core.live.ui.LiveLeagueCard
import fortuna.core.live.ui.LiveMatchCard
import fortuna.core.test.TestingTagsEnum

import app.bitmap.IdResolver
import app.live.TopLiveEventsWidgetState
import melnotro.odds.ClickableOdd
import melnotro.theme.FortunaToken

import kotlinx.coroutines.launch

import org.koin.androidx.compose.get

/**
 * Centred empty-state column with a fixed star image, then a title and a message. The label also
 * serves as the image's content description.
 */
@Composable
fun Empty(
    modifier: Modifier,
    label: String,
    message: String,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(id = cz.pelvalin.fortuna.ro.R.drawable.ic_empty_favourites_star),
            contentDescription = label,
        )
        Text(
            modifier = Modifier.padding(top = 28.dp),
            text = label,
            textAlign = TextAlign.Center,
        )
        Text(
            modifier = Modifier.padding(top = 8.dp),
            text = message,
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * Renders one page per tab. Each page shows the tab's leagues with their match cards, then either
 * the favourites empty state or a see-all button. All click callbacks are passed straight through
 * to each LiveMatchCard.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun Pager(
    tabs: List<LiveEventState.Tab>,
    pagerState: PagerState,
    showWithSize: Boolean,
    iconProvider: IdResolver,
    onFavoriteClicked: (String) -> Unit,
    onOddClicked: (ClickableOdd) -> Unit,
    onMatchClicked: (String, String?) -> Unit,
    onOddLongClicked: (ClickableOdd) -> Unit,
) {
    // Swiping is turned off, so in this file the page changes only when Tabs calls
    // animateScrollToPage after a tab click.
    HorizontalPager(
        state = pagerState,
        verticalAlignment = Alignment.Top,
        userScrollEnabled = false,
    ) { index ->
        // Match cards get taller as the system font scale grows
        val fontScale = LocalContext.current.resources.configuration.fontScale
        // Branches are checked in order, so a scale of exactly 1.2 fails the first test and lands
        // on 160. Traced values: 0.85 gives 140, 1.0 gives 145, 1.1 gives 160 and 1.3 gives 180.
        val cardHeight = when {
            fontScale < 1f -> 140
            fontScale > 1.2 -> 180
            fontScale > 1f -> 160
            else -> 145
        }

        // The page index comes from pagerState, so tabs must hold at least as many entries as the
        // pager has pages, or this lookup throws.
        val currentTab = tabs[index]

        // Only the bottom corners are rounded, so the page stays square where it meets the tab row
        // above it.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .clip(RoundedCornerShape(bottomEnd = 12.dp, bottomStart = 12.dp))
                .background(FortunaToken.color.surface),
        ) {
            // This is a plain Column rather than a lazy list, so every league and match on the
            // page is composed at once. Each match gets the same minimum height worked out above.
            currentTab.leagues.forEach { league ->
                LiveLeagueCard(
                    modifier = Modifier
                        .padding(top = 8.dp)
                        .testTag(TestingTagsEnum.HomepageLiveEventsLeagueStripe.text),
                    icon = iconProvider.resolveId(league.sportId),
                    name = league.name,
                ) {
                    league.matches.forEach { match ->
                        LiveMatchCard(
                            modifier = Modifier
                                .fillMaxWidth()
                                .defaultMinSize(minHeight = cardHeight.dp)
                                .testTag(TestingTagsEnum.HomepageLiveEventsMatchCard.text),
                            match = match,
                            onFavoriteClicked = onFavoriteClicked,
                            onOddClicked = onOddClicked,
                            onMatchClicked = onMatchClicked,
                            onOddLongClicked = onOddLongClicked,
                        )
                    }
                }
            }
            // The smart cast to FavoriteTab gives access to the empty-state fields. Sport tabs
            // always fall through to the see-all branch.
            if (currentTab is LiveEventState.Tab.FavoriteTab && currentTab.isEmptyVisible) {
                Empty(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 24.dp, top = 36.dp, end = 24.dp),
                    label = currentTab.emptyLabel,
                    message = currentTab.emptyMessage,
                )
            } else {
                // A null seeAll adds nothing, so the page ends with the spacer alone.
                currentTab.seeAll?.let {
                    SeeAll(seeAll = it)
                }
            }

            Spacer(modifier = Modifier.size(10.dp))
        }
    }
}

/**
 * Full-width redirect button whose text is built from three parts, with the sport part drawn in
 * the redirect accent colour. The click is handed to seeAll.onClick unchanged.
 */
@Composable
fun SeeAll(
    seeAll: LiveEventState.Tab.SeeAllText,
) {
    RedirectButton(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = 8.dp,
                top = 8.dp,
                end = 8.dp,
            )
            .testTag(TestingTagsEnum.HomepageLiveEventsSeeAllButton.text),
        prefix = seeAll.all,
        accent = seeAll.sport,
        postfix = seeAll.events,
        accentColor = FortunaToken.color.redirectButton,
        onClick = seeAll.onClick,
    )
}

/**
 * Content of one tab in the row. With showWithSize it stacks the icon, a match-count badge and the
 * name in a column; otherwise it shows a small icon beside the name. The name is bold when the tab
 * is selected.
 */
@Composable
fun Tab(
    name: String,
    showWithSize: Boolean,
    selected: Boolean,
    itemCount: Int,
    @DrawableRes iconResource: Int,
    onClick: () -> Unit,
) {
    // This call resolves to the material Tab, because its arguments do not match this function's
    // own parameters.
    Tab(
        selected = selected,
        onClick = onClick,
        modifier = Modifier
            .fillMaxSize()
            .testTag(TestingTagsEnum.HomepageLiveEventsSportTab.text),
    ) {
        if (showWithSize) {
            Column(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center,
            ) {
                Spacer(modifier = Modifier.height(8.dp))
                // The 32dp box holds a 24dp icon at the bottom start and the badge at the top end,
                // so the badge overlaps the icon's upper right corner.
                Box(
                    modifier = Modifier.size(32.dp),
                ) {
                    Icon(
                        painter = painterResource(id = iconResource),
                        contentDescription = null,
                        modifier = Modifier
                            .size(24.dp)
                            .align(Alignment.BottomStart),
                        tint = Color.Unspecified,
                    )
                    // Match count badge over the sport icon
                    Box(
                        modifier = Modifier
                            .defaultMinSize(minHeight = 16.dp)
                            .align(Alignment.TopEnd)
                            .clip(CircleShape)
                            .border(
                                1.dp,
                                if (selected) FortunaToken.color.accent else FortunaToken.color.inactive,
                                CircleShape,
                            )
                            .background(
                                if (selected) FortunaToken.color.accent else FortunaToken.color.badgeBackground,
                                CircleShape,
                            ),
                        contentAlignment = Alignment.Center,
                    ) {
                        // The count is shown as it is, so an empty tab displays "0". The badge
                        // fill, border and text colours switch between accent and inactive tokens
                        // with the selection.
                        Text(
                            modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp),
                            text = itemCount.toString(),
                            fontSize = 10.sp,
                            color = if (selected) FortunaToken.color.onAccent else FortunaToken.color.inactive,
                        )
                    }
                }
                Text(
                    modifier = Modifier.padding(start = 6.dp),
                    text = name,
                    color = FortunaToken.color.textPrimary,
                    fontWeight = if (selected) FontWeight.Bold else null,
                    style = FortunaToken.typography.label,
                )
                Spacer(modifier = Modifier.height(4.dp))
            }
        } else {
            // The end padding leaves a gap before the next tab, because the compact layout has no
            // badge to widen the tab.
            Row(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(end = 12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(
                    painter = painterResource(id = iconResource),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    tint = Color.Unspecified,
                )
                Text(
                    modifier = Modifier.padding(start = 6.dp),
                    text = name,
                    color = FortunaToken.color.textPrimary,
                    fontWeight = if (selected) FontWeight.Bold else null,
                    style = FortunaToken.typography.label,
                )
            }
        }
    }
}

/**
 * Scrollable tab row bound to pagerState. The indicator follows the pager through
 * pagerTabIndicatorOffset, and each tab's badge count is the total number of matches across its
 * leagues.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun Tabs(
    modifier: Modifier,
    showWithSize: Boolean,
    tabs: List<LiveEventState.Tab>,
    pagerState: PagerState,
    iconProvider: IdResolver,
) {
    // The scope belongs to this composition, so a page animation still running is cancelled if the
    // tab row leaves the composition.
    val coroutineScope = rememberCoroutineScope()

    // The row height matches the two tab layouts: 64dp for the badge layout and 48dp for the
    // compact one.
    Box(
        modifier = modifier
            .height(if (showWithSize) 64.dp else 48.dp)
            .background(FortunaToken.color.surface),
    ) {
        // Passing an empty divider removes the default line under the tabs. The row background is
        // transparent so the surface colour of the Box shows through.
        ScrollableTabRow(
            selectedTabIndex = pagerState.currentPage,
            modifier = Modifier.fillMaxSize(),
            backgroundColor = Color.Transparent,
            contentColor = Color.Transparent,
            edgePadding = 16.dp,
            indicator = { tabPositions ->
                TabRowDefaults.Indicator(
                    modifier = Modifier.pagerTabIndicatorOffset(
                        pagerState = pagerState,
                        tabPositions = tabPositions,
                    ),
                    height = 2.dp,
                    color = FortunaToken.color.accent,
                )
            },
            divider = {},
            tabs = {
                tabs.forEachIndexed { index, tab ->
                    val selected = pagerState.currentPage == index
                    // The badge counts matches, not leagues. For example, leagues with 3 and 2
                    // matches give a badge of 5.
                    val size = tab.leagues.flatMap { it.matches }.size
                    // This when has no else branch, so as an expression it compiles only because
                    // these two cases cover every Tab. The favourites tab uses a fixed star, while
                    // sport tabs look up their icon by sportId.
                    val iconResource = when (tab) {
                        is LiveEventState.Tab.FavoriteTab -> cz.pelvalin.fortuna.ro.R.drawable.ic_redesign_star
                        is LiveEventState.Tab.SportTab -> iconProvider.resolveId(tab.sportId)
                    }

                    Tab(
                        name = tab.name,
                        showWithSize = showWithSize,
                        selected = selected,
                        itemCount = size,
                        iconResource = iconResource,
                        onClick = {
                            coroutineScope.launch {
                                // animateScrollToPage suspends, so it must run in the coroutine
                                // scope. A later click launches a new scroll in the same scope.
                                pagerState.animateScrollToPage(index)
                            }
                        },
                    )
                }
            },
        )
    }
}

/**
 * Adds the live section's items to a LazyList. The tab header comes first, then the pager, then
 * the disclaimer when it is shown. If state is null or has no tabs, nothing is added.
 */
@OptIn(ExperimentalFoundationApi::class)
fun LazyListScope.liveEventsContent(
    modifier: Modifier,
    state: TopLiveEventsWidgetState?,
    iconProvider: IdResolver,
) {
    if (state?.tabs != null && state.tabs.isNotEmpty()) {
        // The fixed key and content type let the list keep this header's identity across
        // recompositions. They must stay unique among the list's other keys.
        optionalSticky(
            state.stickyHeader,
            "LIVE_HEADER",
            "LIVE_HEADER",
        ) {
            Tabs(
                modifier = modifier,
                showWithSize = state.showWithSize,
                tabs = state.tabs,
                pagerState = state.pagerState,
                iconProvider = get(),
            )
        }

        item(
            key = "LIVE_PAGER",
            contentType = "LIVE_PAGER",
        ) {
            Pager(
                tabs = state.tabs,
                pagerState = state.pagerState,
                showWithSize = state.showWithSize,
                iconProvider = iconProvider,
                onFavoriteClicked = remember(state) { { id: String -> state.onFavoriteClicked(id) } },
                onOddClicked = remember(state) { { odd: ClickableOdd -> state.onOddClicked(odd) } },
                onMatchClicked = remember(state) { { id: String, sport: String? -> state.onMatchClicked(id, sport) } },
                onOddLongClicked = remember(state) { { odd: ClickableOdd -> state.onOddLongClicked(odd) } },
            )
        }

        // The disclaimer is hidden while the empty favourites message is shown on the first page
        val favoriteTab = state.tabs[0] as? LiveEventState.Tab.FavoriteTab
        // Reading currentPage here means the set of list items changes as the pager moves, which
        // adds or removes the disclaimer item.
        val currentPage = state.pagerState.currentPage
        // tabs[0] cannot fail, because the enclosing check ensures the list is not empty. Traces:
        // page 2 gives true; page 0 with an empty favourites tab gives false; page 0 whose first
        // tab is a SportTab makes favoriteTab null, which becomes false, so the result is true.
        val showDisclaimer = currentPage != 0 || (!(favoriteTab?.isEmptyVisible ?: false) && currentPage == 0)

        if (showDisclaimer) {
            item(
                key = "DISCLAIMER_ITEM",
                contentType = "DISCLAIMER_ITEM",
            ) {
                // A null claimerText still adds the item but leaves it with no content.
                state.claimerText?.let {
                    Text(
                        modifier = Modifier
                            .padding(horizontal = 8.dp)
                            .padding(bottom = 16.dp),
                        text = it,
                        style = FortunaToken.typography.caption,
                    )
                }
            }
        }
    }
}

/**
 * Adds composable as a pinned sticky header when condition is true, otherwise as an ordinary item.
 * Both branches use the same key and contentType, so the content keeps its identity in the list
 * whichever branch is taken.
 */
@OptIn(ExperimentalFoundationApi::class)
fun LazyListScope.optionalSticky(
    condition: Boolean,
    key: Any?,
    contentType: Any?,
    composable: @Composable () -> Unit,
) {
    if (condition) {
        stickyHeader(
            key = key,
            contentType = contentType,
        ) {
            composable()
        }
    } else {
        item(
            key = key,
            contentType = contentType,
        ) {
            composable()
        }
    }
}

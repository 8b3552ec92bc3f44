/*
 * Draws the parts of the live page from FentaLioState: the toolbar title, the collapsing top
 * section with chat banner, live carousel and section title, the tab row with its pager of sport
 * pages, each sport page's rows, and the disclaimer at the end of a page. Every function reads the
 * state passed in and keeps none of its own. The tab row and the pager are given the same
 * PagerState.
 */
package fortuna.feature.live.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.bitmap.IdResolver
import fortuna.core.chat.ui.ChatComposableProvider
import fortuna.core.compose.theme.AppTheme
import fortuna.core.compose.tool.Origin
import fortuna.core.live.ui.LiveEventsShimmer
import fortuna.core.live.ui.LiveMatchCard
import fortuna.core.test.TestingTagsEnum
import melnotro.chat.ChatBannerState
import melnotro.composeui.WidgetRenderer
import melnotro.herobanner.InspirationWidgetProvider as LiveCarousel
import melnotro.livemodel.FentaLioState
import melnotro.livemodel.Item
import melnotro.theme.FortunaTheme

// Source forms of the FentaLioContainer.kt lambdas whose compiled classes are in ToolbarContent,
// CollapsingContent, LazyColumnContent, TitleSectionItem, TabContent, TabPageContent,
// SportPageItemContent, SportPageMatchCard (MatchCardItem) and SportPageDisclaimer.

/** Toolbar title: an empty slot first while a sport is selected, then the title. */
@Composable
internal fun WidgetRenderer.drawToolbar(selectedSport: String?, title: String) {
    // The empty slot is rendered before the title, so with a sport selected the title moves one
    // slot along; without one, the title comes first.
    if (selectedSport != null) {
        renderEmpty()
    }
    renderTitle(title)
}

/** Collapsing top section: chat banner, live carousel and title, with the refresh indicator on top. */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun BoxScope.drawCollapsingContent(
    topSectionListState: LazyListState,
    isRefreshing: Boolean,
    refreshState: PullRefreshState,
    chatComposableProvider: ChatComposableProvider,
    chatBannerState: ChatBannerState?,
    liveCarousel: LiveCarousel,
    liveCarouselState: Any?,
    state: FentaLioState,
) {
    // The chat banner provider and the live carousel add their own items into this list, in that
    // order, and the section header follows them.
    LazyColumn(modifier = Modifier.fillMaxWidth(), state = topSectionListState) {
        chatComposableProvider.items(
            this,
            chatBannerState,
            Origin.LIVE,
            Modifier.fillMaxWidth().testTag(TestingTagsEnum.LiveChatBanner.text),
        )
        liveCarousel.items(
            this,
            liveCarouselState,
            Origin.LIVE,
            Modifier.fillMaxWidth().testTag(TestingTagsEnum.LiveCarousel.text),
        )
        item {
            // A missing title still draws the header, with empty text.
            SectionHeader(modifier = Modifier.fillMaxWidth().padding(top = 14.dp), text = state.title ?: "")
        }
    }
    // Drawn after the list in the same box, so the indicator lies on top of the content, centred
    // at the top.
    PullRefreshIndicator(isRefreshing, refreshState, Modifier.align(Alignment.TopCenter))
}

/** Tab row and pager once the tabs are known, a shimmer before. */
@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun drawTabContent(state: FentaLioState, pagerState: PagerState, iconProvider: IdResolver) {
    val tabs = state.tabs
    // Until the tabs are known, a loading shimmer stands in for both the tab row and the pager.
    if (tabs != null) {
        Column(modifier = Modifier.fillMaxWidth()) {
            Tabs(Modifier.fillMaxWidth(), true, tabs, pagerState, iconProvider)
            // Each pager page shows the tab at the same index. The disclaimer title and text are
            // shared by all pages.
            HorizontalPager(state = pagerState, modifier = Modifier.fillMaxWidth()) { page ->
                SportPage(tabs[page], iconProvider, state.disclaimerTitle, state.claimerText)
            }
        }
    } else {
        LiveEventsShimmer(6, 5)
    }
}

/** One row of a sport page: a league header, a match card, or nothing for other items. */
@Composable
internal fun LazyItemScope.drawMatchCard(item: Item, iconProvider: IdResolver, cardHeight: Int) {
    // League rows become a header with the icon resolved from the sport id, match rows become a
    // card, and any other Item draws nothing.
    if (item is Item.League) {
        LiveLeagueHeader(
            modifier = Modifier
                .background(FortunaTheme.colors.sectionBackground)
                .padding(start = 8.dp, end = 8.dp)
                .testTag(TestingTagsEnum.FentaLioLeagueName.text),
            iconResource = iconProvider.resolveId(item.sportId),
            name = item.name,
        )
    } else if (item is Item.Match) {
        // Only a league's last match gets 8 dp of bottom padding and rounded bottom corners. The
        // others keep square bottoms, so the league's cards join into one block. With three
        // matches, only the third is rounded and spaced.
        Card(
            modifier = Modifier
                .background(FortunaTheme.colors.sectionBackground)
                .padding(start = 8.dp, end = 8.dp, bottom = if (item.isLast) 8.dp else 0.dp)
                .testTag(TestingTagsEnum.FentaLioLeagueMatches.text),
            shape = RoundedCornerShape(
                bottomEnd = if (!item.isLast) 0.dp else 8.dp,
                bottomStart = if (item.isLast) 8.dp else 0.dp,
            ),
            colors = CardDefaults.cardColors(containerColor = FortunaTheme.colors.cardBackground),
            elevation = CardDefaults.cardElevation(defaultElevation = 4.dp),
        ) {
            // Every match card has the same fixed height, cardHeight in dp, whatever its content.
            LiveMatchCard(
                Modifier.fillMaxWidth().height(cardHeight.dp).testTag(TestingTagsEnum.FentaLioMatchCard.text),
                item.match,
                item.onFavoriteClicked,
                item.onOddClicked,
                item.onMatchClicked,
                item.onOddLongClicked,
            )
        }
    }
}

/** The disclaimer at the end of a sport page, shown only when the page has content and a text. */
@Composable
internal fun LazyItemScope.drawMatchCard(matchCardState: FentaLioState.Section, disclaimerTitle: String, claimerText: String?) {
    // This overload draws only the disclaimer. A favourites section has content only while its
    // empty view is hidden, a sport section always has content, and any other section never does.
    val hasContent = when (matchCardState) {
        is FentaLioState.Section.Favorite -> !matchCardState.isEmptyVisible
        is FentaLioState.Section.Sport -> true
        else -> false
    }
    // With no claimerText, nothing is drawn, even on a page with content.
    if (hasContent && claimerText != null) {
        disclaimerView(
            modifier = Modifier.testTag(TestingTagsEnum.FentaLioDisclaimer.text),
            title = disclaimerTitle,
            disclaimerText = claimerText,
        )
    }
}

/**
 * The caller's modifier comes first, and the full width and padding here are added after it. The
 * result is a 10 sp title over 8 sp text.
 */
@Composable
internal fun disclaimerView(modifier: Modifier = Modifier, title: String, disclaimerText: String) {
    Column(modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
        Text(text = title, fontSize = 10.sp, color = AppTheme.colors.onSurface)
        Text(text = disclaimerText, fontSize = 8.sp, color = AppTheme.colors.onSurface)
    }
}

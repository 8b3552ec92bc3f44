/*
 * Builds the home page in Compose. HomeContainer collects the widget list, the loading flag and
 * the footer state from HomeViewModel, and turns the widget list into the items of one LazyColumn
 * under a toolbar, inside a pull to refresh. TopEvents forwards resume and pause to its view
 * model. HeroBanner runs a pager whose page changes come only from a timer effect and from the end
 * of a drag; its gesture handlers share the auto-scroll flag, the swipe direction and a stop
 * timestamp. MarathonDetail draws the current marathon.
 */
package fortuna.feature.home.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import fortuna.core.chat.model.ScreenName
import fortuna.core.compose.theme.AppTheme
import fortuna.core.compose.tool.LifecycleEventListener
import fortuna.core.compose.tool.Origin
import fortuna.core.compose.ui.Compose
import fortuna.core.compose.ui.PullRefresh
import fortuna.core.test.TestingTagsEnum
import fortuna.core.toolbar.ui.DarkFortunaToolbar
import fortuna.core.webmessage.ui.WebMessagesOverview
import fortuna.feature.home.model.HomePageWidget
import fortuna.feature.home.presentation.HeroBannerViewModel
import fortuna.feature.home.presentation.HomeViewModel
import fortuna.feature.home.presentation.MarathonDetailViewModel
import fortuna.feature.home.presentation.TopEventListViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import melnotro.herobanner.ComposableContent
import melnotro.herobanner.HeroBannerState
import melnotro.herobanner.InspirationWidgetComposableProvider
import melnotro.herobanner.InspirationWidgetProviderInput
import melnotro.herobanner.InspirationWidgetSource
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject

/**
 * The home page: toolbar, then the hero banner and the widgets that have something to show, in
 * the order the configuration gives, then the footer. Pull to refresh reloads every widget; an
 * emission of scrollEvent scrolls back to the top.
 */
@Composable
fun HomeContainer(scrollEvent: Flow<Unit>, viewModel: HomeViewModel = koinViewModel()) {
    // The list's order is the order of the widget items below, and the list also decides which
    // provider states get created.
    val widgets by viewModel.widgetsFlow.collectAsStateWithLifecycle()
    val loading by viewModel.loading.collectAsStateWithLifecycle()
    val footer by viewModel.uiState.collectAsStateWithLifecycle()
    // Held here so the scrollEvent collector below can move the list.
    val listState = rememberLazyListState()
    // The live events, upcoming events and ticket arena widgets come from their providers (UiModule);
    // the live and arena ones create their state here, for the list's items below.
    val liveEvents = koinInject<InspirationWidgetSource>()
    val upcomingEvents = koinInject<ComposableContent>()
    val inspirations = koinInject<InspirationWidgetComposableProvider>()
    // A provider state is created only while its widget is in the list; otherwise it is null. In
    // that case the when below never reaches that provider, so the null is never passed to it.
    val liveEventsState = if (HomePageWidget.LIVE_EVENTS in widgets) liveEvents.createState(Unit) else null
    val inspirationsState = if (HomePageWidget.TICKET_ARENA in widgets) {
        inspirations.createState(InspirationWidgetProviderInput(true))
    } else {
        null
    }

    // The first load runs once per view model, like a pull to refresh.
    LaunchedEffect(viewModel) {
        viewModel.onRefresh()
    }
    // Keyed on Unit, so the collector lives as long as the container. Every emission animates back
    // to item 0, the web messages item at the top of the list.
    LaunchedEffect(Unit) {
        scrollEvent.collect { listState.animateScrollToItem(0) }
    }

    // The toolbar's height comes back as innerPadding, which is applied to the pull to refresh so
    // the list starts under the toolbar.
    Scaffold(
        topBar = {
            DarkFortunaToolbar(
                HomeContainerComposableSingletons.darkFortunaToolbarLambda1,
                HomeContainerComposableSingletons.darkFortunaToolbarLambda2,
                screenName = ScreenName.HOMEPAGE,
            )
        },
    ) { innerPadding ->
        PullRefresh(loading, viewModel::onRefresh, Modifier.fillMaxSize().padding(innerPadding)) {
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .background(AppTheme.colors.background),
                state = listState,
            ) {
                // Web messages and the hero banner always come first, whatever the configuration;
                // the configured widgets follow.
                item { WebMessagesOverview() }
                item { HeroBanner() }
                // Most widgets add exactly one item. LIVE_EVENTS and TICKET_ARENA instead let
                // their providers add their own items into this list scope, using the state made
                // above. A widget listed twice is drawn twice.
                widgets.forEach { widget ->
                    when (widget) {
                        HomePageWidget.CAROUSEL -> item { HomeContainerComposableSingletons.marketBannerCarouselLambda3() }
                        HomePageWidget.TOP_EVENTS -> item { TopEvents() }
                        HomePageWidget.TOP_COMPETITIONS -> item { HomeContainerComposableSingletons.topCompetitionsLambda7() }
                        HomePageWidget.CROSS_SELL -> item { HomeContainerComposableSingletons.vegasCrossSellLambda4() }
                        HomePageWidget.KYC -> item { HomeContainerComposableSingletons.kycBannerLambda5() }
                        HomePageWidget.MARATHONS -> item { HomeContainerComposableSingletons.marathonListLambda6() }
                        HomePageWidget.PREMADE_AKO -> item(content = HomeContainerComposableSingletons.premadeAkoListLambda8)
                        HomePageWidget.LIVE_EVENTS -> liveEvents.items(
                            this,
                            liveEventsState,
                            Origin.HOME,
                            Modifier.fillMaxWidth().testTag(TestingTagsEnum.HomepageLiveEvents.text),
                        )
                        HomePageWidget.UPCOMING_EVENTS -> item {
                            upcomingEvents.content(Modifier.fillMaxWidth().testTag(TestingTagsEnum.HomepageUpcomingEvents.text))
                        }
                        HomePageWidget.TICKET_ARENA -> inspirations.items(
                            this,
                            inspirationsState,
                            Origin.HOME,
                            Modifier.fillMaxWidth().testTag(TestingTagsEnum.HomepageEvlaFen.text),
                        )
                    }
                }
                // The footer is always the last item, and its icon clicks are sent to the view
                // model.
                item { HomeFooter(footer, viewModel::onIconClicked) }
            }
        }
    }
}

/** The promoted (top) events carousel; hidden while there are none. */
@Composable
private fun TopEvents(viewModel: TopEventListViewModel = koinViewModel()) {
    // Resume and pause go to the view model; every other lifecycle event is ignored.
    LifecycleEventListener { event ->
        when (event) {
            Lifecycle.Event.ON_RESUME -> viewModel.onResumed()
            Lifecycle.Event.ON_PAUSE -> viewModel.onPause()
            else -> Unit
        }
    }
    val state by viewModel.state.collectAsStateWithLifecycle()
    // When the top events are hidden, this item draws nothing and takes no height in the list.
    if (state.isTopEventsVisible) {
        TopEventsWidget(liveText = state.liveText, items = state.items)
    }
}

/**
 * The hero banner pager at the top of the home page. It pages on by itself every
 * autoScrollDurationMs while auto-scroll is on; a press or drag stops it, and the end of a drag
 * jumps one page in the swipe direction and turns it back on.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun HeroBanner(viewModel: HeroBannerViewModel = koinViewModel()) {
    // A null state means no banner at all: nothing is drawn until the view model has a state.
    val state by viewModel.state.collectAsStateWithLifecycle()
    state?.let { HeroBanner(it) }
}

/**
 * Draws the pages and owns the auto-scroll state: the saved isAutoScrolling flag, the swipe
 * direction written while dragging, and the stop timestamp. All three are shared with the gesture
 * handlers built below.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun HeroBanner(state: HeroBannerState) {
    // The page count is read through a lambda, so a new state with more or fewer pages updates the
    // pager without recreating it.
    val pagerState = rememberPagerState(pageCount = { state.pages.size })
    val coroutineScope = rememberCoroutineScope()
    // Saveable, so whether auto-scroll is on survives recreation of the screen. Its first value
    // comes from the initializer.
    val isAutoScrolling = rememberSaveable(init = HeroBannerAutoScrollStateInitializer)
    // Written by the drag tracker on each horizontal move, and read by the drag end action to pick
    // the page to jump to.
    val swipeDirection = remember { mutableStateOf(-1) }
    val autoScrollStopTimestamp = remember { mutableStateOf(-1L) }

    // Keyed on the flag and the current page, so any page change or toggle cancels the pending
    // delay and starts a new one. For example, with autoScrollDurationMs of 5000, reaching page 2
    // by any means schedules the next move 5 seconds later. A single page or a stopped flag
    // schedules nothing.
    LaunchedEffect(isAutoScrolling.value, pagerState.currentPage) {
        if (isAutoScrolling.value && state.pages.size > 1) {
            delay(state.autoScrollDurationMs.toLong())
            scrollToNextPage(pagerState, state)
        }
    }

    // userScrollEnabled is false, so the pager never follows the finger; pages change only through
    // the timer above and the drag end action. Both pointerInput blocks are keyed on Unit, so
    // their handlers are set up once and are not rebuilt when the state changes.
    HorizontalPager(
        state = pagerState,
        modifier = Modifier
            .fillMaxWidth()
            .height(220.dp)
            .testTag(TestingTagsEnum.HomepageCarousel.text)
            .pointerInput(Unit) { collectPointerEvents(isAutoScrolling) }
            .pointerInput(Unit) {
                // A cancelled drag goes only to the stop action, so it stops auto-scroll without
                // the page jump that a finished drag makes.
                detectHorizontalDragGestures(
                    onDragStart = HeroBannerPointerPressedHandler(isAutoScrolling),
                    onDragEnd = HeroBannerAutoScrollAction(
                        coroutineScope,
                        swipeDirection,
                        autoScrollStopTimestamp,
                        pagerState,
                        state,
                        isAutoScrolling,
                    ),
                    onDragCancel = HeroBannerStopAutoScrollAction(isAutoScrolling),
                    onHorizontalDrag = HeroBannerSwipeDirectionTracker(swipeDirection),
                )
            },
        userScrollEnabled = false,
    ) { index ->
        val page = state.pages[index]
        // The layers draw in order: the cropped background fills the page, the fitted foreground
        // sits at the end side, and the texts and button go on top at the bottom start.
        Box(modifier = Modifier.fillMaxSize()) {
            // Either image may be null, in which case that layer is skipped.
            page.background?.Compose(
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop,
                modelBuilder = HeroBannerPageImageRequestBuilder,
            )
            page.foreground?.Compose(
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Fit,
                alignment = Alignment.CenterEnd,
                modelBuilder = HeroBannerPageAnimatedContentImageRequestBuilder,
            )
            Column(
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                Text(text = page.title, color = AppTheme.colors.onBackground, fontSize = 20.sp)
                Text(text = page.subtitle, color = AppTheme.colors.onBackground, fontSize = 14.sp)
                // The button is optional; its label is drawn by HeroBannerPageStateLabel from the
                // whole page.
                page.button?.let { button ->
                    Button(
                        onClick = button.onClick,
                        shape = RoundedCornerShape(8.dp),
                        colors = ButtonDefaults.buttonColors(containerColor = AppTheme.colors.primary),
                    ) {
                        HeroBannerPageStateLabel(page)
                    }
                }
            }
        }
    }
}

/** The current marathon, as the marathon detail screen shows it; nothing while none is chosen. */
@Composable
fun MarathonDetail(viewModel: MarathonDetailViewModel = koinViewModel()) {
    val state by viewModel.state.collectAsStateWithLifecycle()
    // A null state draws nothing. Otherwise the marathon fills the width, keeps its own height and
    // is aligned to the top.
    state?.let {
        Marathon(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(Alignment.Top)
                .padding(16.dp),
            marathon = it,
        )
    }
}

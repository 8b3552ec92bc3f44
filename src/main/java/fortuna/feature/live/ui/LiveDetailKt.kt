/*
 * Builds the live match detail screen in Compose. LiveDetail collects the controller's state and
 * overview flows and keeps the pager, the vertical scroll state and the chat input visibility,
 * then passes them down to the top bar, the page tabs and the scrolling body. The scroll position
 * decides whether the extended header and the unpinned scoreboard still show. Once the scoreboard
 * scrolls away, the page tabs move up into the top bar. One Android scoreboard view, held by
 * ScoreboardHolder, moves between a pinned slot in the top bar and an unpinned slot in the body.
 * Pager movement is reported to the controller and also slides the forum input sideways.
 */
package fortuna.feature.live.ui

import android.view.ViewGroup
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.runtime.State
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import fortuna.core.chat.model.ScreenName
import fortuna.core.chat.ui.chatBanner
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Scaffold
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import coil.compose.AsyncImage
import coil.request.ImageRequest
import fortuna.core.compose.ui.NotificationToggleButton
import fortuna.feature.live.R
import fortuna.core.compose.ui.PullRefresh
import fortuna.core.compose.ui.pagerTabIndicatorOffset
import fortuna.core.live.ui.LiveLight
import fortuna.core.test.TestingTagsEnum
import fortuna.core.toolbar.ui.BackArrowButton
import fortuna.feature.live.presentation.model.LiveDetailOverviewState
import melnotro.compose.dpToPx
import melnotro.compose.parseColor
import melnotro.composeui.WidgetRenderer
import melnotro.forum.ForumComment
import melnotro.holder.ForumInputs
import melnotro.holder.ForumProvider
import melnotro.holder.ScoreboardHolder
import melnotro.holder.forumContent
import melnotro.holder.forumInput
import melnotro.holder.showPage
import melnotro.livemodel.LiveDetailMessage
import melnotro.livedetail2.LiveDetailController
import melnotro.livemodel.LiveDetailItem
import melnotro.livemodel.LiveDetailState
import fortuna.core.compose.theme.AppTheme
import fortuna.core.compose.theme.AppThemeColors
import fortuna.core.compose.theme.LocalAppThemeColors
import fortuna.core.compose.theme.appThemePalette
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * One tab of the page tab row. It hands its own index back through onClick, so the caller decides
 * how to reach that page, and it bolds the label only while the tab is selected.
 */
@Composable
fun DetailTab(
    index: Int,
    text: String,
    isSelected: Boolean,
    onClick: (Int) -> Unit,
) {
    // Filling the height makes the tab's touch area span the whole 48dp TabRow that
    // PageTabsAndSwitches gives it.
    Tab(
        selected = isSelected,
        onClick = { onClick(index) },
        modifier = Modifier.fillMaxHeight(),
    ) {
        Text(
            text = text,
            modifier = Modifier.padding(horizontal = 8.dp),
            color = AppTheme.colors.onPrimary,
            fontSize = 16.sp,
            fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal,
            style = AppTheme.typography.body,
        )
    }
}

/**
 * Screen root. It collects the controller flows, creates the pager, scroll and chat-input states,
 * and hands them to the top bar and to showDetailContent, which read them on each recomposition.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun LiveDetail(
    viewModel: LiveDetailController,
    forumProvider: ForumProvider,
    scoreboardHolder: ScoreboardHolder,
    forumInputs: ForumInputs,
    onRefresh: () -> Unit,
    onSendResult: (Int) -> Unit,
    onFlagResult: (Int) -> Unit,
    onCommentResponse: (ForumComment, Boolean) -> Unit,
) {
    // The empty initial LiveDetailState lets the first frame render before the flow emits. pages
    // is then empty, so the pager starts with zero pages.
    val state = viewModel.state.collectAsState(initial = LiveDetailState()).value
    val overviewState = viewModel.overview.collectAsState(initial = LiveDetailOverviewState()).value
    // The page count lambda reads state.pages.size whenever the pager asks for it, so the pager
    // follows changes to the page list without being recreated.
    val pagerState = rememberPagerState { state.pages.size }
    val scope = rememberCoroutineScope()
    val scaffoldState = rememberScaffoldState()
    val chatControlsVisible = remember { mutableStateOf(false) }
    val chatControlsOffset = remember { mutableStateOf(0f) }
    // The width stays null until the pager is first measured. scrollOffset reads 0 until then.
    val (pagerWidth, setPagerWidth) = remember { mutableStateOf<Int?>(null) }

    // Gives the forum input's horizontal shift in pixels as width minus (page plus fraction) times
    // width. With a width of 1080, page 0 gives 1080, pushing the input off to the right. Halfway
    // from page 0 to 1 gives 540, and page 1 gives 0. The block is keyed on pagerWidth, and
    // derivedStateOf re-reads the pager's page and fraction.
    val scrollOffset = remember(pagerWidth) {
        derivedStateOf {
            if (pagerWidth == null) {
                0f
            } else {
                pagerWidth - (pagerState.currentPage + pagerState.currentPageOffsetFraction) * pagerWidth
            }
        }
    }

    // The effect restarts on every change of page or offset fraction, so it runs on each frame of
    // a swipe. The input shows on page 1 or whenever the pager sits between pages.
    LaunchedEffect(pagerState.currentPage, pagerState.currentPageOffsetFraction) {
        viewModel.updateBet(pagerState.currentPage, pagerState.currentPageOffsetFraction, !state.isRunning)
        chatControlsVisible.value = pagerState.currentPage == 1 || pagerState.currentPageOffsetFraction != 0f
        chatControlsOffset.value = pagerState.currentPageOffsetFraction
    }

    // Starts with the first sub-header, or null while none exist. The check below fills it on a
    // later recomposition once sub-headers arrive. After that it keeps the user's choice.
    val subHeaderPage = remember { mutableStateOf(state.subHeaders.firstOrNull()) }
    if (subHeaderPage.value == null) {
        subHeaderPage.value = state.subHeaders.firstOrNull()
    }
    // Registered again on every recomposition. A selection made inside the scoreboard view updates
    // the highlighted sub-header tab. ToolbarExtra's click handles the reverse direction.
    scoreboardHolder.setOnSelectionListener { page: LiveDetailMessage ->
        subHeaderPage.value = page
    }

    val scrollState = rememberScrollState()
    // The thresholds are compared in pixels. At density 3, the extended header hides past 60px of
    // scroll and the scoreboard past 120px, so a scroll of 90px hides only the header. Pinning
    // keeps both visible.
    val showExtendedHeader = state.isPinned || scrollState.value < dpToPx(20.dp)
    val showScoreboard = state.isPinned || scrollState.value < dpToPx(40.dp)

    // The parsed colour may be null, in which case the theme's primary colour is used here and in
    // LiveTopBar.
    val backgroundColor = state.headerBackgroundColor?.parseColor()

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(backgroundColor ?: AppTheme.colors.primary)
    ) {
        // Drawn first, so it sits behind the transparent scaffold. It spans the full width and is
        // anchored to the top.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(state.headerBackgroundUrl)
                .crossfade(true)
                .build(),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            alignment = Alignment.TopCenter,
            contentScale = ContentScale.FillWidth,
        )

        // The scaffold and its top bar use transparent backgrounds so the colour and image behind
        // them show through.
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            scaffoldState = scaffoldState,
            topBar = {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(Color.Transparent)
                ) {
                    // the header lies on the sport's colour or picture, dark in both themes: its texts take the dark
                    // palette's colours, as the prematch detail's header takes the toolbar text colour
                    val palette = AppTheme.colors.palette
                    // Rebuilt only when the palette changes, so the provided colours stay the same
                    // object across recompositions.
                    val headerColors = remember(palette) { AppThemeColors(appThemePalette(palette.primary, palette.onPrimary, true, palette.toolbar)) }
                    CompositionLocalProvider(LocalAppThemeColors provides headerColors) {
                        LiveTopBar(state, scope, subHeaderPage, scoreboardHolder, viewModel, showExtendedHeader)
                    }
                    // When pinned, the scoreboard sits in the top bar. When unpinned and scrolled
                    // past the scoreboard threshold, the page tabs sit here. Otherwise the tabs
                    // stay in the body.
                    if (state.isPinned) {
                        ScoreboardContainer(Modifier, scoreboardHolder, ScoreboardPlacement.PINNED)
                    } else {
                        if (!showScoreboard) {
                            PageTabsAndSwitches(pagerState, state, scope, viewModel)
                        }
                    }
                }
            },
            bottomBar = {},
            backgroundColor = Color.Transparent,
            content = { paddingValues ->
                PullRefresh(
                    isRefreshing = overviewState.state == LiveDetailOverviewState.State.LOADING,
                    onRefresh = {
                        viewModel.refresh()
                        onRefresh()
                    }
                ) {
                    // setPagerWidth lets the body report the pager's measured width back into the
                    // state that scrollOffset derives from.
                    showDetailContent(
                        paddingValues, state, showScoreboard, scrollState, chatControlsVisible,
                        forumProvider, forumInputs, scoreboardHolder, pagerState, scope,
                        viewModel, setPagerWidth, onSendResult, onFlagResult, onCommentResponse, scrollOffset
                    )
                }
            }
        )
    }
}

/**
 * Toolbar with match and league names, plus an extra row of live status, sub-header tabs and the
 * pin toggle. The extra row collapses once the extended header threshold is scrolled past.
 */
@Composable
private fun LiveTopBar(
    state: LiveDetailState,
    scope: CoroutineScope,
    subHeaderPage: MutableState<LiveDetailMessage?>,
    scoreboardHolder: ScoreboardHolder,
    viewModel: LiveDetailController,
    showExtendedHeader: Boolean,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
    ) {
        val backgroundColor = state.headerBackgroundColor?.parseColor()

        LiveDetailToolbar(
            background = backgroundColor ?: AppTheme.colors.primary,
            primaryContent = { ToolbarContent(state) },
            trailingContent = {}
        )

        // Hidden once scrolled past the header threshold, unless the scoreboard is pinned.
        AnimatedVisibility(visible = showExtendedHeader) {
            ToolbarExtra(
                state,
                scope,
                { page ->
                    subHeaderPage.value = page
                    // A tab click updates the local selection and also tells the scoreboard view
                    // to show that page.
                    scoreboardHolder.showPage(page)
                },
                { viewModel.switchPin() },
                subHeaderPage.value
            )
        }
    }
}

/**
 * Page tabs plus the notification and favourite toggles. They are composed either in the top bar
 * or in the body, depending on the scroll, never in both at once.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun PageTabsAndSwitches(
    pagerState: PagerState,
    state: LiveDetailState,
    scope: CoroutineScope,
    viewModel: LiveDetailController
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .shadow(4.dp)
    ) {
        // With no pages yet, a divider-coloured spacer holds the 48dp tab space. The toggles then
        // keep the same position and row height.
        if (state.pages.isNotEmpty()) {
            // The selected tab follows the pager's current page. pagerTabIndicatorOffset moves the
            // indicator along with the swipe.
            TabRow(
                selectedTabIndex = pagerState.currentPage,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp)
                    .weight(1f)
                    .align(Alignment.Bottom),
                backgroundColor = AppTheme.colors.primary,
                contentColor = AppTheme.colors.onPrimary,
                indicator = { tabPositions ->
                    TabRowDefaults.Indicator(
                        modifier = Modifier.pagerTabIndicatorOffset(pagerState, tabPositions),
                        color = AppTheme.colors.secondary
                    )
                }
            ) {
                // animateScrollToPage suspends, so each tab click launches it in the screen's
                // coroutine scope.
                state.pages.forEachIndexed { index, page ->
                    DetailTab(
                        index,
                        page.title.uppercase(),
                        pagerState.currentPage == index,
                        { tabIndex ->
                            scope.launch {
                                pagerState.animateScrollToPage(tabIndex)
                            }
                        }
                    )
                }
            }
        } else {
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp)
                    .weight(1f)
                    .background(AppTheme.colors.divider)
            )
        }

        // Each toggle gets a 1dp divider in front of it and appears only when its visibility flag
        // is set.
        if (state.isNotificationVisible) {
            Spacer(
                modifier = Modifier
                    .height(48.dp)
                    .width(1.dp)
                    .background(AppTheme.colors.divider)
            )
            NotificationToggleButton(
                enabled = state.isNotificationEnabled,
                onClick = viewModel::switchNotifications
            )
        }

        if (state.isStarVisible) {
            Spacer(
                modifier = Modifier
                    .height(48.dp)
                    .width(1.dp)
                    .background(AppTheme.colors.divider)
            )
            FavoriteToggleButton(
                value = state.isStarEnabled,
                onClick = viewModel::switchFavorite
            )
        }
    }
}

/**
 * Shows the holder's single scoreboard view. The holder records the placement, pinned or unpinned,
 * where the view was last hosted.
 */
@Composable
private fun ScoreboardContainer(
    modifier: Modifier,
    scoreboardHolder: ScoreboardHolder,
    placement: ScoreboardPlacement
) {
    // The same view instance is returned from the factory at each placement.
    val scoreboardView = scoreboardHolder.view

    // The scoreboard view is shared, so detach it from its old parent when it moves to another placement.
    if (scoreboardHolder.placement != placement) {
        (scoreboardHolder.view.parent as? ViewGroup)?.removeView(scoreboardHolder.view)
    }
    // The placement is recorded after the detach check, so later recompositions in the same
    // placement leave the view where it is.
    scoreboardHolder.placement = placement

    AndroidView(
        factory = { scoreboardView },
        modifier = modifier
    )
}

/**
 * A fixed 24 by 16 dp icon area, whatever size its parent offers.
 */
@Composable
fun ScoreboardTabIcon(modifier: Modifier, iconId: Int) {
    Image(
        painter = painterResource(iconId),
        contentDescription = null,
        modifier = modifier
            .requiredWidth(24.dp)
            .requiredHeight(16.dp),
        contentScale = ContentScale.Fit
    )
}

/**
 * One 48dp clickable square per sub-header message. The icon depends on the message type, and the
 * selected message is underlined.
 */
@Composable
fun ScoreboardTabs(
    pages: List<LiveDetailMessage>,
    score: String,
    selected: LiveDetailMessage?,
    onClick: (LiveDetailMessage) -> Unit
) {
    Row(
        modifier = Modifier
            .wrapContentWidth()
            .testTag(TestingTagsEnum.LiveDetailTab.text)
    ) {
        pages.forEach { page ->
            Box(
                modifier = Modifier
                    .clickable { onClick(page) }
                    .requiredSize(48.dp)
            ) {
                val iconModifier = Modifier.align(Alignment.Center)
                // Error and retry messages show the score via ScoreIcon. Empty shows the
                // statistics icon and loading shows the timeline icon. Any other message leaves
                // the square blank but still clickable.
                when (page) {
                    is LiveDetailMessage.ErrorMessage, is LiveDetailMessage.RetryMessage -> {
                        ScoreIcon(iconModifier, score)
                    }
                    is LiveDetailMessage.EmptyMessage -> {
                        ScoreboardTabIcon(iconModifier, R.drawable.ic_statistics)
                    }
                    is LiveDetailMessage.LoadingMessage -> {
                        ScoreboardTabIcon(iconModifier, R.drawable.ic_timeline)
                    }
                    else -> Unit
                }
                // Compared with ==, so equals decides which square gets the 2dp underline.
                if (page == selected) {
                    Spacer(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(2.dp)
                            .align(Alignment.BottomCenter)
                            .background(AppTheme.colors.onBackground)
                    )
                }
            }
        }
    }
}

@Composable
private fun WidgetRenderer.ToolbarContent(state: LiveDetailState) {
    Row {
        BackArrowButton()
        Column {
            Text(
                text = state.match,
                color = AppTheme.colors.onBackground,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )

            Text(
                text = state.league,
                color = AppTheme.colors.onBackground,
                fontSize = 12.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
}

@Composable
private fun ToolbarExtra(
    state: LiveDetailState,
    scope: CoroutineScope,
    pageClicked: (LiveDetailMessage) -> Unit,
    pinClicked: () -> Unit,
    subHeader: LiveDetailMessage?,
) {
    Row {
        Row(
            modifier = Modifier.align(Alignment.CenterVertically)
        ) {
            // The live badge and the optional countdown appear only while the match is running.
            if (state.isRunning) {
                LiveLight(
                    Modifier
                        .padding(horizontal = 8.dp, vertical = 1.dp)
                        .clip(RoundedCornerShape(12.dp))
                        .background(AppTheme.colors.onBackground)
                        .padding(horizontal = 4.dp, vertical = 1.dp),
                    state.liveLabel,
                    AppTheme.colors.background
                )

                state.matchCountdown?.let {
                    Text(
                        text = it,
                        modifier = Modifier.align(Alignment.CenterVertically),
                        color = AppTheme.colors.onBackground,
                        fontSize = 12.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
            }
        }

        // The sub-header tabs take the remaining width, bounded between 120 and 198 dp, and sit at
        // the bottom of the row.
        if (state.subHeaders.isNotEmpty()) {
            Box(
                modifier = Modifier
                    .weight(1f)
                    .wrapContentHeight()
                    .widthIn(120.dp, 198.dp)
                    .align(Alignment.Bottom),
                contentAlignment = Alignment.BottomCenter
            ) {
                ScoreboardTabs(state.subHeaders, state.score, subHeader, { page -> pageClicked(page) })
            }
        }

        // The pin icon reflects isPinned. A tap asks the controller to flip it, which moves the
        // scoreboard between top bar and body.
        Box(modifier = Modifier.align(Alignment.CenterVertically)) {
            Image(
                painter = painterResource(if (state.isPinned) R.drawable.pin_on else R.drawable.pin_off),
                contentDescription = null,
                modifier = Modifier
                    .clickable {
                        scope.launch {
                            pinClicked()
                        }
                    }
                    .padding(horizontal = 4.dp)
                    .requiredWidth(42.dp)
                    .requiredHeight(42.dp),
                contentScale = ContentScale.FillHeight
            )
        }
    }
}

@Composable
private fun rememberNestedScroll(state: ScrollState) = remember {
    object : NestedScrollConnection {
        override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
            // The outer column takes the scroll first, and the page gets the rest. A drag with
            // available.y of -30 calls dispatchRawDelta(30). If the column can move only 10 more
            // pixels, that returns 10, and Offset(0, -10) is reported as consumed, leaving -20 for
            // the page.
            val consumed = -state.dispatchRawDelta(-available.y)
            return Offset(0f, consumed)
        }
    }
}

/**
 * Body of the live detail scaffold (source form of DetailContent, LiveDetailLayout,
 * AnimatedPagerContent and PagerPage): the scrolling column with the unpinned scoreboard, chat
 * banner and page tabs above a pager of full height, and the forum input over it while the chat
 * page shows.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun showDetailContent(
    paddingValues: PaddingValues,
    state: LiveDetailState,
    showScoreboard: Boolean,
    scrollState: ScrollState,
    chatControlsVisible: MutableState<Boolean>,
    forumProvider: ForumProvider,
    forumInputs: ForumInputs,
    scoreboardHolder: ScoreboardHolder,
    pagerState: PagerState,
    scope: CoroutineScope,
    viewModel: LiveDetailController,
    setPagerWidth: (Int) -> Unit,
    onSendResult: (Int) -> Unit,
    onFlagResult: (Int) -> Unit,
    onCommentResponse: (ForumComment, Boolean) -> Unit,
    scrollOffset: State<Float>,
) {
    // maxHeight is the space left below the top bar. Giving the pager exactly that height means
    // that, once everything above it scrolls away, the pages fill the visible area.
    BoxWithConstraints(modifier = Modifier.padding(paddingValues)) {
        val pageHeight = maxHeight
        // Transparent while the match is not running and the scoreboard shows, letting the header
        // image show through. Otherwise the theme background is used.
        val background = if (!state.isRunning && showScoreboard) Color.Transparent else AppTheme.colors.background
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(scrollState)
                .background(background)
        ) {
            // When scrolled past the threshold, the unpinned scoreboard stays in composition at
            // zero height instead of leaving it. The view keeps its host and its UNPINNED
            // placement.
            if (!state.isPinned) {
                ScoreboardContainer(
                    if (showScoreboard) Modifier else Modifier.height(0.dp),
                    scoreboardHolder,
                    ScoreboardPlacement.UNPINNED,
                )
            }
            chatBanner(ScreenName.LIVE_DETAIL)
            // The tabs sit here while the scoreboard is visible. LiveDetail's top bar shows them
            // once it is not.
            AnimatedVisibility(visible = showScoreboard) {
                PageTabsAndSwitches(pagerState, state, scope, viewModel)
            }
            // When the match is not running and the scoreboard is hidden, a 48dp spacer with the
            // theme background is added before the pages.
            if (!state.isRunning && !showScoreboard) {
                Spacer(modifier = Modifier.height(48.dp).background(AppTheme.colors.background))
            }
            Column(modifier = Modifier.height(pageHeight).background(AppTheme.colors.background)) {
                // The pager's count comes from state.pages.size, so each page index passed here is
                // within state.pages. The nested scroll connection lets vertical drags on a page
                // scroll the outer column first.
                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier
                        .fillMaxHeight()
                        .nestedScroll(rememberNestedScroll(scrollState))
                        .onSizeChanged(PagerWidthReporter(setPagerWidth)),
                ) { page ->
                    when (state.pages[page]) {
                        is LiveDetailItem.EventItem -> forumProvider.forumContent(
                            Modifier.fillMaxSize(),
                            state.eventId ?: "",
                            onSendResult,
                            onFlagResult,
                            onCommentResponse,
                        )
                        is LiveDetailItem.HeaderItem -> LiveDetailOverview(viewModel)
                        else -> Unit
                    }
                }
            }
        }
        // The input is placed in the BoxWithConstraints, outside the scrolling column, so it stays
        // at the bottom of the visible area. Its x offset converts the pixel scrollOffset to dp: 0
        // on page 1, sliding out during a swipe.
        if (chatControlsVisible.value) {
            val density = LocalDensity.current
            forumProvider.forumInput(
                Modifier
                    .fillMaxWidth()
                    .offset(x = with(density) { scrollOffset.value.toDp() })
                    .align(Alignment.BottomCenter),
                state.eventId ?: "",
                forumInputs,
            )
        }
    }
}

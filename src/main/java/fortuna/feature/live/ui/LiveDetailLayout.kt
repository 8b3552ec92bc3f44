/*
 * Lays out the live detail screen inside a BoxWithConstraints scope: an outer column with an
 * optional scoreboard, the chat banner, animated pager tabs and an optional spacer, then an inner
 * column holding the pager, followed by an optional forum input aligned in the box. The same
 * scrollState object goes into the outer column's modifier chain and into the nested scroll
 * connection on the pager. The pager's measured width flows back through setPagerWidth. The
 * running state and showScoreboard together choose the background, whether the scoreboard and
 * spacer appear, and the visibility flag given to the tabs.
 */
package fortuna.feature.live.ui

import androidx.compose.animation.AnimatedVisibilityKt
import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.ScrollKt
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.pager.PagerKt
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.NestedScrollModifierKt
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.layout.OnRemeasuredModifierKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.CompositionLocalsKt
import fortuna.core.chat.model.ScreenName
import fortuna.core.chat.ui.chatBanner
import kotlinx.coroutines.CoroutineScope
import app.ui.state.ForumItemState
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import melnotro.livedetail2.LiveDetailController
import melnotro.livemodel.LiveDetailState
import androidx.compose.ui.graphics.Color
import melnotro.scoreboard.view.ScoreboardContainer
import melnotro.scoreboard.view.ScoreboardContent
import melnotro.scoreboard.view.ScoreboardView
import fortuna.core.compose.theme.AppTheme
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.SkippableUpdater

/**
 * Receives its values from DetailContent and hands them on to AnimatedPagerContent, PagerPage,
 * scoreboardSection, scrollConnection and forumInput; dirty is never passed whole but sliced into
 * a separate flag value for each callee.
 */
internal class LiveDetailLayout(
    private val state: LiveDetailState,
    private val showScoreboard: Boolean,
    private val scrollState: ScrollState,
    private val chatControlsVisible: MutableState<Boolean>,
    private val forumProvider: ScoreboardContent,
    private val forumInputs: ScoreboardContainer,
    private val dirty: Int,
    private val scoreboardHolder: ScoreboardView,
    private val pagerState: PagerState,
    private val scope: CoroutineScope,
    private val viewModel: LiveDetailController,
    private val setPagerWidth: (Int) -> Unit,
    private val onSendResult: (Int) -> Unit,
    private val onFlagResult: (Int) -> Unit,
    private val onCommentResponse: (ForumItemState, Boolean) -> Unit,
    private val scrollOffset: State<Float>,
) : Function3<BoxWithConstraintsScope, Composer, Int, Unit> {
    override fun invoke(
        p1: BoxWithConstraintsScope,
        composer: Composer,
        p3: Int,
    ) {
        showLiveDetailLayout(p1, composer, p3)
    }

    private fun showLiveDetailLayout(
        p1: BoxWithConstraintsScope,
        composer: Composer,
        p3: Int,
    ) {
        // When bits 1 to 3 of p3 are all clear, i gets 4 if composer.Q(p1) is true and 2
        // otherwise, so i always has one of those bits set afterwards; p3 of 0 becomes 4 or 2.
        var i: Int = p3
        if ((p3 and 14) == 0) {
            i = p3 or if (composer.Q(p1)) 4 else 2
        }
        // The skip test uses the adjusted i: i of 18 gives i and 91 equal to 18, so composer.H()
        // replaces the body whenever composer.j() is also true, while i of 20 gives 16 and the
        // body always runs.
        if ((i and 91) == 18 && composer.j()) {
            composer.H()
        } else {
            if (ComposerKt.O()) {
                ComposerKt.Z(-129952917, p3, -1, "fortuna.feature.live.ui.LiveDetail.<anonymous>.<anonymous>.<anonymous>.<anonymous> (LiveDetail.kt:193)")
            }
            // p1.g() is read once and reused as the size of the inner pager column, so that column
            // follows whatever this value is for the current box.
            val height: Float = p1.g()
            // The group opened here with key 447261798 and closed right after the choice brackets
            // the conditional AppTheme.colors call.
            composer.x(447261798)
            // Color.Companion.f() is used only when the event is not running and the scoreboard is shown. In
            // every other case the theme background is used.
            val background =
                if (!this.state.isRunning() &&
                    this.showScoreboard
                ) {
                    Color.Companion.f()
                } else {
                    AppTheme.colors(composer, AppTheme.stability).background
                }
            composer.O()
            val bVar = Modifier.E
            // The outer chain applies SizeKt.l, then scrollState, then the chosen background;
            // scrollState is the same object later given to scrollConnection, so the column and
            // the pager share one scroll state.
            val scrollable =
                BackgroundKt.d(
                    ScrollKt.f(
                        SizeKt.l(bVar, 0.0f, 1, null),
                        this.scrollState,
                        false,
                        null,
                        false,
                        14,
                        null,
                    ),
                    background,
                    null,
                    2,
                    null,
                )

            // Outer column holding the scoreboard, banner and pager section
            composer.x(-483455358)
            val arrangement = Arrangement.a
            val alignment = androidx.compose.ui.Alignment.Companion
            // The inner column builds its measure policy the same way, from arrangement.g() and
            // alignment.k(), so both columns share arrangement and alignment.
            val measurePolicy = ColumnKt.a(arrangement.g(), alignment.k(), composer, 0)
            composer.x(-1323940314)
            val density = composer.p(CompositionLocalsKt.e())
            val layoutDirection = composer.p(CompositionLocalsKt.j())
            val viewConfiguration = composer.p(CompositionLocalsKt.n())
            val companion = ComposeUiNode.F
            val factory = companion.a()
            val materialized = LayoutKt.b(scrollable)
            if (composer.k() !is androidx.compose.runtime.Applier<*>) {
                ComposablesKt.invalidApplier()
            }
            // composer.f() decides between composer.g(factory) and composer.q(), and the node
            // factory from companion.a() is passed only in the first case.
            composer.D()
            if (composer.f()) {
                composer.g(factory)
            } else {
                composer.q()
            }
            composer.F()
            val updater = Updater.a(composer)
            // Measure policy, density, layout direction and view configuration are written through
            // Updater.c with setters from companion.d, b, c and f respectively; the inner column
            // writes its own values read from the same composition locals.
            Updater.c(updater, measurePolicy, companion.d())
            Updater.c(updater, density, companion.b())
            Updater.c(updater, layoutDirection, companion.c())
            Updater.c(updater, viewConfiguration, companion.f())
            composer.c()
            materialized.invoke(SkippableUpdater.a(SkippableUpdater.b(composer)), composer, 0)
            composer.x(2058660585)
            val columnScopeInstance = ColumnScopeInstance.a
            composer.x(-1051375724)
            // The scoreboard is composed only while the event is not running; with showScoreboard
            // false it still composes, but with a 0 dp SizeKt.r modifier. Its flags move dirty
            // bits 7 to 9 into bits 4 to 6 and add 384, so dirty of 128 gives 16 or 384 = 400.
            if (!this.state.isRunning()) {
                scoreboardSection(
                    if (this.showScoreboard) bVar else SizeKt.r(bVar, Dp.t(0.0f)),
                    this.scoreboardHolder,
                    ScoreboardPlacement.UNPINNED,
                    composer,
                    ((this.dirty shr 3) and 112) or 384,
                )
            }
            composer.O()
            // The chat banner is composed on every pass that is not skipped, whatever the running
            // state or showScoreboard.
            chatBanner(ScreenName.LIVE_DETAIL, composer, 6)
            // showScoreboard is the visibility flag for the AnimatedPagerContent lambda, whose key
            // -995261511 matches the key AnimatedPagerContent passes to ComposerKt.Z.
            AnimatedVisibilityKt.c(
                columnScopeInstance,
                this.showScoreboard,
                null,
                null,
                null,
                null,
                androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(
                    composer,
                    -995261511,
                    true,
                    AnimatedPagerContent(this.pagerState, this.state, this.scope, this.viewModel, this.dirty),
                ),
                composer,
                1572870,
                30,
            )
            composer.x(-1051375021)
            // The 48 dp spacer with the theme background is added only when the event is not
            // running and showScoreboard is false, the same case in which the scoreboard above
            // gets its 0 dp modifier.
            if (!this.state.isRunning() &&
                !this.showScoreboard
            ) {
                SpacerKt.Spacer(
                    BackgroundKt.d(
                        SizeKt.o(
                            bVar,
                            Dp.t(48.0f),
                        ),
                        AppTheme.colors(composer, AppTheme.stability).background,
                        null,
                        2,
                        null,
                    ),
                    composer,
                    0,
                )
            }
            composer.O()
            // The inner column's chain takes its size from height, read from p1.g() at the start,
            // and always uses the theme background, whichever outer background was chosen.
            val bVar4 =
                BackgroundKt.d(
                    SizeKt.o(
                        bVar,
                        height,
                    ),
                    AppTheme.colors(composer, AppTheme.stability).background,
                    null,
                    2,
                    null,
                )

            // Inner column holding the pager, sized to the available height
            composer.x(-483455358)
            val pagesMeasurePolicy = ColumnKt.a(arrangement.g(), alignment.k(), composer, 0)
            composer.x(-1323940314)
            val pagesDensity = composer.p(CompositionLocalsKt.e())
            val pagesLayoutDirection = composer.p(CompositionLocalsKt.j())
            val pagesViewConfiguration = composer.p(CompositionLocalsKt.n())
            val pagesFactory = companion.a()
            val pagesMaterialized = LayoutKt.b(bVar4)
            if (composer.k() !is androidx.compose.runtime.Applier<*>) {
                ComposablesKt.invalidApplier()
            }
            composer.D()
            if (composer.f()) {
                composer.g(pagesFactory)
            } else {
                composer.q()
            }
            composer.F()
            val pagesUpdater = Updater.a(composer)
            Updater.c(pagesUpdater, pagesMeasurePolicy, companion.d())
            Updater.c(pagesUpdater, pagesDensity, companion.b())
            Updater.c(pagesUpdater, pagesLayoutDirection, companion.c())
            Updater.c(pagesUpdater, pagesViewConfiguration, companion.f())
            composer.c()
            pagesMaterialized.invoke(SkippableUpdater.a(SkippableUpdater.b(composer)), composer, 0)
            composer.x(2058660585)
            // The pager chain starts from SizeKt.j and passes the connection that scrollConnection
            // builds from scrollState to NestedScrollModifierKt.b.
            val nestedScrollConnection =
                NestedScrollModifierKt.b(
                    SizeKt.j(
                        bVar,
                        0.0f,
                        1,
                        null,
                    ),
                    scrollConnection(this.scrollState, composer, 0),
                    null,
                    2,
                    null,
                )
            composer.x(1157296644)
            val changed: Boolean = composer.Q(this.setPagerWidth)
            var rememberedValue: Any? = composer.y()
            // A PagerWidthReporter is kept in the composer slot and rebuilt only when composer.Q
            // reports setPagerWidth as changed or the slot holds the Composer.a.a() value;
            // otherwise the stored instance is reused across passes.
            if (changed ||
                rememberedValue === Composer.a
                    .a()
            ) {
                rememberedValue = PagerWidthReporter(this.setPagerWidth)
                composer.r(rememberedValue)
            }
            composer.O()
            @Suppress("UNCHECKED_CAST")
            val bVar2 = OnRemeasuredModifierKt.a(nestedScrollConnection, rememberedValue as Function1<IntSize, Unit>)
            // The page count is read from state.getPages().size on each pass, and PagerPage
            // indexes that same list, so both must see the same pages list for every index to stay
            // in range.
            PagerKt.a(
                this.state.getPages().size,
                bVar2,
                this.pagerState,
                null,
                null,
                0,
                0.0f,
                null,
                null,
                false,
                false,
                null,
                null,
                androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(
                    composer,
                    1001341240,
                    true,
                    PagerPage(
                        this.state,
                        this.forumProvider,
                        this.onSendResult,
                        this.onFlagResult,
                        this.onCommentResponse,
                        this.dirty,
                        this.viewModel,
                    ),
                ),
                composer,
                0,
                3072,
                8184,
            )
            // This run of calls comes after the pager and ends the inner column's groups before
            // the outer column's: six O calls and two s calls, matching the six x calls and two D
            // calls the two column layouts left open. Removing or reordering one leaves the
            // composer unbalanced.
            composer.O()
            composer.s()
            composer.O()
            composer.O()
            composer.O()
            composer.s()
            composer.O()
            composer.O()
            // The forum input is composed after both columns have ended, as a child of p1 aligned
            // with alignment.b(), and only while chatControlsVisible holds true.
            if (this.chatControlsVisible.value) {
                val scoreboardContent: ScoreboardContent = this.forumProvider
                val state: LiveDetailState = this.state
                val bVar3 =
                    SizeKt.n(
                        bVar,
                        0.0f,
                        1,
                        null,
                    )
                val offsetDensity = composer.p(CompositionLocalsKt.e())
                // scrollOffset.value is converted with offsetDensity.r0 and passed to OffsetKt.c,
                // so the input's placement follows scrollOffset; a null event id is replaced by an
                // empty string.
                val f2: Float = this.scrollOffset.value
                // The flags move dirty bits 10 to 12 right by 3 into bits 7 to 9 and dirty bits 4
                // to 6 left by 6 into bits 10 to 12; dirty of 1024 gives 128.
                scoreboardContent.forumInput(
                    p1.align(
                        OffsetKt.c(
                            bVar3,
                            offsetDensity.r0(f2),
                            0.0f,
                            2,
                            null,
                        ),
                        alignment.b(),
                    ),
                    state.getEventId() ?: "",
                    this.forumInputs,
                    composer,
                    ((this.dirty shr 3) and 896) or ((this.dirty shl 6) and 7168),
                )
            }
            if (ComposerKt.O()) {
                ComposerKt.Y()
            }
        }
    }
}

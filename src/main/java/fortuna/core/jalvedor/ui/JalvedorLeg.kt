/*
 * Renders one leg card from a single JalvedorLegState: a left column with start time, sport icon,
 * label, captions and a live tag, and a right column with an optional group selector, a close
 * button and the odds. Clicks are passed back through callbacks held in the state (onCloseClick,
 * onDropdownClicked, onClick), so the layout keeps no data of its own. The only local state is in
 * Odds, which remembers two Animatables. Each new odds state restarts two effects that flash a
 * coloured background and fade a direction arrow, both timed by tweenWithDelay.
 */
package fortuna.core.jalvedor.ui

import androidx.compose.animation.Animatable
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import melnotro.resources.Drawables
import fortuna.core.compose.theme.AppTheme

/**
 * Public entry point; the private composables below are only reached from here.
 */
@Composable
fun JalvedorLeg(state: JalvedorLegState, modifier: Modifier = Modifier) {
    // IntrinsicSize.Min gives the Box a fixed height equal to its content's height, so
    // LegLiveMark's fillMaxHeight stretches to the card's height.
    Box(
        modifier = modifier
            .wrapContentHeight()
            .height(IntrinsicSize.Min)
            .background(AppTheme.colors.background)
            .fillMaxWidth(),
    ) {
        Row {
            // weight(1f) gives this column whatever width is left after the right column is
            // measured, so long labels wrap instead of pushing the odds off screen.
            Column(
                modifier = Modifier
                    .padding(top = 10.dp, bottom = 30.dp)
                    .weight(1f),
            ) {
                // LegHeader emits a Row and a Text as siblings, so both become separate children
                // of this Column and each receives the same start padding.
                LegHeader(
                    modifier = Modifier.padding(start = 16.dp),
                    state = state,
                )

                // An empty captions list adds nothing, and the header sits directly above the
                // pella-dex captions or the live tag.
                state.captions.forEach { caption ->
                    LegCaption(caption)
                }

                state.pellaDexCaptions.forEach { caption ->
                    LegPellaDexCaption(caption = caption)
                }

                // The cast on the next line only runs inside this branch, where the type check has
                // already passed.
                if (state.mode is JalvedorLegState.LegMode.Live) {
                    Spacer(modifier = Modifier.height(6.dp))
                    LegLiveTag(state.mode as JalvedorLegState.LegMode.Live)
                }
            }
            // Aligns the close button and odds to the card's end edge. Because no weight is set
            // here, this column is measured at its natural width.
            Column(horizontalAlignment = Alignment.End) {
                Row {
                    // A null dropDownState leaves out both the selector and its 8 dp gap, so the
                    // close button moves to the start of the row.
                    state.dropDownState?.let {
                        LegGroupSelection(modifier = Modifier.align(Alignment.CenterVertically), it)
                        Spacer(modifier = Modifier.width(8.dp))
                    }
                    IconButton(onClick = state.onCloseClick) {
                        Icon(
                            painter = painterResource(id = Drawables.close),
                            contentDescription = state.label,
                            tint = AppTheme.colors.onSurface,
                        )
                    }
                }

                // A 2 dp gap separates the close button from the odds.
                Spacer(modifier = Modifier.height(2.dp))
                Odds(state.odds)
            }
        }
        // Drawn after the Row inside the Box, so the 3 dp bar sits on top at the Box's default
        // top-start position, along the card's leading edge.
        if (state.mode is JalvedorLegState.LegMode.Live) LegLiveMark()
    }
}

/**
 * A bullet line: an 8 dp indent, a 2 dp round dot in onSurface, another 8 dp gap, then the text.
 */
@Composable
private fun LegPellaDexCaption(caption: JalvedorLegState.PellaDexCaption) {
    Row(
        modifier = Modifier.padding(start = 16.dp, top = 4.dp, end = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Spacer(modifier = Modifier.width(8.dp))
        Box(
            modifier = Modifier
                .size(2.dp)
                .aspectRatio(1f)
                .background(AppTheme.colors.onSurface, CircleShape),
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            text = caption.text,
            modifier = Modifier.padding(bottom = 2.dp),
            style = AppTheme.typography.body.copy(
                color = AppTheme.colors.onSurface,
                textAlign = TextAlign.Center,
            ),
        )
    }
}

/**
 * The 2 dp spacer is emitted into the caller's Column before the Row, so each caption adds its own
 * gap above itself.
 */
@Composable
private fun LegCaption(caption: JalvedorLegState.Caption) {
    Spacer(modifier = Modifier.height(2.dp))
    Row(
        modifier = Modifier.padding(start = 16.dp, top = 4.dp, end = 16.dp, bottom = 0.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // When the icon is null, the text starts directly at the 16 dp padding with no 4 dp gap.
        caption.icon?.let { icon ->
            Image(
                painter = painterResource(id = icon),
                contentDescription = caption.text,
                modifier = Modifier.size(16.dp),
            )
            Spacer(modifier = Modifier.width(4.dp))
        }
        Text(
            text = caption.text,
            modifier = Modifier.padding(bottom = 0.dp),
            style = AppTheme.typography.body.copy(
                color = AppTheme.colors.onSurface,
                textAlign = TextAlign.Start,
            ),
        )
    }
}

/**
 * Chooses between a dropdown trigger and a selectable fixed chip, depending on the runtime subtype
 * of the state.
 */
@Composable
private fun LegGroupSelection(
    modifier: Modifier,
    state: JalvedorLegState.DropDownState,
) {
    @Composable
    fun dropdown(
        modifier: Modifier,
        state: JalvedorLegState.DropDownState.Dropdown,
    ) {
        // defaultMinSize keeps at least a 48x48 dp box around the small chip, and align(Center)
        // centres the chip inside it.
        Box(
            modifier = modifier.defaultMinSize(minWidth = 48.dp, minHeight = 48.dp),
        ) {
            // clickable comes before background and padding, so the whole padded chip responds to
            // taps. Only the callback is invoked, and this code opens no menu itself.
            Row(
                modifier = Modifier
                    .clickable { state.onDropdownClicked() }
                    .background(AppTheme.colors.surface)
                    .padding(horizontal = 5.dp, vertical = 1.dp)
                    .align(Alignment.Center),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = state.title,
                    style = AppTheme.typography.body.copy(
                        color = AppTheme.colors.textPrimary,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Bold,
                    ),
                )
                Spacer(modifier = Modifier.width(4.dp))
                Image(
                    painter = painterResource(id = Drawables.dropdownArrow),
                    contentDescription = state.title,
                    modifier = Modifier
                        .width(12.dp)
                        .height(8.dp),
                )
            }
        }
    }

    @Composable
    fun fix(
        modifier: Modifier,
        state: JalvedorLegState.DropDownState.Fix,
    ) {
        Box(
            modifier = modifier.defaultMinSize(minWidth = 48.dp, minHeight = 48.dp),
        ) {
            // The background and text colour both follow isSelected: secondary on onSecondary when
            // selected, and surface on textPrimary otherwise.
            Row(
                modifier = Modifier
                    .clickable { state.onClick() }
                    .background(if (state.isSelected) AppTheme.colors.secondary else AppTheme.colors.surface)
                    .padding(horizontal = 5.dp, vertical = 1.dp)
                    .align(Alignment.Center),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = state.text,
                    style = AppTheme.typography.body.copy(
                        color = if (state.isSelected) AppTheme.colors.onSecondary else AppTheme.colors.textPrimary,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Bold,
                    ),
                )
            }
        }
    }

    // Any subtype other than Dropdown or Fix renders nothing.
    when (state) {
        is JalvedorLegState.DropDownState.Dropdown -> dropdown(
            modifier = modifier,
            state = state,
        )

        is JalvedorLegState.DropDownState.Fix -> fix(
            modifier = modifier,
            state = state,
        )

        else -> Unit
    }
}

@Composable
private fun LegHeader(
    modifier: Modifier,
    state: JalvedorLegState,
) {
    // Start time and sport icon share one line, and the label follows on its own line below.
    Row(
        modifier = modifier,
    ) {
        Text(
            text = state.startTime,
            style = AppTheme.typography.body.copy(color = AppTheme.colors.onSurface),
        )
        Spacer(modifier = Modifier.width(6.dp))

        Image(
            painter = painterResource(id = state.sportIcon),
            contentDescription = state.startTime,
            modifier = Modifier.size(16.dp),
        )
    }
    // Uses the title style with its size overridden to 14 sp, unlike the body-styled texts
    // elsewhere.
    Text(
        text = state.label,
        modifier = modifier,
        style = AppTheme.typography.title.copy(
            color = AppTheme.colors.textPrimary,
            fontSize = 14.sp,
        ),
    )
}

@Composable
private fun LegLiveMark() {
    Box(
        modifier = Modifier
            .background(AppTheme.colors.live)
            .width(3.dp)
            .fillMaxHeight(),
    )
}

/**
 * The LIVE text carries 16 dp start padding inside its live-coloured background, so the coloured
 * block extends to the card's content indent.
 */
@Composable
private fun LegLiveTag(mode: JalvedorLegState.LegMode.Live) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(
            text = "LIVE",
            modifier = Modifier
                .background(AppTheme.colors.live)
                .padding(start = 16.dp, end = 2.dp),
        )
        Spacer(modifier = Modifier.width(4.dp))
        Text(
            text = "00:00",
            modifier = Modifier
                .background(AppTheme.colors.live)
                .padding(horizontal = 2.dp),
        )
        Spacer(modifier = Modifier.width(4.dp))
        Text(
            text = mode.caption,
            modifier = Modifier.padding(2.dp),
            style = AppTheme.typography.body.copy(
                color = AppTheme.colors.onSurface,
                textAlign = TextAlign.Center,
            ),
        )
    }
}

/**
 * Declared on ColumnScope because it is only called from the right-hand Column of JalvedorLeg.
 */
@Composable
private fun ColumnScope.Odds(
    state: JalvedorLegState.Odds,
) {
    // Each arrow is followed by its own 2 dp gap before the odds text.
    @Composable
    fun Arrow(icon: Int, alpha: Float) {
        Image(
            painter = painterResource(icon),
            contentDescription = "",
            alpha = alpha,
        )
        Spacer(modifier = Modifier.width(2.dp))
    }

    val increasedColor = AppTheme.colors.increased
    val decreasedColor = AppTheme.colors.decreased

    // remember keeps both Animatables across recompositions, so a new state animates from the
    // current value instead of restarting from the initial one.
    val colorAnim =
        remember { Animatable(Color.Unspecified) }
    val alphaAnim = remember { Animatable(0f) }

    // flash the background in the colour of the change, then fade it out
    LaunchedEffect(state) {
        // NONE resolves to Color.Unspecified, so the first animateTo targets the same value the
        // second one returns to, and no flash appears.
        val initialColor = when (state.animation) {
            JalvedorLegState.OddsAnimation.INCREASED -> increasedColor
            JalvedorLegState.OddsAnimation.DECREASED -> decreasedColor
            JalvedorLegState.OddsAnimation.NONE -> Color.Unspecified
        }
        // animateTo suspends until it finishes, so the fade-back below starts only after this 500
        // ms tween ends.
        colorAnim.animateTo(
            targetValue = initialColor,
            animationSpec = tweenWithDelay(),
        )
        // Example: the colour reaches its target at 500 ms, holds through the 500 ms delay, and is
        // cleared by about 1500 ms after the change.
        colorAnim.animateTo(
            targetValue = Color.Unspecified,
            animationSpec = tweenWithDelay(500),
        )
    }

    // fade in and out the change arrow
    LaunchedEffect(state) {
        // This runs in a separate coroutine from the colour effect, and both are cancelled and
        // restarted whenever the state changes.
        alphaAnim.animateTo(
            targetValue = 1f,
            animationSpec = tweenWithDelay(),
        )
        // After this, alpha rests at 0, so the arrow stays laid out but invisible until the next
        // change.
        alphaAnim.animateTo(
            targetValue = 0f,
            animationSpec = tweenWithDelay(500),
        )
    }

    Row {
        // The background reads colorAnim.value on every frame, so the rounded highlight follows
        // the animation frame by frame.
        Row(
            modifier = Modifier
                .background(
                    color = colorAnim.value,
                    shape = RoundedCornerShape(2.dp),
                )
                .padding(horizontal = 4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The arrow is drawn only for INCREASED or DECREASED. NONE draws a fixed 12 dp spacer
            // instead.
            when(state.animation) {
                JalvedorLegState.OddsAnimation.INCREASED -> Arrow(Drawables.arrowUp, alphaAnim.value)
                JalvedorLegState.OddsAnimation.DECREASED -> Arrow(Drawables.arrowDown, alphaAnim.value)
                JalvedorLegState.OddsAnimation.NONE -> Spacer(modifier = Modifier.width(12.dp))
            }
            Text(
                state.text,
                style = AppTheme.typography.body.copy(
                    color = AppTheme.colors.textPrimary,
                    fontWeight = FontWeight.Bold,
                ),
            )
        }
        // A trailing 12 dp gap between the odds and the card's end edge.
        Spacer(modifier = Modifier.width(12.dp))
    }
}

/**
 * Every animation here lasts 500 ms with FastOutSlowInEasing. delay is in milliseconds and
 * defaults to 0, and T lets the same helper serve both the Color and the Float Animatables.
 */
private fun <T> tweenWithDelay(delay: Int = 0): TweenSpec<T> {
    return tween(500, delay, FastOutSlowInEasing)
}

/*
 * Renders a result panel from a SnackbarState. JalvedorResultScreen picks an error, loading or
 * success layout from the state's subtype, and each layout passes its body to BaseJalvedorResult.
 * That base lays out the title row, an optional cancel button with a countdown ring behind it, and
 * then the body. Success shows a snackbar coloured by its mode, followed by row buttons with
 * dividers between them. Error shows a negative snackbar and loading shows a progress bar. The
 * only state kept is the ring's Animatable, which the composition remembers.
 */
package fortuna.feature.jalvedor.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.snap
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.IconButton
import androidx.compose.material3.Divider
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import melnotro.executor.ButtonIcons
import app.payment.JalvedorResultButtonState
import melnotro.theme.JalvedorModuleTheme

/**
 * Shared frame for every result layout. The cancel area is composed only when onCancelClick is
 * non-null, and content runs in the Column's scope after a fixed 16dp gap.
 */
@Composable
private fun BaseJalvedorResult(
    state: SnackbarState,
    content: @Composable ColumnScope.() -> Unit,
) {
    Column(
        modifier = Modifier.padding(bottom = 16.dp),
    ) {
        Row {
            Text(
                text = state.title,
                modifier = Modifier.padding(start = 16.dp, top = 16.dp),
                style = TextStyle(
                    color = JalvedorModuleTheme.colors.textPrimary,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.SemiBold,
                ),
            )
            // The weighted spacer takes up all the free width, so the cancel box sits at the right
            // edge whatever the title's length.
            Spacer(Modifier.weight(1f))
            state.onCancelClick?.let {
                Box(
                    modifier = Modifier.padding(top = 8.dp, end = 8.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    // The ring is composed first, so the IconButton is stacked above it in the Box
                    // and receives the clicks.
                    JalvedorResultCancelAnimation(state)
                    IconButton(onClick = it) {
                        Text("")
                    }
                }
            }
        }
        Spacer(Modifier.height(16.dp))
        content()
    }
}

/**
 * Draws nothing and starts no animation when cancelAnimationDurationMs is null. The 32dp ring is
 * centred in a 48dp canvas, so it is inset by (48 - 32) / 2 = 8dp on each side.
 */
@Composable
private fun JalvedorResultCancelAnimation(state: SnackbarState) {
    val duration = state.cancelAnimationDurationMs ?: return

    val radius = 32.dp
    val size = 48.dp

    // Remembered so progress survives recomposition. It starts at 0, which draws a full ring.
    val animateFloat = remember { Animatable(0f) }
    val color = JalvedorModuleTheme.colors.primary

    // Resets the ring, then lets it run down over the cancel window.
    LaunchedEffect(duration) {
        animateFloat.animateTo(
            targetValue = 0f,
            animationSpec = snap(),
        )
        // Progress rises linearly from 0 to 1 over the duration. With 5000 ms, the value is 0.5
        // after 2500 ms. A new duration restarts the effect from the reset above.
        animateFloat.animateTo(
            targetValue = 1f,
            animationSpec = tween(durationMillis = duration, easing = LinearEasing),
        )
    }

    Canvas(modifier = Modifier.size(size)) {
        // The sweep starts at -90 degrees, the top of the circle, and is negative, so the arc is
        // drawn counter-clockwise. A value of 0 gives -360 (full ring), 0.5 gives -180 (half ring)
        // and 1 gives 0 (nothing), so the ring shrinks as time runs out.
        drawArc(
            color = color,
            startAngle = -90f,
            sweepAngle = -360f * (1f - animateFloat.value),
            useCenter = false,
            topLeft = Offset((size - radius).toPx() / 2, (size - radius).toPx() / 2),
            size = Size(radius.toPx(), radius.toPx()),
            style = Stroke(width = 1.dp.toPx()),
        )
    }
}

/**
 * The error body is a negative snackbar showing the state's message, followed by a 14dp bottom
 * gap.
 */
@Composable
private fun JalvedorResultError(
    state: SnackbarState.ErrorState,
) {
    BaseJalvedorResult(state) {
        JalvedorResultSnackbarNegative(state.message)
        Spacer(Modifier.height(14.dp))
    }
}

@Composable
private fun JalvedorResultLoading(
    state: SnackbarState.LoadingState,
) {
    BaseJalvedorResult(state) {
        JalvedorResultProgress()
    }
}

@Composable
private fun JalvedorResultProgress() {
    LinearProgressIndicator(
        modifier = Modifier
            .padding(16.dp)
            .fillMaxWidth()
            .height(8.dp),
        color = JalvedorModuleTheme.colors.success,
        trackColor = JalvedorModuleTheme.colors.successAlt,
    )
}

/**
 * Only an enabled row gets a click handler. A disabled row has none and shows its icon and text in
 * textDisabled. remember(state) keeps the same click lambda while the state stays equal, so the
 * modifier does not change between recompositions.
 */
@Composable
private fun JalvedorResultRowButton(state: JalvedorResultButtonState) {
    val modifier = if (state.isEnabled) {
        Modifier.clickable(onClick = remember(state) { { state.onClick() } })
    } else {
        Modifier
    }
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 36.dp, vertical = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        state.icon?.let {
            Image(
                painter = painterResource(it),
                contentDescription = "",
                colorFilter = if (!state.isEnabled) ColorFilter.tint(JalvedorModuleTheme.colors.textDisabled) else null,
            )
        }
        // This spacer is placed even when there is no icon, so the text is always indented 16dp
        // past the row padding.
        Spacer(modifier = Modifier.width(16.dp))
        Text(
            text = state.text,
            style = TextStyle(
                color = if (state.isEnabled) JalvedorModuleTheme.colors.textPrimary else JalvedorModuleTheme.colors.textDisabled,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
            ),
        )
    }
}

@Composable
fun JalvedorResultScreen(state: SnackbarState) {
    // Any state not matched by these branches renders nothing.
    when (state) {
        is SnackbarState.ErrorState -> JalvedorResultError(state)
        is SnackbarState.LoadingState -> JalvedorResultLoading(state)
        is SnackbarState.SuccessState -> JalvedorResultSuccess(state)
        else -> Unit
    }
}

@Composable
private fun JalvedorResultSnackbar(
    title: String,
    backgroundColor: Color,
    imageRes: Int,
) {
    // Modifier order matters here. The first padding is a 16dp margin outside the rounded
    // background, and the second padding insets the icon and text inside it.
    Row(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .background(backgroundColor, RoundedCornerShape(4.dp))
            .padding(horizontal = 20.dp, vertical = 14.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(painter = painterResource(imageRes), contentDescription = "")
        Spacer(modifier = Modifier.width(12.dp))
        Text(
            text = title,
            style = TextStyle(
                color = JalvedorModuleTheme.colors.textPrimary,
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
            ),
        )
    }
}

@Composable
private fun JalvedorResultSnackbarNegative(title: String) {
    JalvedorResultSnackbar(
        title = title,
        backgroundColor = JalvedorModuleTheme.colors.error,
        imageRes = ButtonIcons.snackbarNegative,
    )
}

@Composable
private fun JalvedorResultSnackbarPositive(state: JalvedorResultSuccessSnackbarState) {
    // The mode picks both the background and the icon: POSITIVE uses success with
    // snackbarPositive, and POSITIVE_QR uses successAlt with snackbarPositiveQr.
    val color = when (state.mode) {
        JalvedorResultSuccessSnackbarState.Mode.POSITIVE -> JalvedorModuleTheme.colors.success
        JalvedorResultSuccessSnackbarState.Mode.POSITIVE_QR -> JalvedorModuleTheme.colors.successAlt
    }
    val icon = when (state.mode) {
        JalvedorResultSuccessSnackbarState.Mode.POSITIVE -> ButtonIcons.snackbarPositive
        JalvedorResultSuccessSnackbarState.Mode.POSITIVE_QR -> ButtonIcons.snackbarPositiveQr
    }
    JalvedorResultSnackbar(
        title = state.text,
        backgroundColor = color,
        imageRes = icon,
    )
}

@Composable
private fun JalvedorResultSuccess(
    state: SnackbarState.SuccessState,
) {
    BaseJalvedorResult(state = state) {
        JalvedorResultSnackbarPositive(state.snackbarState)
        Spacer(modifier = Modifier.height(16.dp))
        // A divider is drawn before every button except the first, so n buttons get n - 1
        // dividers. An empty list leaves only the snackbar and its spacer.
        state.buttons.forEachIndexed { index, buttonState ->
            if (index != 0) {
                Divider(
                    Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                    thickness = 1.dp,
                    color = JalvedorModuleTheme.colors.divider,
                )
            }
            JalvedorResultRowButton(buttonState)
        }
    }
}

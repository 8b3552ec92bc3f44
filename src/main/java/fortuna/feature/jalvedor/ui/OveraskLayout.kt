/*
 * Shows a timed offer: a title, subtitle and offer text, a bar and a seconds label that count
 * down, and two buttons driven by the decline and accept entries of OveraskState. The start value
 * comes from state.currentSeconds. A coroutine lowers a remembered counter once per second. Each
 * change recomposes the bar and the label. When the counter reaches zero, the coroutine calls
 * onClose.
 */
package fortuna.feature.jalvedor.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import fortuna.core.compose.ui.ods.Button
import app.payment.OveraskState
import androidx.compose.material.ButtonDefaults
import fortuna.core.compose.theme.AppTheme
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds

@Composable
fun OveraskScreen(
    state: OveraskState,
    onClose: () -> Unit,
) {
    // Read once on first composition: remember has no keys, so a later state with a different
    // currentSeconds does not change it. It stays the denominator of progress.
    val totalSeconds by remember { mutableStateOf(state.currentSeconds) }
    // Only the effect below changes this counter. Each decrement triggers a recomposition that
    // redraws the bar and the label.
    var secondsLeft by remember { mutableStateOf(state.currentSeconds) }

    // The bar fills from 1 down to 0 as time passes; for example, with 10 total and 4 left,
    // progress is 0.4.
    val progress = (secondsLeft.toFloat() / totalSeconds.toFloat())

    // Counts down once per second, then closes the screen.
    LaunchedEffect(Unit) {
        // Keyed on Unit, so the loop starts once per entry into composition. If the screen leaves
        // composition first, the coroutine is cancelled and onClose is not reached. Starting from
        // 10 gives ten one-second ticks before closing.
        while (secondsLeft > 0) {
            delay(1.seconds)
            secondsLeft--
        }
        // With a start value of zero or less, the loop is skipped and this runs at once, without
        // any delay.
        onClose()
    }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier.padding(24.dp)
    ) {
        Text(
            text = state.title,
            color = AppTheme.colors.textPrimary,
            lineHeight = 28.sp,
            fontWeight = FontWeight.Bold,
            fontSize = 20.sp
        )
        Spacer(Modifier.height(8.dp))
        Text(
            text = state.subtitle,
            color = AppTheme.colors.textSecondary,
            lineHeight = 20.sp,
            fontWeight = FontWeight.Medium,
            fontSize = 14.sp
        )
        Spacer(Modifier.height(16.dp))
        Text(
            text = state.offer,
            color = AppTheme.colors.textPrimary,
            lineHeight = 20.sp,
            fontWeight = FontWeight.Companion.SemiBold,
            fontSize = 14.sp
        )
        Spacer(Modifier.height(8.dp))
        LinearProgressIndicator(
            progress = progress,
            modifier = Modifier.fillMaxWidth().height(8.dp).clip(RoundedCornerShape(4.dp)),
            color = AppTheme.colors.progressFill,
            trackColor = AppTheme.colors.progressTrack
        )
        Spacer(Modifier.height(8.dp))
        // Joins the prefix, the current count and "s"; with 7 left, the label reads the prefix
        // followed by "7s".
        Text(
            text = state.timePrefix + secondsLeft + "s",
            color = AppTheme.colors.textSecondary,
            lineHeight = 20.sp,
            fontWeight = FontWeight.Medium,
            fontSize = 14.sp
        )
        Spacer(Modifier.height(16.dp))
        // Both buttons have weight 1f, so they split the row width equally around the 8dp spacer,
        // with decline on the left and accept on the right.
        Row {
            Button(
                state = state.decline,
                modifier = Modifier.weight(1f),
                colors = ButtonDefaults.buttonColors(
                    AppTheme.colors.buttonSecondaryBackground,
                    AppTheme.colors.textPrimary
                ),
            )
            Spacer(Modifier.width(8.dp))
            Button(
                state = state.accept,
                modifier = Modifier.weight(1f),
                colors = ButtonDefaults.buttonColors(
                    AppTheme.colors.buttonPrimaryBackground,
                    AppTheme.colors.buttonPrimaryContent
                ),
            )
        }
    }
}

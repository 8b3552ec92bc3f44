/*
 * Draws a horizontal progress bar: a track box sized by the caller with a fill box inside it whose
 * width is a percentage of the track.
 */
package fortuna.core.compose.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import fortuna.core.compose.theme.AppTheme

/** How far a live match has run, as a bar filled to [progress] percent. */
@Composable
fun MatchProgress(modifier: Modifier, progress: Number) {
    // A progress of 45 gives 0.45. Values above 100 clamp to 1 and negative values clamp to 0, so
    // the fill never overflows the track.
    val fraction = (progress.toFloat() / 100f).coerceIn(0f, 1f)
    Box(modifier.background(AppTheme.colors.progressTrack)) {
        // The fill takes the track's full height and fraction of its width, starting from the
        // left.
        Box(
            Modifier
                .fillMaxHeight()
                .fillMaxWidth(fraction)
                .background(AppTheme.colors.progressFill)
        )
    }
}

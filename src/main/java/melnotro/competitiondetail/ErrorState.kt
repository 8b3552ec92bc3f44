package melnotro.competitiondetail

import androidx.compose.ui.graphics.painter.Painter

/**
 * The picture and texts of a competition tab's error or empty state.
 */
data class ErrorState(
    val icon: Painter,
    val title: String,
    val subtitle: String,
)

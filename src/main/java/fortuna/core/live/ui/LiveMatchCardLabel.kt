package fortuna.core.live.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** The live badge of a running match: its label in the given colour, on the modifier's background. */
@Composable
fun LiveMatchCard(modifier: Modifier, label: String, color: Color) {
    Box(modifier = modifier) {
        Text(text = label, color = color, fontSize = 10.sp, fontWeight = FontWeight.Bold, maxLines = 1)
    }
}

/*
 * Renders a tappable footer icon: an image loaded from a drawable resource id, wrapped in an icon
 * button that forwards taps to the caller's callback.
 */
package fortuna.feature.home.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

@Composable
fun FooterIcon(
    id: Int,
    onIconClicked: () -> Unit,
) {
    IconButton(
        onClick = onIconClicked,
    ) {
        // The content description is null, so the image carries no accessibility label; its size
        // is fixed at 32 dp.
        Image(
            painter = painterResource(id = id),
            contentDescription = null,
            modifier = Modifier.size(32.dp),
        )
    }
}

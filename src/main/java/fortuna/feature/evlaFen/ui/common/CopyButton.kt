/*
 * Renders a full-width, centred row with a copy icon and a label, both tinted in the theme's
 * action colour. The label text comes from the given CopyState, and a tap anywhere in the row
 * calls its onClick.
 */
package fortuna.feature.evlaFen.ui.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ticket.ui.CopyState
import fortuna.core.compose.theme.AppTheme
import melnotro.resources.EvlaFenDrawables

@Composable
fun CopyButton(state: CopyState) {
    // The clickable modifier comes before the padding and the width fill, so the 8dp vertical
    // padding and the full row width are all part of the tap area.
    Row(
        modifier = Modifier
            .clickable { state.onClick() }
            .padding(vertical = 8.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
    ) {
        // The 2dp top padding shifts the icon down a little. The text beside it is centred
        // vertically on its own.
        Image(
            painter = painterResource(id = EvlaFenDrawables.iconCopy),
            contentDescription = "",
            modifier = Modifier.padding(top = 2.dp),
            colorFilter = ColorFilter.tint(AppTheme.colors.action),
        )
        Spacer(modifier = Modifier.width(8.dp))
        // The body style is copied and overridden to 12sp SemiBold in the action colour, so the
        // label matches the icon tint.
        Text(
            modifier = Modifier.align(Alignment.CenterVertically),
            text = state.text,
            style = AppTheme.typography.body
                .copy(
                    color = AppTheme.colors.action,
                    fontWeight = FontWeight.SemiBold,
                    fontSize = 12.sp,
                ),
        )
    }
}

package melnotro.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** An empty first item that keeps the list's content off the header above it. */
fun LazyListScope.headerSpacer(height: Dp = 8.dp) {
    item { Spacer(modifier = Modifier.height(height)) }
}

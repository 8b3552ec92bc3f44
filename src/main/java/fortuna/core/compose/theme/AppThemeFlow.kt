package fortuna.core.compose.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import fortuna.core.brand.model.Brand
import kotlinx.coroutines.flow.Flow

/**
 * The app theme that follows a dark-mode flow (the marathon screen passes the persisted one): the
 * light theme until the flow's first value, then whatever it emits.
 */
@Composable
fun AppTheme(
    darkTheme: Flow<Boolean>,
    brand: Brand,
    content: @Composable () -> Unit
) {
    val isDark by darkTheme.collectAsState(initial = false)
    AppTheme(isDark, brand, content = content)
}

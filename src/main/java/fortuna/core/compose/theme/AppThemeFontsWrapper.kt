package fortuna.core.compose.theme

import androidx.compose.runtime.Composable
import fortuna.core.brand.model.Brand

/** The brand's app theme (with its fonts) around content, as the ticket screens wrap it. */
@Composable
fun AppThemeFontsWrapper(
    darkTheme: Boolean,
    brand: Brand,
    content: @Composable () -> Unit
) = AppTheme(darkTheme, brand, content = content)

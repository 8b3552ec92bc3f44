package fortuna.feature.evlaFen.ui.topBets

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import fortuna.core.compose.theme.AppTheme
import fortuna.feature.evlaFen.di.getEvlaFenScope
import fortuna.feature.evlaFen.presentation.InspirationBetListViewModel
import fortuna.feature.evlaFen.presentation.SettledTopBetListViewModel
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.getKoin

/** The arena's inspiration tab: the bet list of its view model from the arena scope. */
@Composable
fun InspirationBetListScreen() {
    BetListScreen(koinViewModel<InspirationBetListViewModel>(scope = getKoin().getEvlaFenScope()))
}

/** The arena's settled tab: the bet list of its view model from the arena scope. */
@Composable
fun SettledTopBetListScreen() {
    BetListScreen(koinViewModel<SettledTopBetListViewModel>(scope = getKoin().getEvlaFenScope()))
}

/** The list footers the arena's lists show. */
object UiCore {
    object Loading {
        /** The spinner under the last loaded page while the next one loads. */
        @Composable
        fun Bottom() {
            CircularProgressIndicator(modifier = Modifier.fillMaxWidth(), color = AppTheme.colors.textPrimary)
        }
    }
}

/*
 * Supplies the top competitions image lambda, which draws Coil's image content in every load
 * state.
 */
package fortuna.feature.home.ui

import androidx.compose.runtime.Composable
import coil.compose.SubcomposeAsyncImageContent
import coil.compose.SubcomposeAsyncImageScope

object TopCompetitionsComposableSingletons {
    val topCompetitionsLambda1: @Composable SubcomposeAsyncImageScope.() -> Unit = {
        SubcomposeAsyncImageContent()
    }
}

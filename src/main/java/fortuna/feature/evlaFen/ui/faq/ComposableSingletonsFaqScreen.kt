/*
 * Keeps two composable lambdas as fields of a singleton object, so each is built once when the
 * object initializes and every caller shares that instance.
 */
package fortuna.feature.evlaFen.ui.faq

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import melnotro.search.Answer
import melnotro.search.FaqItem
import fortuna.core.compose.theme.AppTheme

// Shared composable lambdas of the FAQ screen: the loading item and the item preview.
internal object ComposableSingletonsFaqScreen {
    @Suppress("ktlint:standard:property-naming")
    val `lambda-1`: @Composable LazyItemScope.() -> Unit = {
        CircularProgressIndicator(
            modifier =
                Modifier
                    .size(24.dp)
                    .padding(top = 32.dp),
            color = AppTheme.colors.loadingIndicator(),
            strokeWidth = 6.dp,
        )
    }

    /**
     * Builds one sample item from fixed question and answer text, with a no-op click handler and
     * true as the last argument.
     */
    @Suppress("ktlint:standard:property-naming")
    val `lambda-2`: @Composable () -> Unit = {
        FaqScreenItem(FaqItem("Question", Answer("Answer", false)), {}, true)
    }
}

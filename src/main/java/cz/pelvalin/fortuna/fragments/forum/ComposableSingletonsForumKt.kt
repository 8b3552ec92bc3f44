/*
 * Keeps two composable lambdas as fields of a single object so every caller shares one instance of
 * each. One is a 48 dp spacer that runs as a lazy list item. The other is a sample column that
 * shows the forum item layout in both of its ownership variants.
 */
package cz.pelvalin.fortuna.fragments.forum

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.state.ForumItemState
import fortuna.core.compose.theme.AppTheme

object ComposableSingletonsForumKt {
    @JvmField
    val bottomSpacer: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(48.dp))
    }

    /**
     * The two items match in every field except isOwn, so the pair shows side by side how
     * ForumItem renders the user's own message and someone else's.
     */
    @JvmField
    val forumItemsPreview: @Composable () -> Unit = {
        val modifier = Modifier.background(AppTheme.colors.background)

        Column(
            modifier.padding(8.dp)
        ) {
            // The trailing lambda ignores both arguments, so tapping or acting on the sample does
            // nothing.
            ForumItem(
                Modifier,
                state = ForumItemState(
                    id = "1",
                    createdAt = "18:00",
                    author = "author",
                    body = "forum message",
                    level = 1,
                    likes = 2,
                    isOwn = false
                )
            ) { _, _ -> }

            Spacer(Modifier.height(4.dp))

            ForumItem(
                Modifier,
                state = ForumItemState(
                    id = "1",
                    createdAt = "18:00",
                    author = "author",
                    body = "forum message",
                    level = 1,
                    likes = 2,
                    isOwn = true
                )
            ) { _, _ -> }
        }
    }
}

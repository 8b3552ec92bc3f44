/*
 * Holds one immutable forum screen state. Every field has a default, so ForumState() is a
 * non-loading state with no items.
 */
package fortuna.core.chat.presentation

import app.ui.state.EmptyState
import melnotro.forum.ForumItem
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

data class ForumState(
    val loading: Boolean = false,
    val showEmpty: Boolean = false,
    val items: ImmutableList<ForumItem> = persistentListOf(),
    val empty: EmptyState = EmptyState("", "", "") { },
    val networkErrorMessage: String = "",
)

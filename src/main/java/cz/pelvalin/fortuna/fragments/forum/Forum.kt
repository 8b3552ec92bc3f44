package cz.pelvalin.fortuna.fragments.forum

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.asFlow
import app.ui.state.ForumItemState
import cz.pelvalin.fortuna.repository.ForumRepository
import cz.pelvalin.fortuna.viewmodel.NewForumViewModel
import fortuna.core.compose.theme.AppTheme
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * The posts of one forum (a live match's chat page). The results of sending and flagging a post
 * go to onSendResult and onFlagResult; a tap on a post asks to answer it (onCommentResponse).
 */
@Composable
fun Forum(
    modifier: Modifier,
    repository: ForumRepository,
    onSendResult: (Int) -> Unit,
    onFlagResult: (Int) -> Unit,
    onCommentResponse: (ForumItemState, Boolean) -> Unit,
) {
    val viewModel: NewForumViewModel = koinViewModel(key = repository.toString(), parameters = { parametersOf(repository) })
    val state by viewModel.state.collectAsState()
    LaunchedEffect(repository) { repository.addPostState.asFlow().collect { onSendResult(it) } }
    LaunchedEffect(repository) { repository.flagState.asFlow().collect { onFlagResult(it) } }
    LazyColumn(modifier = modifier) {
        items(state.items.filterIsInstance<ForumItemState>()) { item ->
            Column(modifier = Modifier.clickable { onCommentResponse(item, false) }.padding(8.dp)) {
                Text(text = item.author, color = AppTheme.colors.onBackground, fontWeight = FontWeight.Bold)
                Text(text = item.body, color = AppTheme.colors.onBackground)
            }
        }
    }
}

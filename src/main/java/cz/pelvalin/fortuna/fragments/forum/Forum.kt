package cz.pelvalin.fortuna.fragments.forum

import android.text.Html
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.asFlow
import app.ui.state.ForumItemState
import app.ui.state.ForumNextItemState
import cz.pelvalin.fortuna.repository.ForumRepository
import cz.pelvalin.fortuna.viewmodel.NewForumViewModel
import fortuna.core.compose.theme.AppTheme
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * The posts of one forum (a live match's chat page), as the old forum page lists them: each post indented by its level
 * in the thread, "show more" rows for a thread's hidden answers, and the post just sent scrolled to. The results of
 * sending and flagging a post go to onSendResult and onFlagResult; "answer" in a post's menu asks to answer it
 * (onCommentResponse).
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
    val listState = rememberLazyListState()
    LaunchedEffect(repository) { repository.addPostState.asFlow().collect { onSendResult(it) } }
    LaunchedEffect(repository) { repository.flagState.asFlow().collect { onFlagResult(it) } }
    LaunchedEffect(viewModel) { viewModel.scrollPosition.collect { if (it.index >= 0) listState.animateScrollToItem(it.index) } }
    LazyColumn(modifier = modifier, state = listState) {
        items(state.items) { item ->
            when (item) {
                is ForumItemState -> ForumItem(Modifier, item, onCommentResponse)
                is ForumNextItemState -> Text(
                    text = item.message,
                    modifier = Modifier.fillMaxWidth().clickable { item.onClick() }.padding(8.dp),
                    color = AppTheme.colors.secondary,
                    fontWeight = FontWeight.Bold,
                )
            }
        }
        // room for the comment bar over the list's end
        item { Spacer(Modifier.height(48.dp)) }
    }
}

/**
 * One post (the old design's ForumPostViewHolder): author (bold for the user's own), time, text (a flagged post shows
 * the flagged text) and likes, indented by its level; a tap opens its menu (answer, like, flag; each enabled as the
 * view model says; a disabled one shows dimmed, as the old page's).
 */
@Composable
fun ForumItem(modifier: Modifier, state: ForumItemState, onCommentResponse: (ForumItemState, Boolean) -> Unit) {
    var menuShown by remember { mutableStateOf(false) }
    Column(
        modifier.fillMaxWidth().padding(start = (16 * (state.level - 1).coerceAtLeast(0)).dp)
            .clickable { menuShown = !menuShown }.padding(8.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = state.nickname?.takeIf { it.isNotBlank() } ?: state.author,
                color = AppTheme.colors.onBackground,
                fontWeight = if (state.isOwn) FontWeight.Bold else FontWeight.Normal,
                modifier = Modifier.weight(1f),
            )
            Text(text = state.updated, color = AppTheme.colors.textSecondary, fontSize = 12.sp)
        }
        Text(
            text = if (state.blocked) state.body else Html.fromHtml(state.body, Html.FROM_HTML_MODE_LEGACY).toString(),
            color = if (state.blocked) AppTheme.colors.textSecondary else AppTheme.colors.onBackground,
            fontStyle = if (state.blocked) FontStyle.Italic else FontStyle.Normal,
        )
        if (state.likes > 0) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(painterResource(cz.pelvalin.fortuna.ro.R.drawable.ic_thumbsup), null, Modifier.size(14.dp), tint = AppTheme.colors.textSecondary)
                Spacer(Modifier.width(4.dp))
                Text(text = state.likes.toString(), color = AppTheme.colors.textSecondary, fontSize = 12.sp)
            }
        }
        // the post's menu opens under it (answer, like, flag), as the old page's popup over the post
        if (menuShown) {
            Row {
                state.popupActions.forEach { action ->
                    Row(
                        Modifier.clickable(enabled = action.enabled) {
                            menuShown = false
                            if (action.isReply) onCommentResponse(state, true) else action.onClick(state.id)
                        }.alpha(if (action.enabled) 1f else 0.5f).padding(8.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Icon(painterResource(action.icon), null, Modifier.size(18.dp), tint = AppTheme.colors.secondary)
                        Spacer(Modifier.width(4.dp))
                        Text(text = action.description, color = AppTheme.colors.secondary, fontSize = 12.sp)
                    }
                }
            }
        }
    }
}

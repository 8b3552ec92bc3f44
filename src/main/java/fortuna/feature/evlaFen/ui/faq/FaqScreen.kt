/*
 * Shows an FAQ list whose content follows the screen state of a view model resolved through Koin.
 * FaqScreen collects that state with lifecycle awareness and picks one of four results: nothing
 * while it is null, the question list on Success, EmptyScreen on Error, and a spinner for any
 * other state. Each entry is a clickable question header above an animated answer. Which entries
 * are open is stored only in the view model's selectedItems: clicks go to toggleExpanded, and the
 * new state flows back down as isExpanded.
 */
package fortuna.feature.evlaFen.ui.faq

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import fortuna.core.compose.ui.HtmlText
import fortuna.feature.evlaFen.di.getEvlaFenScope
import fortuna.feature.evlaFen.presentation.FaqViewModel
import fortuna.feature.evlaFen.presentation.ScreenState
import fortuna.feature.evlaFen.ui.common.EmptyScreen

import melnotro.resources.R
import melnotro.search.Answer
import melnotro.search.FaqItem
import fortuna.core.compose.theme.AppTheme

import org.koin.androidx.compose.koinViewModel
import org.koin.compose.getKoin

@Composable
internal fun FaqScreen() {
    // The view model is taken from the scope that getEvlaFenScope returns, not from the root Koin
    // container, so it is shared only within that scope.
    val scope = getEvlaFenScope(getKoin())
    val viewModel = koinViewModel<FaqViewModel>(scope = scope)
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED and
    // resumes when it comes back.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    // A delegated property cannot be smart-cast, so the state is copied into a local val first;
    // the null check and the when branches then narrow its type.
    val currentUiState = uiState

    // A null state draws nothing at all, not even the background colour.
    if (currentUiState != null) {
        Column(
            modifier = Modifier
                .background(color = AppTheme.colors.background),
        ) {
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Open entries are tracked by list position. Tapping the third question passes
                // index 2 to toggleExpanded, and that entry is shown open while selectedItems
                // contains 2.
                when (currentUiState) {
                    is ScreenState.Success -> itemsIndexed(
                        items = currentUiState.items,
                        itemContent = { index, item ->
                            FaqScreenItem(
                                item = item,
                                onClick = { viewModel.toggleExpanded(index) },
                                isExpanded = currentUiState.selectedItems.contains(index)
                            )
                        }
                    )

                    is ScreenState.Error -> item {
                        // An Error is shown as a single full-width list item built from the
                        // state's emptyScreenState.
                        EmptyScreen(
                            modifier = Modifier.fillMaxWidth(),
                            state = currentUiState.emptyScreenState
                        )
                    }

                    else -> item {
                        // Any state that is neither Success nor Error lands here and shows only a
                        // progress spinner.
                        CircularProgressIndicator()
                    }
                }
            }
        }
    }
}

/**
 * Stateless: expansion comes from the caller, and the click is passed straight through to the
 * header.
 */
@Composable
fun FaqScreenItem(
    item: FaqItem,
    onClick: () -> Unit,
    isExpanded: Boolean
) {
    Column(
        modifier = Modifier,
    ) {
        Question(
            questionText = item.question,
            isExpanded = isExpanded,
            onClick = onClick
        )
        Answer(
            answer = item.answer,
            isExpanded = isExpanded
        )
    }
}

@Composable
fun Question(
    questionText: String,
    isExpanded: Boolean,
    onClick: () -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
    ) {
        // defaultMinSize comes before padding, so the 48dp minimum applies to the padded row as a
        // whole, not just to its content.
        Row(
            modifier = Modifier
                .background(AppTheme.colors.surface)
                .fillMaxWidth()
                // Header is clickable without a ripple indication
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = onClick
                )
                .defaultMinSize(minHeight = 48.dp)
                .padding(16.dp),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // weight(1f, false) lets the text take the space left over without forcing it to fill
            // that space. Long questions wrap, and the icon keeps its width.
            Text(
                text = questionText,
                modifier = Modifier
                    .padding(end = 16.dp)
                    .weight(1f, false),
                fontSize = 14.sp,
                style = AppTheme.typography.bold,
                color = AppTheme.colors.textPrimary
            )
            // The icon switches drawables with isExpanded. Its null contentDescription means
            // accessibility services do not announce it.
            Icon(
                painter = painterResource(if (isExpanded) R.drawable.ic_collapse else R.drawable.ic_expand),
                contentDescription = null,
                modifier = Modifier.align(Alignment.CenterVertically),
                tint = AppTheme.colors.textPrimary
            )
        }
        // The divider sits under the header whether or not the answer is open.
        Divider(
            modifier = Modifier
                .height(1.dp)
                .fillMaxHeight()
                .fillMaxWidth(),
            color = AppTheme.colors.divider,
        )
    }
}

@Composable
fun Answer(answer: Answer, isExpanded: Boolean) {
    // Both transitions are remembered so recompositions reuse the same objects. Each runs 350 ms
    // and is anchored to the top, so the answer unrolls downward from the header and rolls back up
    // into it.
    val enterTransition = remember {
        expandVertically(animationSpec = tween(350), expandFrom = Alignment.Top)
    }
    val exitTransition = remember {
        shrinkVertically(animationSpec = tween(350), shrinkTowards = Alignment.Top)
    }
    // Once isExpanded turns false, the content leaves composition after the shrink animation ends.
    AnimatedVisibility(
        visible = isExpanded,
        enter = enterTransition,
        exit = exitTransition
    ) {
        Column(
            modifier = Modifier
                .background(AppTheme.colors.background),
        ) {
            // isHtml picks the renderer. HtmlText takes its font size as a plain float, while Text
            // takes 12.sp; both paths use the same padding and colour.
            if (answer.isHtml) {
                HtmlText(
                    modifier = Modifier
                        .padding(16.dp)
                        .fillMaxWidth(),
                    html = answer.answer,
                    fontSize = 12f,
                    color = AppTheme.colors.textSecondary,
                )
            } else {
                Text(
                    text = answer.answer,
                    modifier = Modifier
                        .padding(16.dp)
                        .fillMaxWidth(),
                    color = AppTheme.colors.textSecondary,
                    fontSize = 12.sp
                )
            }
        }
    }
}

/** The arena's FAQ tab. */
@Composable
internal fun faqScreen() = FaqScreen()

/*
 * Renders the prematch sports screen: a filter row above a lazy list of titled sections, each
 * expanded into sport cards, all inside pull-to-refresh. Every piece of state comes from a
 * PrematchSportsViewModel obtained through Koin, and filter taps, pin taps, card taps and
 * refreshes are forwarded to it. A pin tap passes along an activity launcher, and the pending pin
 * is retried when that activity returns with anything but a cancel. An external flow scrolls the
 * list to the top, and lifecycle resumes trigger showLoading.
 */
package fortuna.feature.prematch.ui

import android.app.Activity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

import fortuna.core.compose.ui.PullRefresh
import fortuna.feature.prematch.presentation.PrematchSportsViewModel

import fortuna.core.compose.theme.AppTheme

import kotlinx.coroutines.flow.Flow

import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

@Composable
fun PrematchSports(
    scrollEvent: Flow<Unit>,
    filterId: String? = null
) {
    // filterId is handed to the view model as a Koin parameter.
    val viewModel: PrematchSportsViewModel =
        koinViewModel(parameters = { parametersOf(filterId) })
    // The initial empty lists mean the first frames show no filters or sections until the flows
    // emit.
    val filters = viewModel.prematchFilters.collectAsState(
        initial = emptyList(),
    )
    val sections = viewModel.sports.collectAsState(initial = emptyList())
    // collectAsState without an initial value requires these to be StateFlows, so their current
    // value is read immediately.
    val selectedFilter by viewModel.filter.collectAsState()
    val isLoading by viewModel.isLoading.collectAsState()
    val pinLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode != Activity.RESULT_CANCELED) {
            viewModel.retryPendingPin()
        }
    }
    val listState = rememberLazyListState()

    // Scroll back to the top whenever a scroll event arrives
    LaunchedEffect(Unit) {
        scrollEvent.collect {
            // scrollToItem jumps straight to the top without animating.
            listState.scrollToItem(0)
        }
    }
    // Pull-to-refresh and the resume observer below both call showLoading, and the spinner follows
    // isLoading.
    PullRefresh(
        isRefreshing = isLoading,
        onRefresh = viewModel::showLoading
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            PrematchFilters(
                filters = filters.value,
                selectedFilter = selectedFilter,
                onClick = viewModel::setFilter,
                backgroundColor = AppTheme.colors.surfaceSecondary,
            )
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(AppTheme.colors.surface),
                state = listState,
                contentPadding = PaddingValues(
                    top = 0.dp,
                    start = 16.dp,
                    end = 16.dp,
                    bottom = 42.dp
                )
            ) {
                // Each lazy item is a whole section, so its header and all its cards compose
                // together; with three sports, index 0 is first and index 2 is last, while a
                // single sport is both.
                items(
                    items = sections.value,
                    itemContent = { item ->
                        PrematchSectionHeader(item.title)
                        item.sports.forEachIndexed { index, sport ->
                            PrematchSportCard(
                                sport = sport,
                                isFirst = index == 0,
                                isLast = index == item.sports.size - 1,
                                onPinClick = { id ->
                                    viewModel.onPinClick(
                                        sportId = id,
                                        isFavorite = sport.isFavourite,
                                        launcher = pinLauncher
                                    )
                                },
                                onItemClick = { viewModel.onSportClick(sport.sportId, sport.name, sport.icon) }
                            )
                        }
                    }
                )
            }
        }
    }
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // Reload the data every time the screen is resumed
    DisposableEffect(lifecycle) {
        // Lifecycle replays the current state to a new observer, so an already resumed screen gets
        // ON_RESUME right after registration.
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                viewModel.showLoading()
            }
        }
        lifecycle.addObserver(observer)
        // Removing the observer stops a discarded composition or replaced lifecycle from still
        // triggering loads.
        onDispose {
            lifecycle.removeObserver(observer)
        }
    }
}

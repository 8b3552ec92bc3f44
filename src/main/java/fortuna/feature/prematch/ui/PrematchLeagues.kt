/*
 * Renders the prematch leagues screen for one sport. A Koin-provided view model, built from the
 * filter id, sport id, icon and name, exposes flows for the filter chips, the league groups, the
 * selected filter and the loading flag. These are collected as Compose state. A pull-to-refresh
 * wrapper holds a column with the filters above a lazy list, where each group becomes a section
 * header followed by league cards whose pin and click actions call back into the view model. One
 * activity-result launcher is created here and handed down to every card's pin action.
 */
package fortuna.feature.prematch.ui

import android.app.Activity
import android.content.Intent

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import fortuna.core.compose.ui.ErrorScreen
import fortuna.core.compose.ui.PullRefresh
import fortuna.core.localisation.domain.StringKey
import fortuna.core.test.TestingTagsEnum
import fortuna.feature.prematch.presentation.PrematchState as PrematchCategoryUIData
import fortuna.feature.prematch.presentation.PrematchLeaguesViewModel

import melnotro.group.GroupUi
import melnotro.localisation.LocalisationService
import melnotro.resources.R
import fortuna.core.compose.theme.AppTheme

import org.koin.androidx.compose.get
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

@Composable
fun PrematchLeagues(
    sportId: String,
    filterId: String? = null,
    sportIcon: Int? = null,
    sportName: String? = null,
) {
    // The parameter lambda is remembered against the same four values it passes, so recompositions
    // with unchanged inputs reuse the same lambda instance.
    val viewModel = koinViewModel<PrematchLeaguesViewModel>(
        parameters = remember(filterId, sportId, sportIcon, sportName) {
            { parametersOf(filterId, sportId, sportIcon, sportName) }
        }
    )

    // Only this flow is given an initial value, so the filter row starts with an empty list until
    // the flow emits; it is read through value below rather than by delegation.
    val filters = viewModel.getFilterItemsStateFlow().collectAsState(initial = emptyList())
    val data by viewModel.getLeaguesUiStateFlow().collectAsState()
    val selectedFilter by viewModel.getSelectedFilterFlow().collectAsState()
    val refreshing by viewModel.getIsLoadingFlow().collectAsState()

    // This launcher is passed through GroupItem into every pin callback, and its result handler is
    // the only place in this screen that calls resumePendingPin.
    val launcher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult(),
        onResult = {
            // Any result other than a cancellation resumes the pending pin action
            if (it.resultCode != Activity.RESULT_CANCELED) {
                viewModel.resumePendingPin()
            }
        }
    )

    val strings: LocalisationService = get()

    PullRefresh(
        isRefreshing = refreshing,
        onRefresh = viewModel::refresh
    ) {
        Column {
            PrematchFilters(
                filters = filters.value,
                selectedFilter = selectedFilter,
                onClick = viewModel::selectFilter,
                backgroundColor = AppTheme.colors.filtersBackground
            )

            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .background(AppTheme.colors.background)
                    .testTag(TestingTagsEnum.PrematchLeague.text),
                contentPadding = PaddingValues(
                    start = 16.dp,
                    end = 16.dp,
                    bottom = 42.dp
                ),
            ) {
                // Only GroupsState fills the list; IdleState leaves the list empty, so just the
                // filters show above it.
                when (data) {
                    is PrematchCategoryUIData.GroupsState -> {
                        (data as PrematchCategoryUIData.GroupsState).groups.takeIf { it.isNotEmpty() }?.let {
                            items(it) { group ->
                                GroupItem(group, viewModel, launcher)
                            }
                        } ?: item {
                            ErrorItem(strings)
                        }
                    }
                    PrematchCategoryUIData.IdleState -> { /* do nothing */ }
                }
            }
        }
    }
}

@Composable
private fun LazyItemScope.ErrorItem(strings: LocalisationService) {
    // fillParentMaxSize stretches the empty state to the full LazyColumn viewport, which is why
    // ErrorItem is declared on LazyItemScope.
    ErrorScreen(
        modifier = Modifier.fillParentMaxSize(),
        icon = painterResource(R.drawable.ic_empty_state),
        title = strings.getString(StringKey.PREMATCH_EMPTY_TITLE),
        subtitle = strings.getString(StringKey.PREMATCH_EMPTY_SUBTITLE)
    )
}

@Composable
private fun GroupItem(
    it: GroupUi,
    viewModel: PrematchLeaguesViewModel,
    launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
) {
    PrematchSectionHeader(it.title, it.icon)
    // The two boolean flags mark the first and last card of the group; with a single league both
    // are true. Each pin callback sends the league's isFavourite value as read at composition,
    // together with the clicked id and the shared launcher.
    it.leagues.forEachIndexed { index, league ->
        PrematchSportCard(
            league,
            index == 0,
            index == it.leagues.size - 1,
            { id -> viewModel.onPinClick(id, league.isFavourite, launcher) },
            { viewModel.onLeagueClick(league) }
        )
    }
}

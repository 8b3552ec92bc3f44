/*
 * Renders the menu screen as one lazy list built from the view model's widget list: a header
 * spacer, a section per widget, a footer, and a debug section when `isOpenshift()` is true. An
 * outside flow of scroll events resets the list position, and each lifecycle resume asks the view
 * model to refresh, so the widgets reload whenever the screen returns to the foreground.
 */
package fortuna.feature.menu.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import fortuna.core.marketbanners.model.BannerType
import fortuna.core.marketbanners.ui.MarketBannerList
import fortuna.core.vegas.ui.vegasCrossSell
import fortuna.feature.menu.model.MenuWidget
import fortuna.feature.menu.presentation.MenuViewModel
import fortuna.core.compose.theme.AppTheme
import melnotro.ui.headerSpacer
import kotlinx.coroutines.flow.Flow
import org.koin.androidx.compose.koinViewModel

@Composable
fun MenuContainer(scrollEvent: Flow<Unit>) {
    val model: MenuViewModel = koinViewModel()
    // Collects only while the lifecycle is at least STARTED, and recomposes the list when the
    // widget list changes.
    val menuItems = model.widgets.collectAsStateWithLifecycle()

    val listState = rememberLazyListState()

    // Each scroll event brings the list back to the top
    LaunchedEffect(Unit) {
        // Keyed on Unit, so this collection starts once and is not restarted if a different flow
        // is passed in on recomposition.
        scrollEvent.collect {
            listState.scrollToItem(0, 0)
        }
    }

    LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppTheme.colors.backgroundPrimary),
        state = listState
    ) {
        headerSpacer()

        // A widget not matched below still takes an item slot that emits nothing.
        items(menuItems.value) { item ->
            when (item) {
                MenuWidget.APPS -> SectionHeader("Apps", Modifier.padding(vertical = 8.dp))
                MenuWidget.CAROUSEL -> MarketBannerList(
                    modifier = Modifier.padding(top = 22.dp),
                    bannerType = BannerType.MENU
                )
                MenuWidget.CONTACT -> HelpAndContactSection()
                MenuWidget.SETTINGS -> SettingsSection()
                MenuWidget.EXPLORE -> Explore()
                MenuWidget.PLAY -> Play()
                MenuWidget.CROSS_SELL -> vegasCrossSell()
                else -> {}
            }
        }

        item { FooterSection() }

        // When false, `takeIf` yields null and no debug item is added after the footer.
        model.isOpenshift().takeIf { it }?.also {
            item {
                debugMenuSection()
            }
        }
    }

    val lifecycle = LocalLifecycleOwner.current.lifecycle
    DisposableEffect(lifecycle) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                // ON_RESUME also fires when the observer is first added to an already resumed
                // lifecycle, so refresh runs on first display too.
                model.onRefresh()
            }
        }
        lifecycle.addObserver(observer)
        onDispose {
            // Removing the observer on dispose stops refresh calls once the screen leaves
            // composition or the lifecycle owner changes.
            lifecycle.removeObserver(observer)
        }
    }
}

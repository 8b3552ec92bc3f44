/*
 * Renders the Play and Explore menu sections as horizontal carousels of cards that snap into
 * place. Each public entry point gets its view model from Koin and collects its state with
 * lifecycle awareness. It then passes that state, with card and icon sizes, a test-tagged modifier
 * and a click handler, to the shared section composable. The section shows a header and the
 * carousel only while the state is visible. Each card receives an icon lambda that turns the
 * item's icon variant into a bitmap when the card composes it, and a click hands the item's model
 * back to the view model.
 */
package fortuna.feature.menu.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import dev.chrisbanes.snapper.ExperimentalSnapperApi
import dev.chrisbanes.snapper.rememberSnapperFlingBehavior
import fortuna.core.test.TestingTagsEnum
import fortuna.feature.menu.model.MenuNavigationItem
import fortuna.feature.menu.presentation.ExploreViewModel
import fortuna.feature.menu.presentation.NavigationState
import fortuna.feature.menu.presentation.NavigationState.NavigationItem
import fortuna.feature.menu.presentation.PlayViewModel
import app.bitmap.BitmapDecoder
import app.bitmap.BitmapGenerator
import melnotro.link.LinkItem
import org.koin.androidx.compose.get
import org.koin.androidx.compose.koinViewModel

/**
 * Section header followed by the item carousel, shown only while the section is visible.
 */
@Suppress("LongMethod")
@Composable
private fun NavigationSection(
    state: NavigationState,
    itemSize: Dp,
    iconSize: Dp,
    modifier: Modifier,
    onItem: (MenuNavigationItem) -> Unit,
) {
    // Both helpers are resolved on every composition, even when the section is hidden, and are
    // passed down so the carousel and icon builder need no lookups of their own.
    val base64Decoder: BitmapDecoder = get()
    val todayIconGenerator: BitmapGenerator = get()
    // A hidden section emits nothing at all, so it takes up no space.
    if (state.isVisible) {
        // The caller's modifier, including its test tag, is applied to the header and the carousel
        // rather than to this column.
        Column(
            modifier = Modifier.fillMaxWidth(),
            content = {
                SectionHeader(
                    state.title,
                    modifier = modifier.padding(top = 10.dp),
                )
                MenuNavigationCarousel(
                    modifier.fillMaxWidth().padding(top = 6.dp),
                    state.items,
                    onItem,
                    base64Decoder,
                    todayIconGenerator,
                    itemSize,
                    iconSize,
                )
            },
        )
    }
}

@OptIn(ExperimentalSnapperApi::class)
@Suppress("LongMethod")
@Composable
private fun MenuNavigationCarousel(
    modifier: Modifier,
    items: List<NavigationState.NavigationItem>,
    onItem: (MenuNavigationItem) -> Unit,
    base64Decoder: BitmapDecoder,
    todayIconGenerator: BitmapGenerator,
    itemSize: Dp,
    iconSize: Dp,
) {
    // The same list state drives both the row and the snapper fling, so snapping follows the row's
    // real scroll position.
    val listState = rememberLazyListState()
    LazyRow(
        modifier = modifier,
        state = listState,
        contentPadding = PaddingValues(horizontal = 10.dp),
        flingBehavior = rememberSnapperFlingBehavior(lazyListState = listState),
    ) {
        // Items are keyed by their list position and share a single content type, so a reordered
        // list reuses compositions by index.
        items.forEachIndexed { index, it ->
            item(index, "RibbonCard") {
                // A click reports the item's model rather than the display item.
                RibbonCard(
                    icon = toComposable(
                        it.icon,
                        base64Decoder,
                        todayIconGenerator,
                        Modifier.size(iconSize),
                    ),
                    label = it.label,
                    onItem = { onItem(it.model) },
                    ribbonState = it.ribbonState,
                    size = itemSize,
                )
            }
        }
    }
}

/**
 * Builds the item icon either from Base64 data or from a bitmap generated at runtime;
 * the default icon draws nothing.
 */
@Composable
private fun toComposable(
    icon: NavigationItem.ItemIcon,
    base64Decoder: BitmapDecoder,
    todayIconGenerator: BitmapGenerator,
    modifier: Modifier,
): @Composable () -> Unit {
    // The icon is returned as a lambda so that decoding runs inside the card's composition, where
    // the current context can be read. It runs again each time that lambda recomposes.
    return {
        val decoded = when (icon) {
            is NavigationItem.ItemIcon.Base64Icon -> base64Decoder.decode(icon.base64)
            is NavigationItem.ItemIcon.NoIcon -> todayIconGenerator.generate(LocalContext.current)
            is NavigationItem.ItemIcon.DefaultIcon -> null
        }
        // A null bitmap leaves the icon slot empty. A non-null one is drawn as a decorative image
        // with no content description.
        if (decoded != null) {
            Image(
                bitmap = decoded.asImageBitmap(),
                contentDescription = null,
                modifier = modifier,
            )
        }
    }
}

@Composable
fun Explore() {
    val viewModel = koinViewModel<ExploreViewModel>()
    // Explore uses 72 dp cards with 24 dp icons. Its click handler requires every Explore item's
    // model to be a LinkItem, since any other type fails the cast.
    NavigationSection(
        viewModel.state.collectAsStateWithLifecycle().value,
        72.dp,
        24.dp,
        Modifier.testTag(TestingTagsEnum.ExploreCarousel.text),
        { viewModel.onItemClicked(it as LinkItem) },
    )
}

@Composable
fun Play() {
    val viewModel = koinViewModel<PlayViewModel>()
    // Play uses larger 92 dp cards with 52 dp icons and hands the model to the view model without
    // a cast.
    NavigationSection(
        viewModel.state.collectAsStateWithLifecycle().value,
        92.dp,
        52.dp,
        Modifier.testTag(TestingTagsEnum.PlayCarousel.text),
        viewModel::onItem,
    )
}

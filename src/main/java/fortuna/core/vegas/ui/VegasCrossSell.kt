/*
 * Shows a titled, horizontally scrolling strip of game tiles, driven by the state of
 * VegasCrossSellViewModel. vegasCrossSell collects that state and renders nothing unless the
 * visibility flag is set. Clicks go back to the view model: a tile passes its url to openUrl, and
 * the header icon calls openVegas. Each tile lays its title over a cropped remote picture that is
 * darkened toward the bottom. VegasCrossSell only delegates to vegasCrossSell.
 */
package fortuna.core.vegas.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.SubcomposeAsyncImage
import coil.compose.SubcomposeAsyncImageContent
import fortuna.core.test.TestingTagsEnum
import fortuna.core.vegas.presentation.VegasCrossSellViewModel
import melnotro.drawables.DrawableIds
import melnotro.theme.JompApp
import org.koin.androidx.compose.koinViewModel

@Composable
fun vegasCrossSell(
    viewModel: VegasCrossSellViewModel = koinViewModel(),
) {
    // Reading value here makes this function recompose on each new state, and the lifecycle-aware
    // collection pauses while the owner is below its active state.
    val state = viewModel.state.collectAsStateWithLifecycle().value

    // When the flag is false, nothing is emitted, so the widget takes up no space.
    if (state.isVegasCrossSellVisible) {
        VegasCrossSellWidget(
            title = state.title,
            items = state.items,
            onGameClick = viewModel::openUrl,
            onHeaderClick = viewModel::openVegas,
        )
    }
}

@Composable
private fun VegasCrossSellWidget(
    title: String,
    items: List<VegasCrossSellViewModel.State.VegasCrossSell>,
    onGameClick: (String) -> Unit,
    onHeaderClick: () -> Unit,
) {
    Column {
        Header(title = title, onClick = onHeaderClick)
        LazyRow(
            modifier = Modifier.padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // Items are addressed by index with no keys, so a tile is identified only by its
            // position in the list.
            items(items.size) { index ->
                VegasGame(item = items[index], onGameClick = onGameClick)
            }
        }
    }
}

@Composable
private fun Header(
    title: String,
    onClick: () -> Unit,
) = Row(
    modifier = Modifier.padding(16.dp),
    verticalAlignment = Alignment.CenterVertically,
) {
    Text(
        modifier = Modifier
            .weight(1f)
            .testTag(tag = TestingTagsEnum.VegasCrossSellTitle.text),
        text = title,
        color = JompApp.color.onSurface,
        fontSize = 16.sp,
        fontWeight = FontWeight.SemiBold,
    )
    // Only the icon is clickable, not the title text. The interaction source is remembered so it
    // survives recomposition, and the unbounded ripple may spread beyond the icon's bounds.
    Image(
        modifier = Modifier.clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = ripple(bounded = false),
            onClick = onClick,
        ),
        painter = painterResource(id = DrawableIds.iconRes),
        contentDescription = null,
        colorFilter = ColorFilter.tint(color = JompApp.color.onSurface),
    )
}

/**
 * The whole tile, including the picture and the title, is one click target that reports item.url.
 */
@Composable
private fun VegasGame(
    item: VegasCrossSellViewModel.State.VegasCrossSell,
    onGameClick: (String) -> Unit,
) = Box(
    modifier = Modifier
        .clickable { onGameClick(item.url) }
        .testTag(tag = TestingTagsEnum.VegasCrossSellGame.text),
) {
    // The picture is cropped to a fixed 114 by 80 dp box. Because the clip comes before
    // drawWithCache, the gradient is also held inside the rounded corners.
    SubcomposeAsyncImage(
        model = item.pictureUrl,
        contentDescription = null,
        modifier = Modifier
            .size(width = 114.dp, height = 80.dp)
            .clip(shape = RoundedCornerShape(4.dp))
            .drawWithCache {
                // Darkens the lower part of the picture under the title
                val gradient =
                    Brush.verticalGradient(
                        colors = listOf(
                            Color.Transparent,
                            Color.Black,
                        ),
                        startY = size.height * 0.16f,
                        endY = size.height,
                    )
                onDrawWithContent {
                    // The picture is drawn first so that the gradient rectangle lands on top of
                    // it.
                    drawContent()
                    // Multiplying by transparent leaves the top of the picture unchanged, while
                    // multiplying by black turns the bottom dark.
                    this.drawRect(brush = gradient, blendMode = BlendMode.Multiply)
                }
            },
        contentScale = ContentScale.Crop,
        content = { SubcomposeAsyncImageContent() },
    )
    // The text width matches the 114 dp tile width, so after 8 dp of padding on each side the
    // title has 98 dp in which to wrap.
    Text(
        modifier = Modifier
            .align(Alignment.BottomStart)
            .width(114.dp)
            .padding(start = 8.dp, end = 8.dp, bottom = 6.dp),
        text = item.title,
        color = Color.White,
        fontSize = 12.sp,
        fontWeight = FontWeight.Bold,
    )
}

/** The cross-sell widget by the name the home and menu containers import. */
@Composable
fun VegasCrossSell(
    viewModel: VegasCrossSellViewModel = koinViewModel(),
) = vegasCrossSell(viewModel)

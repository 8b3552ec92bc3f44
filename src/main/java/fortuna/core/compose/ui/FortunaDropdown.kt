/*
 * Renders a paged dropdown panel inside a parent Box: FortunaDropdown draws a surface-coloured box
 * pinned to the parent's top-start corner with a capped height, and hands the state's entries to a
 * paginated lazy column that gets state.onEndReached as its next-page callback. Each entry is
 * routed by its kind to a title row or a clickable item row, and an empty list shows a localised
 * no-results message instead. An item row is built from an optional icon, a title with highlighted
 * ranges, a subtitle, an optional count badge and a check mark when selected. Clicking a row calls
 * close before the item's own onClick.
 */
package fortuna.core.compose.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import fortuna.core.localisation.domain.StringKey
import fortuna.core.compose.state.DropdownState
import melnotro.localisation.LocalisationService
import melnotro.resources.R
import melnotro.theme.FortunaTheme
import org.koin.androidx.compose.get

/**
 * The BoxScope receiver supplies align, which places the panel at the parent Box's top-start
 * corner. heightIn runs from 0.dp to maxHeight, so a short list shrinks to its content and a long
 * one stops at maxHeight.
 */
@Composable
fun BoxScope.FortunaDropdown(
    state: DropdownState,
    maxHeight: Dp,
    close: () -> Unit,
) {
    Box(
        modifier =
            Modifier
                .align(Alignment.TopStart)
                .fillMaxWidth()
                .background(FortunaTheme.colors.surface, RectangleShape)
                .heightIn(0.dp, maxHeight),
    ) {
        LazyColumnPaginated(
            modifier = Modifier,
            onNextPage = state.onEndReached,
        ) {
                items(state.dropDownItems) {
                    // Entries that are neither Item nor Title still take a lazy slot, but that
                    // slot has no content and so takes no height.
                    when (it) {
                        is ListEntry.Item -> DropdownItem(it, close)
                        is ListEntry.Title -> DropdownTitle(it)
                        else -> Unit //No-op
                    }
                }
                // The empty-state row is added only when there are no entries, so it never appears
                // next to results.
                if (state.dropDownItems.isEmpty()) {
                    item {
                        Empty()
                    }
                }
            }
    }
}

@Composable
private fun DropdownTitle(item: ListEntry.Title) {
    Text(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 14.dp),
        text = item.title,
        style = FortunaTheme.typography.body.copy(fontSize = 16.sp),
        color = FortunaTheme.colors.textPrimary,
    )
}

@Composable
private fun DropdownItem(
    item: ListEntry.Item,
    close: () -> Unit,
) {
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .clickable {
                    // close runs first, so the item's handler runs after the dropdown has been
                    // asked to close.
                    close()
                    item.onClick.invoke()
                }
                .padding(vertical = 8.dp)
                .padding(end = 20.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With no icon, a 16.dp spacer matches the 16.dp start padding of title rows. With an
        // icon, 12.dp of padding on each side of the 24.dp image gives 48.dp before the text.
        when (val icon = item.icon) {
            is ListIcon.Resource -> SportImage(icon = icon)
            null -> {
                Spacer(modifier = Modifier.width(16.dp))
            }
        }

        Column(
            modifier =
                Modifier.weight(
                    weight = 1f,
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The title is shown as an AnnotatedString so that the matched parts can have their
            // own colour while the rest of the text keeps textPrimary.
            val builder =
                AnnotatedString(
                    text = item.title,
                    spanStyles =
                        item.highlightIndices.map {
                            // Each highlight IntRange becomes a primary-coloured span.
                            // AnnotatedString.Range treats its end as exclusive, so for 2..5 the
                            // colour covers characters 2 through 4.
                            AnnotatedString.Range(SpanStyle(color = FortunaTheme.colors.primary), it.first, it.last)
                        },
                )
            Text(
                text = builder,
                style = FortunaTheme.typography.body,
                color = FortunaTheme.colors.textPrimary,
            )
            Text(
                text = item.subtitle,
                style = FortunaTheme.typography.body.copy(fontSize = 12.sp),
                color = FortunaTheme.colors.textSecondary,
            )
        }
        // The badge appears only when count is non-null. A positive count gets primary and
        // onPrimary colours, while zero or a negative count gets disabled and onDisabled colours.
        // For example, 0 is drawn in the disabled colours, centred in a 20.dp circle.
        item.count?.let {
            Spacer(modifier = Modifier.width(12.dp))
            Box(
                modifier =
                    Modifier
                        .size(20.dp)
                        .background(
                            color =
                                if (it > 0) {
                                    FortunaTheme.colors.primary
                                } else {
                                    FortunaTheme.colors.disabled
                                },
                            shape = CircleShape,
                        ),
            ) {
                Text(
                    text = "$it",
                    modifier = Modifier.align(Alignment.Center),
                    style = FortunaTheme.typography.badge,
                    color =
                        if (it > 0) {
                            FortunaTheme.colors.onPrimary
                        } else {
                            FortunaTheme.colors.onDisabled
                        },
                )
            }
        }
        // The check mark comes after any badge, with 12.dp of space before it, so it sits at the
        // row's trailing end.
        if (item.isSelected) {
            Spacer(modifier = Modifier.width(12.dp))
            Image(
                painter = painterResource(id = R.drawable.check),
                contentDescription = "",
            )
        }
    }
}

@Composable
private fun Empty() {
    // get resolves LocalisationService through Koin from the current composition, and both texts
    // below read their strings from it.
    val localisationService: LocalisationService = get()
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = localisationService.getString(StringKey.TICKET_ARENA_FILTER_NO_RESULT),
            modifier = Modifier,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            color = FortunaTheme.colors.textPrimary,
        )
        Spacer(modifier = Modifier.height(4.dp))
        Text(
            text = localisationService.getString(StringKey.TICKET_ARENA_FILTER_NO_RESULT_SUBTITLE),
            modifier = Modifier,
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            color = FortunaTheme.colors.textSecondary,
        )
    }
}

@Composable
private fun RowScope.SportImage(icon: ListIcon.Resource) {
    Image(
        painter = getPainter(icon.resource),
        contentDescription = "",
        modifier =
            Modifier
                .padding(horizontal = 12.dp)
                .size(24.dp)
                .align(Alignment.CenterVertically),
        alignment = Alignment.Center,
        contentScale = ContentScale.Fit,
        alpha = DefaultAlpha,
        colorFilter = null,
    )
}

/**
 * Turns a ResourceImage into a Painter by loading its drawable id. The when is an exhaustive
 * expression with a single branch, so each new ResourceImage subtype needs its own branch here.
 */
@Composable
fun getPainter(image: ResourceImage): Painter =
    when (image) {
        is ResourceImage.DrawableResource -> painterResource(id = image.resId)
    }

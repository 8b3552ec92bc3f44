package fortuna.feature.prematch.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Chip
import androidx.compose.material.ChipDefaults
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import fortuna.core.test.TestingTagsEnum
import app.filter.Filter2 as Filter
import app.filter.FilterId
import melnotro.theme.RadixTheme
import java.util.Locale

/**
 * A prematch filter component which is in an elevated surface.
 * See [PrematchFilters] for more details.
 */
@Composable
fun ElevatedPrematchFilters(
    filters: List<Filter>,
    selectedFilter: FilterId,
    onClick: (FilterId) -> Unit,
    backgroundColor: Color? = null,
    filterNameCasing: FilterNameCasing = FilterNameCasing.FIRST_LETTER_UPPERCASE,
) {
    Surface(
        elevation = 12.dp,
        content = {
            PrematchFilters(
                filters = filters,
                selectedFilter = selectedFilter,
                onClick = onClick,
                backgroundColor = backgroundColor,
                filterNameCasing = filterNameCasing,
            )
        }
    )
}

/**
 * Displays prematch filters as [Chip]s, with a [LazyRow] in order to scroll.
 * @param filters: The filters to show
 * @param selectedFilter: The selected filter
 * @param onClick: Callback called when clicking on a filter
 * @param backgroundColor: if any, the chosen background [Color] for the row
 * @param filterNameCasing: See [FilterNameCasing]
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun PrematchFilters(
    filters: List<Filter>,
    selectedFilter: FilterId,
    onClick: (FilterId) -> Unit,
    backgroundColor: Color?,
    filterNameCasing: FilterNameCasing = FilterNameCasing.FIRST_LETTER_UPPERCASE,
) {
    val listState = rememberLazyListState()

    // Stays 0 until the row is first measured.
    var parentWidth by remember { mutableStateOf(0) }
    // Only the selected chip writes its width here, so this holds the selected chip's width.
    var selectedChipWidth by remember { mutableStateOf(0) }

    LazyRow(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = backgroundColor
                    ?: Color.Transparent
            )
            .onSizeChanged {
                parentWidth = it.width
            }
            .testTag(TestingTagsEnum.PrematchFilters.text),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        state = listState
    ) {
        // With spacedBy(6.dp), this 1dp spacer insets the first chip 7dp from the start edge. The
        // matching spacer at the end does the same for the last chip.
        item {
            Spacer(modifier = Modifier.width(1.dp))
        }

        items(filters) { filter ->
            val isSelected = selectedFilter == filter.id
            Chip(
                modifier = if (isSelected) Modifier.onSizeChanged { selectedChipWidth = it.width } else Modifier,
                onClick = { onClick(filter.id) },
                colors = ChipDefaults.chipColors(
                    backgroundColor = RadixTheme.colors.uiBackground
                ),
                border = BorderStroke(
                    width = 1.dp,
                    color =
                        if (isSelected) {
                            RadixTheme.colors.accent
                        } else {
                            RadixTheme.colors.mauve9
                        }
                )
            ) {
                val text = buildString {
                    when (filterNameCasing) {
                        FilterNameCasing.UPPERCASE -> append(filter.name.uppercase())
                        FilterNameCasing.LOWERCASE -> append(filter.name.lowercase())
                        FilterNameCasing.FIRST_LETTER_UPPERCASE -> {
                            // Only a lowercase first character is changed, and the rest of the
                            // name is kept. An empty name gives null here and is appended as is.
                            if (filter.name.firstOrNull()?.isLowerCase() == true) {
                                append(filter.name.replaceFirstChar {
                                    // Titlecase uses the device locale, while uppercase() and
                                    // lowercase() above use Kotlin's locale-invariant rules.
                                    it.titlecase(Locale.getDefault())
                                })
                            } else {
                                append(filter.name)
                            }
                        }
                    }
                }

                Text(
                    modifier = Modifier.padding(horizontal = 4.dp),
                    text = text,
                    color = RadixTheme.colors.textHigh,
                    fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal,
                )
            }
        }

        item {
            Spacer(modifier = Modifier.width(1.dp))
        }
    }

    // Scroll to the selected item whenever its index changes
    val selectedIndex = filters.indexOfFirst {
        selectedFilter == it.id
    }
    // Keyed on the index rather than the id, so reordering filters that moves the selection also
    // reruns this. An index of -1 (selected id not in the list) skips it.
    LaunchedEffect(selectedIndex) {
        if (selectedIndex >= 0) {
            // Offset is -(parentWidth / 2) + selectedChipWidth / 2, e.g. a 1080px row with a 200px
            // chip gives -540 + 100 = -440. Both widths are read once when the effect starts, so a
            // later resize does not rerun it.
            listState.animateScrollToItem(selectedIndex + 1, -(parentWidth / 2) + selectedChipWidth / 2)
        }
    }
}

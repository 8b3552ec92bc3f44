/*
 * Provides lazy-list item content that shows PrematchFilters for the filters and the selected
 * filter held in a PrematchOfferStyle.FilterState. The click handler is wrapped in
 * OnFilterSelected and stored through the composer. The same wrapper then reaches PrematchFilters
 * on later runs until onFilterClicked changes.
 */
package fortuna.feature.prematch.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import app.filter.FilterId
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.graphics.Color
import fortuna.core.compose.theme.AppTheme

internal class StickyFilterHeader(
    private val filter: PrematchOfferStyle,
    private val onFilterClicked: Function1<FilterId, Unit>,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(
        stickyHeaderScope: LazyItemScope,
        composer: Composer,
        changed: Int,
    ) {
        // Bits 0x51 of changed equal to 0x10, together with composer.j() being true, skip the
        // header.
        if ((changed and 0x51) == 0x10 && composer.j()) {
            composer.H()
            return
        }
        if (ComposerKt.O()) {
            ComposerKt.Z(
                -1243395532,
                changed,
                -1,
                "fortuna.feature.prematch.ui.PrematchDetailOverviewTab.<anonymous>.<anonymous> (PrematchOfferTab.kt:79)",
            )
        }
        // filter must be a PrematchOfferStyle.FilterState. Any other PrematchOfferStyle throws
        // ClassCastException here.
        val filterState = filter as PrematchOfferStyle.FilterState
        val filters = filterState.filters
        val selectedFilter = filterState.selectedFilter
        val onFilterClicked = onFilterClicked
        composer.x(1157296644)
        val isChanged: Boolean = composer.Q(onFilterClicked)
        var onFilterSelected: Any? = composer.y()
        // Reuse the remembered callback unless the captured handler changed
        if (isChanged || onFilterSelected === Composer.a.a()) {
            onFilterSelected = OnFilterSelected(onFilterClicked)
            composer.r(onFilterSelected)
        }
        // Closes the group that composer.x(1157296644) opened before the stored callback was read.
        composer.O()
        // The flags are (FilterId.$stable shl 3) or 0x6008, so a $stable of 0 gives 0x6008.
        // PrematchFilters is also passed FilterNameCasing.UPPERCASE.
        @Suppress("UNCHECKED_CAST")
        PrematchFilters(
            filters,
            selectedFilter,
            onFilterSelected as Function1<FilterId, Unit>,
            Color.i(AppTheme.INSTANCE.getColors(composer, AppTheme.`$stable`).filterHeaderBackground),
            FilterNameCasing.UPPERCASE,
            composer,
            FilterId.`$stable` shl 3 or 0x6008,
            0,
        )
        if (ComposerKt.O()) {
            ComposerKt.Y()
        }
    }
}

/*
 * Builds one screen state per offer-data emission from the data, the model's current filter state,
 * note, live id and selection flag, and three upper-cased localized labels, then passes it
 * downstream.
 */
package fortuna.feature.prematch.presentation.detail

import fortuna.core.localisation.domain.StringKey
import kotlinx.coroutines.flow.FlowCollector
import java.util.Locale

internal class OfferScreenMappingCollector(
    private val collector: FlowCollector<PrematchOfferViewModel.OfferScreenState?>,
    private val model: PrematchOfferViewModel,
) : FlowCollector<PrematchOfferViewModel.OfferData?> {
    override suspend fun emit(data: PrematchOfferViewModel.OfferData?) {
        // Null data yields a null screen state, which is still forwarded.
        val screenState = data?.let {
            PrematchOfferViewModel.OfferScreenState(
                filterState = model.filterState,
                offerData = it,
                hasSelectedOdds = model.marketChecker.isNotEmpty(),
                note = model.note,
                liveId = model.liveId,
                redirectShowText = model.strings.getString(StringKey.MATCH_DETAIL_UPCOMING_REDIRECT_SHOW)
                    .uppercase(Locale.ROOT),
                liveKindText = model.strings.getString(StringKey.TICKET_FAB_KIND_LIVE)
                    .uppercase(Locale.ROOT),
                marketsRedirectText = model.strings.getString(StringKey.HOMEPAGE_UPCOMING_EVENTS_REDIRECT_MARKETS)
                    .uppercase(Locale.ROOT),
                onFilterStateChanged = ScreenStateActionHandler(model),
            )
        }

        collector.emit(screenState)
    }
}

/*
 * Builds the ordered tab list for a match detail screen from an optional integer, the current
 * match model and an optional pair. Tabs follow a fixed order: overview first, then stake split,
 * bet builder event page, statistics placeholder, highlights and analytics. Each tab after the
 * overview is appended only when its own condition holds. All titles come from the
 * LocalisationService.
 */
package melnotro.matchdetail;

import fortuna.core.localisation.domain.StringKey;
import fortuna.core.odds.data.ImgWidget;
import fortuna.core.odds.data.MarketItem;
import fortuna.core.odds.data.MatchDetailModel;

import app.match.detail.DetailPage;
import melnotro.localisation.LocalisationService;
import melnotro.matchpreview2.PreviewState;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;

public final class MatchDetailTabsBuilder {
    public final LocalisationService localiser;
    public final boolean stakeSplitEnabled;

    public MatchDetailTabsBuilder(LocalisationService string, boolean stakeSplitEnabled) {
        Intrinsics.checkNotNullParameter(string, "string");
        this.localiser = string;
        this.stakeSplitEnabled = stakeSplitEnabled;
    }

    /**
     * matchDetailModel only drives the stake-split check; the later tabs read pair.getFirst() and
     * pair.getSecond() instead.
     */
    public final List<DetailPage> buildTabs(Integer pellaDexValue, MatchDetailModel matchDetailModel, Pair<MatchDetailModel, ?> pair) {
        Iterable markets;
        boolean hasMatchMarket = false;
        // With the flag off, the markets are never read and no stake-split tab appears. A null
        // model or null market list counts as empty.
        if (this.stakeSplitEnabled) {
            if (matchDetailModel == null || (markets = matchDetailModel.getMarkets()) == null) {
                markets = CollectionsKt.emptyList();
            }
            Iterable iterable = markets;
            // The scan stops at the first market whose isMatchMarketType() is true, so at most one
            // stake-split tab is added.
            if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
                Iterator it = iterable.iterator();
                while (it.hasNext()) {
                    if (((MarketItem) it.next()).isMatchMarketType()) {
                        hasMatchMarket = true;
                        break;
                    }
                }
            }
        }
        // The overview page is always present, so the returned list is never empty. The list is
        // mutable so that later tabs can be appended in order.
        List pages = CollectionsKt.mutableListOf(new DetailPage.LoadingPage(this.localiser.getString(StringKey.MATCH_DETAIL_OVERVIEW)));
        if (hasMatchMarket) {
            pages.add(new DetailPage.ErrorPage(this.localiser.getString(StringKey.MATCH_DETAIL_STAKE_SPLIT)));
        }
        // Added only for a non-null pellaDexValue. A missing name or match id becomes an empty
        // string.
        if (pellaDexValue != null) {
            int intValue = pellaDexValue.intValue();
            String pellaDexTitle = this.localiser.getString(StringKey.MATCH_DETAIL_BET_BUILDER_TITLE);
            // Example: a pair whose first model has a null name and match id 42 yields an
            // EventPage with an empty name and id 42.
            MatchDetailModel nameModel = pair != null ? pair.getFirst() : null;
            String nameMatch = nameModel != null ? nameModel.getNameMatch() : null;
            if (nameMatch == null) {
                nameMatch = "";
            }
            MatchDetailModel idModel = pair != null ? pair.getFirst() : null;
            String matchId = idModel != null ? idModel.getMatchid() : null;
            pages.add(new DetailPage.EventPage(pellaDexTitle, intValue, nameMatch, matchId == null ? "" : matchId));
        }
        // Depends only on pair.getSecond() being non-null, independent of pair.getFirst().
        if ((pair != null ? pair.getSecond() : null) != null) {
            // Uses the same title key as the highlights tab below.
            pages.add(new DetailPage.PlaceholderPage(this.localiser.getString(StringKey.MATCH_DETAIL_STATISTICS)));
        }
        MatchDetailModel eventModel = pair != null ? pair.getFirst() : null;
        ImgWidget eventWidget = eventModel != null ? eventModel.getImgWidget() : null;
        String eventId = eventWidget != null ? eventWidget.getEventId() : null;
        // A non-null eventId implies that pair is non-null, so the unguarded pair.getFirst() calls
        // below cannot throw.
        if (eventId != null) {
            MatchDetailModel fightModel = pair.getFirst();
            ImgWidget fightWidget = fightModel != null ? fightModel.getImgWidget() : null;
            String fightId = fightWidget != null ? fightWidget.getFightId() : null;
            if (fightId != null) {
                String statisticsTitle = this.localiser.getString(StringKey.MATCH_DETAIL_STATISTICS);
                MatchDetailModel pageEventModel = pair.getFirst();
                ImgWidget pageEventWidget = pageEventModel != null ? pageEventModel.getImgWidget() : null;
                String pageEventId = pageEventWidget != null ? pageEventWidget.getEventId() : null;
                if (pageEventId == null) {
                    pageEventId = "";
                }
                // The fight id goes to the page without an empty-string fallback.
                MatchDetailModel pageFightModel = pair.getFirst();
                ImgWidget pageFightWidget = pageFightModel != null ? pageFightModel.getImgWidget() : null;
                String pageFightId = pageFightWidget != null ? pageFightWidget.getFightId() : null;
                pages.add(new DetailPage.HighlightsPage(statisticsTitle, pageEventId, pageFightId));
            }
        }
        MatchDetailModel analysisModel = pair != null ? pair.getFirst() : null;
        // A null pair or null first model skips analytics, and a null match id becomes an empty
        // string.
        if (analysisModel != null && analysisModel.getAnalysis()) {
            String analyticsTitle = this.localiser.getString(StringKey.MATCH_DETAIL_ANALYTICS);
            MatchDetailModel analyticsModel = pair.getFirst();
            String analyticsMatchId = analyticsModel != null ? analyticsModel.getMatchid() : null;
            pages.add(new DetailPage.MatchPage(analyticsTitle, analyticsMatchId != null ? analyticsMatchId : ""));
        }
        // Example: flag off, pellaDexValue 3, and a pair with a non-null second and an
        // analysis-enabled first model without a widget give overview, event page, statistics
        // placeholder and analytics, in that order.
        return pages;
    }
}

/*
 * Runs the odds resolver over every group's markets in a live detail model, then records which
 * group is selected. Both steps happen under this object's lock, and the model is changed in
 * place.
 */
package app.matchdetail;

import app.live2.LiveDetailModel;
import app.match.detail.MatchDetailFilter;
import app.util.SupportOddsResolver;

import fortuna.core.odds.data.GroupData;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import java.util.Iterator;
import java.util.List;

public final class MarketsOddsUpdater {

    public final SupportOddsResolver oddsHelper;

    public MarketsOddsUpdater(SupportOddsResolver supportOddsResolver) {
        Intrinsics.checkNotNullParameter(supportOddsResolver, "marketsSupportingOddsHelper");
        this.oddsHelper = supportOddsResolver;
    }

    /**
     * A group whose market list is null is passed as an empty list, so the resolver call still
     * runs for it. The null arguments leave the resolver's other two inputs unset.
     */
    public final void applyGroupUpdate(LiveDetailModel liveDetailModel, String groupId) {
        Intrinsics.checkNotNullParameter(liveDetailModel, "state");
        Intrinsics.checkNotNullParameter(groupId, "groupId");
        // The lock belongs to this updater instance, so it only serialises calls made through this
        // same object. The selected group id is set after every group has been processed.
        synchronized (this) {
            List groups = liveDetailModel.getGroups();
            Iterator it = groups.iterator();
            while (it.hasNext()) {
                GroupData groupData = (GroupData) it.next();
                SupportOddsResolver supportOddsResolver = this.oddsHelper;
                List markets = groupData.getMarkets();
                if (markets == null) {
                    markets = kotlin.collections.CollectionsKt.emptyList();
                }
                MatchDetailFilter.DefaultImpls.disableSupportingOdds(supportOddsResolver, markets, null, null, 6, null);
            }
            liveDetailModel.setCurrentlySelectedGroupId(groupId);
            Unit unit = Unit.INSTANCE;
        }
    }
}

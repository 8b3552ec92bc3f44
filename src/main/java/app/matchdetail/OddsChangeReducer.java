/*
 * Applies a market change to a live detail model in place by removing odds with the change's
 * market id, and returns the same model instance it was given.
 */
package app.matchdetail;

import app.live2.LiveDetailModel;
import app.navargs.LiveDetailMarketsChange;
import fortuna.core.odds.data.GroupData;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;

public final class OddsChangeReducer {
    public final LiveDetailModel applyOddsChange(LiveDetailMarketsChange liveDetailMarketsChange, LiveDetailModel liveDetailModel) {
        Intrinsics.checkNotNullParameter(liveDetailMarketsChange, "change");
        Intrinsics.checkNotNullParameter(liveDetailModel, "state");
        Iterator<GroupData> it = liveDetailModel.getGroups().iterator();
        while (it.hasNext()) {
                // Stops at the first group whose call returns true, so later groups are never
                // touched.
                if (it.next().removeOddsWithMarketId(liveDetailMarketsChange.getId())) {
                    break;
                }
            }
        return liveDetailModel;
    }
}

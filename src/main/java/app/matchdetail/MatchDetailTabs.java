/*
 * Builds the fixed items of the match detail tab list: an overview header and a chat item, both
 * with localised titles.
 */
package app.matchdetail;

import fortuna.core.localisation.domain.StringKey;

import melnotro.livemodel.LiveDetailItem;
import melnotro.localisation.LocalisationService;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class MatchDetailTabs {

    public final LocalisationService stringProvider;

    public MatchDetailTabs(LocalisationService stringProvider) {
        Intrinsics.checkNotNullParameter(stringProvider, "string");
        this.stringProvider = stringProvider;
    }

    /**
     * A null argument becomes an empty string for the chat item. The returned list is read-only
     * and always holds exactly these two items, in this order.
     */
    public final List<LiveDetailItem> buildTabs(String str) {
        return kotlin.collections.CollectionsKt.listOf(new LiveDetailItem[]{
                new LiveDetailItem.HeaderItem(this.stringProvider.getString(StringKey.MATCH_DETAIL_OVERVIEW)),
                new LiveDetailItem.EventItem(str != null ? str : "", this.stringProvider.getString(StringKey.MATCH_DETAIL_CHAT))
        });
    }
}

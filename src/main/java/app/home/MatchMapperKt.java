/*
 * Turns a HomepageLiveEvent into a LiveEventTreeItem, copying each field the event has into the
 * constructor by position.
 */
package app.home;

import app.home.model2.HomepageLiveEvent;
import app.sport.live.LiveEventTreeItem;
import kotlin.jvm.internal.Intrinsics;

public final class MatchMapperKt {

    /**
     * A null id becomes an empty string and a null match tracker flag becomes false. The homepage
     * event does not supply the six arguments before the competition id, so they are fixed to
     * null, false, null, false, null, null.
     */
    public static final LiveEventTreeItem toMatchModel(HomepageLiveEvent homepageLiveEvent) {
        // A null receiver fails here before any field is read.
        Intrinsics.checkNotNullParameter(homepageLiveEvent, "<this>");

        // Every argument is passed, so no default-parameter bitmask and marker
        return new LiveEventTreeItem(
                homepageLiveEvent.getId() == null ? "" : homepageLiveEvent.getId(),
                homepageLiveEvent.getOrder(),
                homepageLiveEvent.getMatchOrder(),
                homepageLiveEvent.getSportId(),
                homepageLiveEvent.getZonedStart(),
                homepageLiveEvent.getChannelId(),
                homepageLiveEvent.getNames(),
                homepageLiveEvent.getPopularMarkets(),
                homepageLiveEvent.getMainMarket(),
                homepageLiveEvent.getMarketsCount(),
                homepageLiveEvent.getInfo(),
                homepageLiveEvent.getActual(),
                homepageLiveEvent.getGameTime(),
                homepageLiveEvent.getParticipantH1(),
                homepageLiveEvent.getParticipantH1IconFileName(),
                homepageLiveEvent.getParticipantA1(),
                homepageLiveEvent.getParticipantA1IconFileName(),
                homepageLiveEvent.getScore(),
                homepageLiveEvent.getStream(),
                homepageLiveEvent.getStreamMediaType(),
                homepageLiveEvent.getMatchTracker() != null ? homepageLiveEvent.getMatchTracker() : false,
                null,
                false,
                null,
                false,
                null,
                null,
                homepageLiveEvent.getCompetitionId()
        );
    }
}

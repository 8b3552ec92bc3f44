/*
 * Builds an ordered map of tracking fields for a live match and its main market. The live locale
 * selects the localized participant, competition and market names.
 * TextFormatter.appendPairWithIcons builds a compound event name from the home and away
 * participants, with flags for video and audio streams. That name is stored as plain text.
 * LinkedHashMap keeps the keys in insertion order.
 */
package app.fentalio;

import android.content.Context;
import android.text.SpannableStringBuilder;

import cz.pelvalin.fortuna.model.live.stream.StreamMediaType;
import fortuna.core.odds.data.Market;
import kotlin.jvm.internal.Intrinsics;
import app.sport.live.LiveEventTreeItem;
import melnotro.localisation.StringProvider;
import app.util.TextFormatter;

import java.util.LinkedHashMap;
import java.util.Map;

public final class MatchCompoundNameBuilder {
    public final Context context;
    public final StringProvider getLiveLocale;
    public final TextFormatter stringUtils;

    public MatchCompoundNameBuilder(Context context, StringProvider getLiveLocale, TextFormatter stringUtils) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(getLiveLocale, "getLiveLocale");
        Intrinsics.checkNotNullParameter(stringUtils, "stringUtils");
        this.context = context;
        this.getLiveLocale = getLiveLocale;
        this.stringUtils = stringUtils;
    }

    public final Map<String, Object> buildMatchTrackingMap(LiveEventTreeItem match, Market mainMarket) {
        Intrinsics.checkNotNullParameter(match, "match");
        Intrinsics.checkNotNullParameter(mainMarket, "mainMarket");
        String locale = this.getLiveLocale.invoke();
        // A null locale is replaced by an empty string, so the localized getters never receive
        // null.
        if (locale == null) {
            locale = "";
        }

        // The first flag is true for a streamed match whose media type is not AUDIO, the second
        // only for an AUDIO stream. areEqual treats a null stream as not streamed, so both flags
        // are then false.
        SpannableStringBuilder compoundEventName = this.stringUtils.appendPairWithIcons(
                this.context,
                new SpannableStringBuilder(),
                match.getParticipantH1(locale),
                match.getParticipantA1(locale),
                Intrinsics.areEqual(match.getStream(), true) && match.getStreamMediaType() != StreamMediaType.AUDIO,
                Intrinsics.areEqual(match.getStream(), true) && match.getStreamMediaType() == StreamMediaType.AUDIO
        );

        Map<String, Object> data = new LinkedHashMap<>();
        data.put("sportId", match.getSportId());
        data.put("eventId", match.getId());
        // toString keeps only the characters and drops any span styling added by the formatter.
        data.put("compoundEventName", compoundEventName.toString());
        data.put("channel", match.getChannelId());
        data.put("competitionName", match.getCompetitionName(locale));
        data.put("competitionId", match.getCompetitionId());
        // These two use the getters without a locale, unlike the localized names passed to the
        // formatter.
        data.put("participantH1", match.getParticipantH1());
        data.put("participantA1", match.getParticipantA1());
        data.put("marketId", mainMarket.getId());
        data.put("marketSubName", mainMarket.getSubName(locale));

        return data;
    }
}

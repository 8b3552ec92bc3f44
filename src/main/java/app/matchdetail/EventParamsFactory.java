/*
 * Builds a read-only map that describes a live event. The map holds the event id and a title made
 * from the participants' names in the requested locale, rendered through the shared team formatter
 * with the stored Android context. It also holds the scoreboard match id and both scoreboard team
 * names taken from the live match data.
 */
package app.matchdetail;

import android.content.Context;
import android.text.SpannableStringBuilder;

import app.util.TextFormatter;

import fortuna.core.odds.data.LiveEvent;

import melnotro.viewmodel.LiveMatchData;
import kotlin.jvm.internal.Intrinsics;
import kotlin.TuplesKt;

import java.util.Map;

public final class EventParamsFactory {

    public final Context context;

    public EventParamsFactory(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    /**
     * Each participant map is keyed by locale. A missing map, or a locale with no entry, gives
     * null for that slot, and the null goes to the formatter as is. For example, an event with no
     * second home participant passes null as the H2 name.
     */
    public final Map<String, Object> buildEventParams(String locale, LiveEvent event, LiveMatchData data) {
        Intrinsics.checkNotNullParameter(locale, "locale");
        Intrinsics.checkNotNullParameter(event, "event");
        Intrinsics.checkNotNullParameter(data, "data");
        Map<String, String> participantH1 = event.getParticipantH1();
        String participantH1Name = participantH1 != null ? participantH1.get(locale) : null;
        Map<String, String> participantH2 = event.getParticipantH2();
        String participantH2Name = participantH2 != null ? participantH2.get(locale) : null;
        Map<String, String> participantA1 = event.getParticipantA1();
        String participantA1Name = participantA1 != null ? participantA1.get(locale) : null;
        Map<String, String> participantA2 = event.getParticipantA2();
        String title = TextFormatter.INSTANCE.appendTeams(
                this.context,
                new SpannableStringBuilder(),
                participantH1Name,
                participantH2Name,
                participantA1Name,
                participantA2 != null ? participantA2.get(locale) : null
        ).toString();
        // Fails fast if the rendered title is null before it goes into the map. The message string
        // is only a label for that failure.
        Intrinsics.checkNotNullExpressionValue(title, "StringUtils.buildMatchTi\u2026le),\n        ).toString()");
        // The five entries keep this order. Readers of the map look these key strings up, so
        // renaming any of them changes what they receive.
        return kotlin.collections.MapsKt.mapOf(
                TuplesKt.to("eventId", event.getId()),
                TuplesKt.to("compoundName", title),
                TuplesKt.to("scoreboardEventId", data.getLiveMatchId()),
                TuplesKt.to("scoreboardTeam1", data.getTeam1Name()),
                TuplesKt.to("scoreboardTeam2", data.getTeam2Name())
        );
    }
}

/*
 * An immutable value of sixteen fields: match and league text, an event id, notification and star
 * flags, pages of LiveDetailItem, header color and URL strings, sub-header messages, a countdown,
 * pinned and running flags, a live label and a score. The no-argument and masked constructors
 * supply defaults. copy builds a new instance from a full set of arguments, and copy$default uses
 * a bit mask to choose, field by field, between the current value and a new one. equals, hashCode
 * and toString all walk the fields in constructor order.
 */
package melnotro.livemodel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

import java.util.List;

public final class LiveDetailState {
    public final String eventId;
    public final String headerBackgroundColor;
    public final String headerBackgroundUrl;
    public final String league;
    public final String liveLabel;
    public final String match;
    public final String matchCountdown;
    public final boolean notificationEnabled;
    public final boolean notificationVisible;
    /**
     * The masked constructor defaults this to an empty list, not null, which the hashCode below
     * depends on.
     */
    public final List<LiveDetailItem> pages;
    public final boolean pinned;
    public final boolean running;
    public final String score;
    public final boolean starEnabled;
    public final boolean starVisible;
    /**
     * Defaults to an empty list like pages, and hashCode dereferences it in the same way.
     */
    public final List<LiveDetailMessage> subHeaders;

    /**
     * 65535 sets all 16 mask bits, so every field takes its default. match, league and liveLabel
     * become "", and score becomes "0:0". starVisible and pinned are true and the other flags
     * false. The lists come from CollectionsKt.emptyList(), and the nullable strings are null.
     */
    public LiveDetailState() {
        this(null, null, null, false, false, false, false, null, null, null, null, null, false, false, null, null, 65535, null);
    }

    /**
     * Stores every argument as given, with no defaults and no checks. A null passed for a field
     * that hashCode dereferences only fails later, when hashCode runs.
     */
    public LiveDetailState(String match, String league, String eventId, boolean notificationVisible, boolean notificationEnabled, boolean starVisible, boolean starEnabled, List<? extends LiveDetailItem> pages, String headerBackgroundColor, String headerBackgroundUrl, List<? extends LiveDetailMessage> subHeaders, String matchCountdown, boolean pinned, boolean running, String liveLabel, String score) {
        this.match = match;
        this.league = league;
        this.eventId = eventId;
        this.notificationVisible = notificationVisible;
        this.notificationEnabled = notificationEnabled;
        this.starVisible = starVisible;
        this.starEnabled = starEnabled;
        // The unchecked cast only narrows the wildcard. The caller's list reference is kept, not
        // copied, so later changes to that list show through getPages, equals and hashCode.
        this.pages = (List<LiveDetailItem>) pages;
        this.headerBackgroundColor = headerBackgroundColor;
        this.headerBackgroundUrl = headerBackgroundUrl;
        // Keeps the caller's reference in the same way as pages.
        this.subHeaders = (List<LiveDetailMessage>) subHeaders;
        this.matchCountdown = matchCountdown;
        this.pinned = pinned;
        this.running = running;
        this.liveLabel = liveLabel;
        this.score = score;
    }

    // Each set bit in mask keeps the current value instead of the passed argument.
    public static LiveDetailState copy$default(LiveDetailState liveDetailState, String match, String league, String eventId, boolean notificationVisible, boolean notificationEnabled, boolean starVisible, boolean starEnabled, List pages, String headerBackgroundColor, String headerBackgroundUrl, List subHeaders, String matchCountdown, boolean pinned, boolean running, String liveLabel, String score, int mask, Object obj) {
        // For example, mask 32769 (1 | 32768) keeps this state's match and score and takes the
        // other fourteen values from the arguments. Mask 0 uses every argument, and 65535 yields a
        // state equal to this one.
        return liveDetailState.copy((mask & 1) != 0 ? liveDetailState.match : match, (mask & 2) != 0 ? liveDetailState.league : league, (mask & 4) != 0 ? liveDetailState.eventId : eventId, (mask & 8) != 0 ? liveDetailState.notificationVisible : notificationVisible, (mask & 16) != 0 ? liveDetailState.notificationEnabled : notificationEnabled, (mask & 32) != 0 ? liveDetailState.starVisible : starVisible, (mask & 64) != 0 ? liveDetailState.starEnabled : starEnabled, (mask & 128) != 0 ? liveDetailState.pages : pages, (mask & 256) != 0 ? liveDetailState.headerBackgroundColor : headerBackgroundColor, (mask & 512) != 0 ? liveDetailState.headerBackgroundUrl : headerBackgroundUrl, (mask & 1024) != 0 ? liveDetailState.subHeaders : subHeaders, (mask & 2048) != 0 ? liveDetailState.matchCountdown : matchCountdown, (mask & 4096) != 0 ? liveDetailState.pinned : pinned, (mask & 8192) != 0 ? liveDetailState.running : running, (mask & 16384) != 0 ? liveDetailState.liveLabel : liveLabel, (mask & 32768) != 0 ? liveDetailState.score : score);
    }

    /**
     * Always returns a new instance and leaves this one unchanged. Unlike copy$default, it takes
     * every argument literally, nulls included.
     */
    public final LiveDetailState copy(String match, String league, String eventId, boolean notificationVisible, boolean notificationEnabled, boolean starVisible, boolean starEnabled, List<? extends LiveDetailItem> pages, String headerBackgroundColor, String headerBackgroundUrl, List<? extends LiveDetailMessage> subHeaders, String matchCountdown, boolean pinned, boolean running, String liveLabel, String score) {
        return new LiveDetailState(match, league, eventId, notificationVisible, notificationEnabled, starVisible, starEnabled, pages, headerBackgroundColor, headerBackgroundUrl, subHeaders, matchCountdown, pinned, running, liveLabel, score);
    }

    public final String getEventId() {
        return this.eventId;
    }

    public final String getHeaderBackgroundColor() {
        return this.headerBackgroundColor;
    }

    public final String getHeaderBackgroundUrl() {
        return this.headerBackgroundUrl;
    }

    public final String getLeague() {
        return this.league;
    }

    public final String getLiveLabel() {
        return this.liveLabel;
    }

    public final String getMatch() {
        return this.match;
    }

    public final String getMatchCountdown() {
        return this.matchCountdown;
    }

    public final boolean isNotificationEnabled() {
        return this.notificationEnabled;
    }

    public final boolean isNotificationVisible() {
        return this.notificationVisible;
    }

    public final List<LiveDetailItem> getPages() {
        return this.pages;
    }

    public final boolean isPinned() {
        return this.pinned;
    }

    public final boolean isRunning() {
        return this.running;
    }

    public final String getScore() {
        return this.score;
    }

    public final boolean isStarEnabled() {
        return this.starEnabled;
    }

    public final boolean isStarVisible() {
        return this.starVisible;
    }

    public final List<LiveDetailMessage> getSubHeaders() {
        return this.subHeaders;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public LiveDetailState(String match, String league, String eventId, boolean notificationVisible, boolean notificationEnabled, boolean starVisible, boolean starEnabled, List pages, String headerBackgroundColor, String headerBackgroundUrl, List subHeaders, String matchCountdown, boolean pinned, boolean running, String liveLabel, String score, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        // Bits follow constructor order, from 1 for match up to 32768 for score. Some tests are
        // written as == 0 with the branches swapped, which gives the same choice. For example,
        // mask 6144 (2048 | 4096) gives matchCountdown null and pinned true, and every other field
        // keeps its argument.
        this((mask & 1) != 0 ? "" : match, (mask & 2) != 0 ? "" : league, (mask & 4) != 0 ? null : eventId, (mask & 8) != 0 ? false : notificationVisible, (mask & 16) != 0 ? false : notificationEnabled, (mask & 32) != 0 ? true : starVisible, (mask & 64) == 0 ? starEnabled : false, (mask & 128) != 0 ? CollectionsKt.emptyList() : pages, (mask & 256) != 0 ? null : headerBackgroundColor, (mask & 512) == 0 ? headerBackgroundUrl : null, (mask & 1024) != 0 ? CollectionsKt.emptyList() : subHeaders, (mask & 2048) == 0 ? matchCountdown : null, (mask & 4096) == 0 ? pinned : true, (mask & 8192) != 0 ? false : running, (mask & 16384) != 0 ? "" : liveLabel, (mask & 32768) != 0 ? "0:0" : score);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LiveDetailState)) {
            return false;
        }
        LiveDetailState liveDetailState = (LiveDetailState) obj;
        // Strings and lists go through Intrinsics.areEqual, which accepts nulls and then calls
        // equals. Lists are therefore compared element by element. LiveDetailItem and
        // LiveDetailMessage here do not override equals, so their elements match only when they
        // are the same objects, such as the message INSTANCE singletons.
        if (!Intrinsics.areEqual(this.match, liveDetailState.match) || !Intrinsics.areEqual(this.league, liveDetailState.league) || !Intrinsics.areEqual(this.eventId, liveDetailState.eventId) || this.notificationVisible != liveDetailState.notificationVisible || this.notificationEnabled != liveDetailState.notificationEnabled || this.starVisible != liveDetailState.starVisible || this.starEnabled != liveDetailState.starEnabled || !Intrinsics.areEqual(this.pages, liveDetailState.pages) || !Intrinsics.areEqual(this.headerBackgroundColor, liveDetailState.headerBackgroundColor) || !Intrinsics.areEqual(this.headerBackgroundUrl, liveDetailState.headerBackgroundUrl) || !Intrinsics.areEqual(this.subHeaders, liveDetailState.subHeaders) || !Intrinsics.areEqual(this.matchCountdown, liveDetailState.matchCountdown) || this.pinned != liveDetailState.pinned || this.running != liveDetailState.running || !Intrinsics.areEqual(this.liveLabel, liveDetailState.liveLabel) || !Intrinsics.areEqual(this.score, liveDetailState.score)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int colorHash;
        // Dereferences match, league, pages, subHeaders, liveLabel and score directly, so hashCode
        // needs them non-null. eventId, the two header strings and matchCountdown contribute 0
        // when null. The running total is multiplied by 31 before each next field is added, in
        // constructor order. The intermediate variables only split that one chain, and int
        // overflow wraps.
        int hashCode = ((((this.match.hashCode() * 31) + this.league.hashCode()) * 31) + (this.eventId == null ? 0 : this.eventId.hashCode())) * 31;
        int urlHash;
        int withPages = (((((((((hashCode + (this.notificationVisible ? 1 : 0)) * 31) + (this.notificationEnabled ? 1 : 0)) * 31) + (this.starVisible ? 1 : 0)) * 31) + (this.starEnabled ? 1 : 0)) * 31) + this.pages.hashCode()) * 31;
        // Starting at 0 means a null countdown adds nothing before the next multiply.
        int countdownHash = 0;
        if (this.headerBackgroundColor == null) {
            colorHash = 0;
        } else {
            colorHash = this.headerBackgroundColor.hashCode();
        }
        int withColor = (withPages + colorHash) * 31;
        if (this.headerBackgroundUrl == null) {
            urlHash = 0;
        } else {
            urlHash = this.headerBackgroundUrl.hashCode();
        }
        int withSubHeaders = (((withColor + urlHash) * 31) + this.subHeaders.hashCode()) * 31;
        if (this.matchCountdown != null) {
            countdownHash = this.matchCountdown.hashCode();
        }
        return ((((((((withSubHeaders + countdownHash) * 31) + (this.pinned ? 1 : 0)) * 31) + (this.running ? 1 : 0)) * 31) + this.liveLabel.hashCode()) * 31) + this.score.hashCode();
    }

    public String toString() {
        // Prints the fields in constructor order, and the lists print through their own toString.
        return "LiveDetailState(match=" + this.match + ", league=" + this.league + ", eventId=" + this.eventId + ", notificationVisible=" + this.notificationVisible + ", notificationEnabled=" + this.notificationEnabled + ", starVisible=" + this.starVisible + ", starEnabled=" + this.starEnabled + ", pages=" + this.pages + ", headerBackgroundColor=" + this.headerBackgroundColor + ", headerBackgroundUrl=" + this.headerBackgroundUrl + ", subHeaders=" + this.subHeaders + ", matchCountdown=" + this.matchCountdown + ", pinned=" + this.pinned + ", running=" + this.running + ", liveLabel=" + this.liveLabel + ", score=" + this.score + ")";
    }
}

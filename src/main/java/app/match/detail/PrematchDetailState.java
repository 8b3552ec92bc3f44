/*
 * Holds the immutable state of a prematch match detail screen: match header texts, notification
 * flags, the list of DetailPage tabs, header background colour and image, an optional toast, page
 * selection and a refreshing flag. Updates go through copy or copy$default, which build a new
 * instance rather than changing fields. The no-argument constructor yields the starting state
 * through the mask-based constructor, and equals, hashCode and toString cover all twelve fields.
 */
package app.match.detail;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class PrematchDetailState {

    public final String dateTime;
    public final String headerBackgroundColor;
    public final String headerBackgroundUrl;
    /**
     * A plain int, compared directly in equals and added raw into hashCode.
     */
    public final int initialPage;
    public final boolean isRefreshing;
    public final String league;
    public final String matchName;
    public final boolean notificationEnabled;
    public final boolean notificationVisible;
    /**
     * Stored as passed, without copying, so a caller that later changes its list changes this
     * state too.
     */
    public final List<DetailPage> pages;
    /**
     * Nullable, unlike initialPage, which is a plain int defaulting to 0.
     */
    public final Integer selectedPage;
    public final String toast;

    /**
     * Only matchName, league, dateTime, pages and headerBackgroundColor are null-checked;
     * headerBackgroundUrl, toast and selectedPage may be null. The check for matchName reports it
     * under the label match, the same label toString uses.
     */
    public PrematchDetailState(String matchName, String league, String dateTime, boolean notificationVisible, boolean notificationEnabled, List<? extends DetailPage> pages, String headerBackgroundColor, String headerBackgroundUrl, String toast, int initialPage, Integer selectedPage, boolean isRefreshing) {
        Intrinsics.checkNotNullParameter(matchName, "match");
        Intrinsics.checkNotNullParameter(league, "league");
        Intrinsics.checkNotNullParameter(dateTime, "dateTime");
        Intrinsics.checkNotNullParameter(pages, "pages");
        Intrinsics.checkNotNullParameter(headerBackgroundColor, "headerBackgroundColor");
        this.matchName = matchName;
        this.league = league;
        this.dateTime = dateTime;
        this.notificationVisible = notificationVisible;
        this.notificationEnabled = notificationEnabled;
        // Unchecked cast from the wildcard list type; it only widens the static type, since every
        // element is a DetailPage.
        this.pages = (List<DetailPage>) pages;
        this.headerBackgroundColor = headerBackgroundColor;
        this.headerBackgroundUrl = headerBackgroundUrl;
        this.toast = toast;
        this.initialPage = initialPage;
        this.selectedPage = selectedPage;
        this.isRefreshing = isRefreshing;
    }

    /**
     * Each mask bit, 1 for matchName up to 2048 for isRefreshing in parameter order, keeps the
     * current field instead of the argument. For example mask 2047 keeps the first eleven fields
     * and takes only isRefreshing from the argument; the marker is unused.
     */
    public static /* synthetic */ PrematchDetailState copy$default(PrematchDetailState state, String matchName, String league, String dateTime, boolean notificationVisible, boolean notificationEnabled, List pages, String headerBackgroundColor, String headerBackgroundUrl, String toast, int initialPage, Integer selectedPage, boolean isRefreshing, int mask, Object marker) {
        return state.copy((mask & 1) != 0 ? state.matchName : matchName, (mask & 2) != 0 ? state.league : league, (mask & 4) != 0 ? state.dateTime : dateTime, (mask & 8) != 0 ? state.notificationVisible : notificationVisible, (mask & 16) != 0 ? state.notificationEnabled : notificationEnabled, (mask & 32) != 0 ? state.pages : pages, (mask & 64) != 0 ? state.headerBackgroundColor : headerBackgroundColor, (mask & 128) != 0 ? state.headerBackgroundUrl : headerBackgroundUrl, (mask & 256) != 0 ? state.toast : toast, (mask & 512) != 0 ? state.initialPage : initialPage, (mask & 1024) != 0 ? state.selectedPage : selectedPage, (mask & 2048) != 0 ? state.isRefreshing : isRefreshing);
    }

    /**
     * Repeats the constructor's null checks before building a new state; the receiver is left
     * unchanged.
     */
    public final PrematchDetailState copy(String matchName, String league, String dateTime, boolean notificationVisible, boolean notificationEnabled, List<? extends DetailPage> pages, String headerBackgroundColor, String headerBackgroundUrl, String toast, int initialPage, Integer selectedPage, boolean isRefreshing) {
        Intrinsics.checkNotNullParameter(matchName, "match");
        Intrinsics.checkNotNullParameter(league, "league");
        Intrinsics.checkNotNullParameter(dateTime, "dateTime");
        Intrinsics.checkNotNullParameter(pages, "pages");
        Intrinsics.checkNotNullParameter(headerBackgroundColor, "headerBackgroundColor");
        return new PrematchDetailState(matchName, league, dateTime, notificationVisible, notificationEnabled, pages, headerBackgroundColor, headerBackgroundUrl, toast, initialPage, selectedPage, isRefreshing);
    }

    public final String getDateTime() {
        return this.dateTime;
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

    public final String getMatchName() {
        return this.matchName;
    }

    public final boolean getNotificationEnabled() {
        return this.notificationEnabled;
    }

    public final boolean getNotificationVisible() {
        return this.notificationVisible;
    }

    public final List<DetailPage> getPages() {
        return this.pages;
    }

    public final Integer getSelectedPage() {
        return this.selectedPage;
    }

    public final String getToast() {
        return this.toast;
    }

    public final boolean isRefreshing() {
        return this.isRefreshing;
    }

    /**
     * Mask 4095 sets all twelve bits, so every argument is replaced by its default: empty strings,
     * no notifications, an empty page list, null url, toast and selection, page 0, and
     * isRefreshing true.
     */
    public PrematchDetailState() {
        this(null, null, null, false, false, null, null, null, null, 0, null, false, 4095, null);
    }

    /**
     * Compares every field, the nullable ones through Intrinsics.areEqual so that two nulls count
     * as equal; pages compare by the list's own equals.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PrematchDetailState)) {
            return false;
        }
        PrematchDetailState other = (PrematchDetailState) obj;
        if (!Intrinsics.areEqual(this.matchName, other.matchName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.league, other.league)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.dateTime, other.dateTime)) {
            return false;
        }
        if (this.notificationVisible != other.notificationVisible) {
            return false;
        }
        if (this.notificationEnabled != other.notificationEnabled) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pages, other.pages)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.headerBackgroundColor, other.headerBackgroundColor)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.headerBackgroundUrl, other.headerBackgroundUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.toast, other.toast)) {
            return false;
        }
        if (this.initialPage != other.initialPage) {
            return false;
        }
        if (!Intrinsics.areEqual(this.selectedPage, other.selectedPage)) {
            return false;
        }
        return this.isRefreshing == other.isRefreshing;
    }

    public int hashCode() {
        // Each step multiplies by 31 and adds the next field's hash, covering the same twelve
        // fields as equals so equal states hash alike.
        int hashCode = ((((this.matchName.hashCode() * 31) + this.league.hashCode()) * 31) + this.dateTime.hashCode()) * 31;
        // Booleans contribute 1 or 0.
        int notificationVisibleHash = this.notificationVisible ? 1 : 0;
        hashCode = (hashCode + notificationVisibleHash) * 31;
        int notificationEnabledHash = this.notificationEnabled ? 1 : 0;
        hashCode = (((((hashCode + notificationEnabledHash) * 31) + this.pages.hashCode()) * 31) + this.headerBackgroundColor.hashCode()) * 31;
        String url = this.headerBackgroundUrl;
        // Nullable fields contribute 0 when null; the non-null ones are dereferenced directly.
        hashCode = (hashCode + (url == null ? 0 : url.hashCode())) * 31;
        String toastText = this.toast;
        hashCode = (((hashCode + (toastText == null ? 0 : toastText.hashCode())) * 31) + this.initialPage) * 31;
        Integer page = this.selectedPage;
        int selectedPageHash = 0;
        if (page != null) {
            selectedPageHash = page.hashCode();
        }
        hashCode = (hashCode + selectedPageHash) * 31;
        return hashCode + (this.isRefreshing ? 1 : 0);
    }

    public String toString() {
        // Labels matchName as match.
        return "PrematchDetailState(match=" + this.matchName + ", league=" + this.league + ", dateTime=" + this.dateTime + ", notificationVisible=" + this.notificationVisible + ", notificationEnabled=" + this.notificationEnabled + ", pages=" + this.pages + ", headerBackgroundColor=" + this.headerBackgroundColor + ", headerBackgroundUrl=" + this.headerBackgroundUrl + ", toast=" + this.toast + ", initialPage=" + this.initialPage + ", selectedPage=" + this.selectedPage + ", isRefreshing=" + this.isRefreshing + ")";
    }

    /**
     * Defaults constructor: a set mask bit replaces that argument with its default, tested in
     * parameter order from 1 to 2048. The toast and selectedPage tests are written with == 0 but
     * give the same result. isRefreshing defaults to true, so a state built from defaults reports
     * refreshing.
     */
    public PrematchDetailState(String matchName, String league, String dateTime, boolean notificationVisible, boolean notificationEnabled, List pages, String headerBackgroundColor, String headerBackgroundUrl, String toast, int initialPage, Integer selectedPage, boolean isRefreshing, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : matchName, (mask & 2) != 0 ? "" : league, (mask & 4) != 0 ? "" : dateTime, (mask & 8) != 0 ? false : notificationVisible, (mask & 16) != 0 ? false : notificationEnabled, (mask & 32) != 0 ? CollectionsKt.emptyList() : pages, (mask & 64) != 0 ? "" : headerBackgroundColor, (mask & 128) != 0 ? null : headerBackgroundUrl, (mask & 256) == 0 ? toast : null, (mask & 512) != 0 ? 0 : initialPage, (mask & 1024) == 0 ? selectedPage : null, (mask & 2048) != 0 ? true : isRefreshing);
    }
}

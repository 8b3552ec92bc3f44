/*
 * Describes the state of a prematch events screen: whether it is visible, its title, and an
 * optional list of tabs. Each tab groups leagues for one sport, each league lists its matches, and
 * an optional SeeAllText holds three label strings. New states come from copy or copy$default,
 * where a bit mask chooses which fields keep the current value. Every class compares and hashes by
 * value over all its fields.
 */
package cz.pelvalin.fortuna.viewmodel;

import fortuna.core.prematch.presentation.model.PrematchMatch;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class PrematchEventState {
    public final boolean isVisible;
    public final String title;
    /**
     * Null means no tabs are known, which is different from an empty list; equals and hashCode
     * keep the two apart.
     */
    public final List<PrematchTab> tabs;

    /**
     * Only title is checked; tabs may be null.
     */
    public PrematchEventState(boolean isVisible, String title, List<PrematchTab> tabs) {
        Intrinsics.checkNotNullParameter(title, "title");
        this.isVisible = isVisible;
        this.title = title;
        this.tabs = tabs;
    }

    // Bit 0 of the mask defaults isVisible to true, bit 2 defaults tabs to null
    public PrematchEventState(boolean isVisible, String title, List tabs, int mask, DefaultConstructorMarker marker) {
        // Title has no default bit, so callers must always pass it. For example, mask 5 yields
        // isVisible true and tabs null together with the given title.
        this((mask & 1) != 0 ? true : isVisible, title, (mask & 4) != 0 ? null : tabs);
    }

    /**
     * Each set bit keeps the existing value. For example, mask 6 keeps title and tabs from the
     * current state and takes only the passed isVisible; mask 0 uses all three arguments.
     */
    public static PrematchEventState copy$default(PrematchEventState prematchEventState, boolean isVisible, String title, List tabs, int mask, Object marker) {
        if ((mask & 1) != 0) {
            isVisible = prematchEventState.isVisible;
        }
        if ((mask & 2) != 0) {
            title = prematchEventState.title;
        }
        if ((mask & 4) != 0) {
            tabs = prematchEventState.tabs;
        }
        // Goes through copy, so a null title that was not replaced by the current value is
        // rejected there.
        return prematchEventState.copy(isVisible, title, tabs);
    }

    public final PrematchEventState copy(boolean isVisible, String title, List<PrematchTab> tabs) {
        Intrinsics.checkNotNullParameter(title, "title");
        // Builds a new instance and leaves the receiver unchanged.
        return new PrematchEventState(isVisible, title, tabs);
    }

    public final List<PrematchTab> getTabs() {
        return this.tabs;
    }

    public final String getTitle() {
        return this.title;
    }

    public final boolean isVisible() {
        return this.isVisible;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PrematchEventState)) return false;
        PrematchEventState prematchEventState = (PrematchEventState) other;
        if (this.isVisible != prematchEventState.isVisible) return false;
        if (!Intrinsics.areEqual(this.title, prematchEventState.title)) return false;
        if (!Intrinsics.areEqual(this.tabs, prematchEventState.tabs)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // With isVisible true and a title hash of h, this gives (31 + h) * 31, and the tabs hash
        // is then added (0 when null).
        int result = (((this.isVisible ? 1 : 0) * 31) + this.title.hashCode()) * 31;
        List<PrematchTab> tabList = this.tabs;
        return result + (tabList == null ? 0 : tabList.hashCode());
    }

    @Override
    public String toString() {
        return "PrematchEventState(isVisible=" + isVisible + ", title=" + title + ", tabs=" + tabs + ')';
    }

    /**
     * One tab of the screen: a display name, its leagues, and sport data.
     */
    public static final class PrematchTab {
        public final String name;
        public final List<League> leagues;
        public final String sportId;
        public final int sportIcon;
        /**
         * Optional and has no getter here; it still takes part in equals, hashCode and toString.
         */
        public final String sportResourceId;
        /**
         * Optional; null means the tab has no see-all labels.
         */
        public final SeeAllText seeAll;

        /**
         * name, leagues and sportId are required; sportResourceId and seeAll may be null.
         */
        public PrematchTab(String name, List<League> leagues, String sportId, int sportIcon, String sportResourceId, SeeAllText seeAll) {
            Intrinsics.checkNotNullParameter(name, "name");
            Intrinsics.checkNotNullParameter(leagues, "leagues");
            Intrinsics.checkNotNullParameter(sportId, "sportId");
            this.name = name;
            this.leagues = leagues;
            this.sportId = sportId;
            this.sportIcon = sportIcon;
            this.sportResourceId = sportResourceId;
            this.seeAll = seeAll;
        }

        public final List<League> getLeagues() {
            return this.leagues;
        }

        public final String getName() {
            return this.name;
        }

        public final SeeAllText getSeeAll() {
            return this.seeAll;
        }

        public final int getSportIcon() {
            return this.sportIcon;
        }

        public final String getSportId() {
            return this.sportId;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof PrematchTab)) return false;
            PrematchTab prematchTab = (PrematchTab) other;
            if (!Intrinsics.areEqual(this.name, prematchTab.name)) return false;
            if (!Intrinsics.areEqual(this.leagues, prematchTab.leagues)) return false;
            if (!Intrinsics.areEqual(this.sportId, prematchTab.sportId)) return false;
            if (this.sportIcon != prematchTab.sportIcon) return false;
            if (!Intrinsics.areEqual(this.sportResourceId, prematchTab.sportResourceId)) return false;
            if (!Intrinsics.areEqual(this.seeAll, prematchTab.seeAll)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            // Folds the fields with factor 31 in declaration order, with a null sportResourceId
            // adding 0, so reordering the fields would change every hash.
            int hashCode = (((((((name.hashCode() * 31) + leagues.hashCode()) * 31) + sportId.hashCode()) * 31) + sportIcon) * 31) + (sportResourceId == null ? 0 : sportResourceId.hashCode());
            SeeAllText seeAllText = seeAll;
            // A null seeAll adds 0 after the final multiplication by 31.
            return (hashCode * 31) + (seeAllText != null ? seeAllText.hashCode() : 0);
        }

        @Override
        public String toString() {
            return "Tab(name=" + name + ", leagues=" + leagues + ", sportId=" + sportId + ", sportIcon=" + sportIcon + ", sportResourceId=" + sportResourceId + ", seeAll=" + seeAll + ')';
        }

        /**
         * Stores its own sportId and icon, so a league can differ from the tab it sits in; equals
         * compares them too.
         */
        public static final class League {
            public final String sportId;
            public final int sportIcon;
            public final String name;
            public final List<PrematchMatch> matches;

            /**
             * All three object fields must be non-null; sportIcon is a plain int.
             */
            public League(String sportId, int sportIcon, String name, List<PrematchMatch> matches) {
                Intrinsics.checkNotNullParameter(sportId, "sportId");
                Intrinsics.checkNotNullParameter(name, "name");
                Intrinsics.checkNotNullParameter(matches, "matches");
                this.sportId = sportId;
                this.sportIcon = sportIcon;
                this.name = name;
                this.matches = matches;
            }

            public final List<PrematchMatch> getMatches() {
                return this.matches;
            }

            public final String getName() {
                return this.name;
            }

            public final int getSportIcon() {
                return this.sportIcon;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) return true;
                if (!(other instanceof League)) return false;
                League league = (League) other;
                if (!Intrinsics.areEqual(this.sportId, league.sportId)) return false;
                if (this.sportIcon != league.sportIcon) return false;
                if (!Intrinsics.areEqual(this.name, league.name)) return false;
                if (!Intrinsics.areEqual(this.matches, league.matches)) return false;
                return true;
            }

            @Override
            public int hashCode() {
                // With hash values sportId 1, icon 2, name 3 and matches 4, this gives ((1 * 31 +
                // 2) * 31 + 3) * 31 + 4 = 31810.
                return (((((sportId.hashCode() * 31) + sportIcon) * 31) + name.hashCode()) * 31) + matches.hashCode();
            }

            @Override
            public String toString() {
                return "League(sportId=" + sportId + ", sportIcon=" + sportIcon + ", name=" + name + ", matches=" + matches + ')';
            }
        }

        /**
         * Three required strings; none can be null, so hashCode needs no null checks.
         */
        public static final class SeeAllText {
            public final String all;
            public final String sport;
            public final String events;

            public SeeAllText(String all, String sport, String events) {
                Intrinsics.checkNotNullParameter(all, "all");
                Intrinsics.checkNotNullParameter(sport, "sport");
                Intrinsics.checkNotNullParameter(events, "events");
                this.all = all;
                this.sport = sport;
                this.events = events;
            }

            public final String getAll() {
                return this.all;
            }

            public final String getEvents() {
                return this.events;
            }

            public final String getSport() {
                return this.sport;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) return true;
                if (!(other instanceof SeeAllText)) return false;
                SeeAllText seeAllText = (SeeAllText) other;
                if (!Intrinsics.areEqual(this.all, seeAllText.all)) return false;
                if (!Intrinsics.areEqual(this.sport, seeAllText.sport)) return false;
                if (!Intrinsics.areEqual(this.events, seeAllText.events)) return false;
                return true;
            }

            @Override
            public int hashCode() {
                // Field order matters: swapping the all and events values changes the hash.
                return (((all.hashCode() * 31) + sport.hashCode()) * 31) + events.hashCode();
            }

            @Override
            public String toString() {
                return "SeeAllText(all=" + all + ", sport=" + sport + ", events=" + events + ')';
            }
        }
    }
}

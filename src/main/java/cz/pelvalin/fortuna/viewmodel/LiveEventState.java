/*
 * Screen state for a tabbed list: a title, an optional initial tab index, a flag for how the
 * favourite tab changed, and an optional list of tabs. Each tab is a Favorite or a Sport and holds
 * leagues, each listing LiveMatch2 items, plus optional "see all" texts with a click callback.
 * TabIndex wraps an int. Its static helpers work on the raw value, which is what the outer
 * hashCode uses. TabHelper and FavouriteTabStateChecker answer yes/no questions about a tab list
 * and a FavouriteTabState. All value types compare and hash every field in declaration order.
 */
package cz.pelvalin.fortuna.viewmodel;

import app.live2.LiveMatch2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import java.util.List;

/**
 * The constructor checks nothing. Only copy rejects a null title or favouriteTabState, so
 * instances built directly may hold nulls that hashCode does not guard for title and
 * favouriteTabState.
 */
public final class LiveEventState {
    /**
     * Shared stateless instance; its one method reads only its argument.
     */
    public static final TabHelper helper = new TabHelper(null);
    public final String title;
    /**
     * May be null; equals then treats two nulls as equal, and hashCode adds 0.
     */
    public final TabIndex initialTab;
    public final FavouriteTabState favouriteTabState;
    /**
     * May be null; hashCode adds 0 in that case.
     */
    public final kotlinx.collections.immutable.ImmutableList<Tab> tabs;

    /**
     * All four constructor arguments go through Intrinsics.checkNotNullParameter, and hashCode dereferences each without a null
     * check.
     */
    public static final class League {
        public final String id;
        public final String sportId;
        public final String name;
        public final kotlinx.collections.immutable.ImmutableList<LiveMatch2> matches;

        public League(String id, String sportId, String name, kotlinx.collections.immutable.ImmutableList<LiveMatch2> matches) {
            Intrinsics.checkNotNullParameter(id, "id");
            Intrinsics.checkNotNullParameter(sportId, "sportId");
            Intrinsics.checkNotNullParameter(name, "name");
            Intrinsics.checkNotNullParameter(matches, "matches");
            this.id = id;
            this.sportId = sportId;
            this.name = name;
            this.matches = matches;
        }

        // Every value whose bit is set in the mask is taken from the given league instead of the argument.
        public static League copy$default(League league, String id, String sportId, String name, kotlinx.collections.immutable.ImmutableList matches, int mask, Object marker) {
            // Bits: 1 id, 2 sportId, 4 name, 8 matches. For example, mask 8 keeps the league's
            // match list and takes the new id, sportId and name from the arguments.
            if ((mask & 1) != 0) {
                id = league.id;
            }
            if ((mask & 2) != 0) {
                sportId = league.sportId;
            }
            if ((mask & 4) != 0) {
                name = league.name;
            }
            if ((mask & 8) != 0) {
                matches = league.matches;
            }
            // Going through copy re-applies the null checks to values taken from the league.
            return league.copy(id, sportId, name, matches);
        }

        public final String getId() {
            return this.id;
        }

        public final kotlinx.collections.immutable.ImmutableList<LiveMatch2> getMatches() {
            return this.matches;
        }

        public final String getName() {
            return this.name;
        }

        public final String getSportId() {
            return this.sportId;
        }

        public final League copy(String id, String sportId, String name, kotlinx.collections.immutable.ImmutableList<LiveMatch2> matches) {
            Intrinsics.checkNotNullParameter(id, "id");
            Intrinsics.checkNotNullParameter(sportId, "sportId");
            Intrinsics.checkNotNullParameter(name, "name");
            Intrinsics.checkNotNullParameter(matches, "matches");
            return new League(id, sportId, name, matches);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof League)) {
                return false;
            }
            League league = (League) other;
            if (!Intrinsics.areEqual(this.id, league.id)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.sportId, league.sportId)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.name, league.name)) {
                return false;
            }
            // Uses the list's equals, which per the List contract compares element by element
            // using LiveMatch2's equals.
            return Intrinsics.areEqual(this.matches, league.matches);
        }

        @Override
        public int hashCode() {
            // Combines id, sportId, name and matches in that order with the multiplier 31.
            return (((((this.id.hashCode() * 31) + this.sportId.hashCode()) * 31) + this.name.hashCode()) * 31) + this.matches.hashCode();
        }

        @Override
        public String toString() {
            return "League(id=" + this.id + ", sportId=" + this.sportId + ", name=" + this.name + ", matches=" + this.matches + ")";
        }
    }

    /**
     * Has no state; the shared instance is LiveEventState.helper.
     */
    public static final class TabHelper {
        public TabHelper() {
        }

        public TabHelper(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Null and empty lists both give false. Otherwise it returns true at the first Favorite.
         * For example, [Sport, Favorite] returns true on the second element, and a list of only
         * Sport tabs returns false.
         */
        public final boolean hasFavouriteTab(List<? extends Tab> list) {
            if (list == null || list.isEmpty()) {
                return false;
            }
            for (Tab tab : list) {
                if (tab instanceof Tab.Favorite) {
                    return true;
                }
            }
            return false;
        }
    }

    // Boxed form of a tab index; the static helpers work on the raw int value.
    public static final class TabIndex {
        /**
         * A TabIndex holding this value equals any other TabIndex holding the same int.
         */
        public final int value;

        public TabIndex(int i) {
            this.value = i;
        }

        /**
         * Each call allocates a new object, so compare boxes with equals, not ==.
         */
        public static final TabIndex box(int i) {
            return new TabIndex(i);
        }

        /**
         * Returns its input unchanged; any int is accepted, negative values included.
         */
        public static int constructor_impl(int i) {
            return i;
        }

        /**
         * True only for a TabIndex with the same int. For example, equals_impl(2, new TabIndex(2))
         * is true, but equals_impl(2, Integer.valueOf(2)) is false.
         */
        public static boolean equals_impl(int i, Object obj) {
            return (obj instanceof TabIndex) && i == ((TabIndex) obj).getValue();
        }

        /**
         * The hash is the int itself, so TabIndex(3).hashCode() is 3, matching what
         * LiveEventState.hashCode adds.
         */
        public static int hashCode_impl(int i) {
            return i;
        }

        public static String toString_impl(int i) {
            // For example, value 3 prints "Index(value=3)".
            return "Index(value=" + i + ')';
        }

        @Override
        public boolean equals(Object other) {
            return equals_impl(this.value, other);
        }

        public final int getValue() {
            return this.value;
        }

        @Override
        public int hashCode() {
            return hashCode_impl(this.value);
        }

        @Override
        public String toString() {
            return toString_impl(this.value);
        }
    }

    /**
     * The base stores name, leagues and seeAll, and each subclass declares its own fields with the
     * same names and overrides the getters. Both copies receive the same values at construction.
     * Equality and hashing exist only in the subclasses, and a Favorite never equals a Sport.
     */
    public static abstract class Tab {
        public final String name;
        public final kotlinx.collections.immutable.ImmutableList<League> leagues;
        public final SeeAllText seeAll;

        public static final class Favorite extends Tab {
            public final String name;
            public final kotlinx.collections.immutable.ImmutableList<League> leagues;
            public final SeeAllText seeAll;
            /**
             * Compared in equals and added to the hash as 1 for true or 0 for false.
             */
            public final boolean isEmptyVisible;
            public final String emptyLabel;
            public final String emptyMessage;

            /**
             * seeAll is not passed to Intrinsics.checkNotNullParameter and may be null; equals and hashCode accept that, and
             * hashCode maps null to 0.
             */
            public Favorite(String name, kotlinx.collections.immutable.ImmutableList<League> leagues, SeeAllText seeAll, boolean isEmptyVisible, String emptyLabel, String emptyMessage) {
                // The base fields are set from the same arguments before the checks run; the
                // marker argument is passed as null.
                super(name, leagues, seeAll, null);
                Intrinsics.checkNotNullParameter(name, "name");
                Intrinsics.checkNotNullParameter(leagues, "leagues");
                Intrinsics.checkNotNullParameter(emptyLabel, "emptyLabel");
                Intrinsics.checkNotNullParameter(emptyMessage, "emptyMessage");
                this.name = name;
                this.leagues = leagues;
                this.seeAll = seeAll;
                this.isEmptyVisible = isEmptyVisible;
                this.emptyLabel = emptyLabel;
                this.emptyMessage = emptyMessage;
            }

            @Override
            public kotlinx.collections.immutable.ImmutableList<League> getLeagues() {
                return this.leagues;
            }

            @Override
            public String getName() {
                return this.name;
            }

            @Override
            public SeeAllText getSeeAll() {
                return this.seeAll;
            }

            public final String getEmptyLabel() {
                return this.emptyLabel;
            }

            public final String getEmptyMessage() {
                return this.emptyMessage;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof Favorite)) {
                    return false;
                }
                Favorite favorite = (Favorite) other;
                // The getters return this subclass's own fields, not the base copies.
                if (!Intrinsics.areEqual(getName(), favorite.getName())) {
                    return false;
                }
                if (!Intrinsics.areEqual(getLeagues(), favorite.getLeagues())) {
                    return false;
                }
                if (!Intrinsics.areEqual(getSeeAll(), favorite.getSeeAll())) {
                    return false;
                }
                if (this.isEmptyVisible != favorite.isEmptyVisible) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.emptyLabel, favorite.emptyLabel)) {
                    return false;
                }
                return Intrinsics.areEqual(this.emptyMessage, favorite.emptyMessage);
            }

            public final boolean isEmptyVisible() {
                return this.isEmptyVisible;
            }

            @Override
            public int hashCode() {
                // Order is name, leagues, seeAll (0 when null), then isEmptyVisible, emptyLabel
                // and emptyMessage, each step multiplying by 31.
                int iHashCode = ((((getName().hashCode() * 31) + getLeagues().hashCode()) * 31) + (getSeeAll() == null ? 0 : getSeeAll().hashCode())) * 31;
                int i = this.isEmptyVisible ? 1 : 0;
                return ((((iHashCode + i) * 31) + this.emptyLabel.hashCode()) * 31) + this.emptyMessage.hashCode();
            }

            @Override
            public String toString() {
                return "Favorite(name=" + getName() + ", leagues=" + getLeagues() + ", seeAll=" + getSeeAll() + ", isEmptyVisible=" + this.isEmptyVisible + ", emptyLabel=" + this.emptyLabel + ", emptyMessage=" + this.emptyMessage + ")";
            }
        }

        /**
         * All four arguments go through Intrinsics.checkNotNullParameter, and hashCode dereferences each without a null check.
         */
        public static final class SeeAllText {
            public final String all;
            public final String sport;
            public final String events;
            /**
             * Part of equality, so two SeeAllText values with the same strings but separate
             * callback objects are unequal unless the callback's equals says otherwise.
             */
            public final kotlin.jvm.functions.Function0<Unit> onClick;

            public SeeAllText(String all, String sport, String events, kotlin.jvm.functions.Function0<Unit> onClick) {
                Intrinsics.checkNotNullParameter(all, "all");
                Intrinsics.checkNotNullParameter(sport, "sport");
                Intrinsics.checkNotNullParameter(events, "events");
                Intrinsics.checkNotNullParameter(onClick, "onClick");
                this.all = all;
                this.sport = sport;
                this.events = events;
                this.onClick = onClick;
            }

            public final String getAll() {
                return this.all;
            }

            public final String getEvents() {
                return this.events;
            }

            public final kotlin.jvm.functions.Function0<Unit> getOnClick() {
                return this.onClick;
            }

            public final String getSport() {
                return this.sport;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof SeeAllText)) {
                    return false;
                }
                SeeAllText seeAllText = (SeeAllText) other;
                if (!Intrinsics.areEqual(this.all, seeAllText.all)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.sport, seeAllText.sport)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.events, seeAllText.events)) {
                    return false;
                }
                return Intrinsics.areEqual(this.onClick, seeAllText.onClick);
            }

            @Override
            public int hashCode() {
                // Combines all, sport, events and onClick in that order; none can be null after
                // the constructor.
                return (((((this.all.hashCode() * 31) + this.sport.hashCode()) * 31) + this.events.hashCode()) * 31) + this.onClick.hashCode();
            }

            @Override
            public String toString() {
                return "SeeAllText(all=" + this.all + ", sport=" + this.sport + ", events=" + this.events + ", onClick=" + this.onClick + ")";
            }
        }

        public static final class Sport extends Tab {
            public final String name;
            public final kotlinx.collections.immutable.ImmutableList<League> leagues;
            public final SeeAllText seeAll;
            public final String sportId;
            public final int sportIcon;
            /**
             * Compared in equals; it adds 1 for true and 0 for false as the last term of the hash.
             */
            public final boolean topSports;

            /**
             * seeAll is not passed to Intrinsics.checkNotNullParameter and may be null, and hashCode maps it to 0. sportIcon
             * takes part in equality and adds its raw int to the hash.
             */
            public Sport(String name, kotlinx.collections.immutable.ImmutableList<League> leagues, SeeAllText seeAll, String sportId, int sportIcon, boolean topSports) {
                super(name, leagues, seeAll, null);
                Intrinsics.checkNotNullParameter(name, "name");
                Intrinsics.checkNotNullParameter(leagues, "leagues");
                Intrinsics.checkNotNullParameter(sportId, "sportId");
                this.name = name;
                this.leagues = leagues;
                this.seeAll = seeAll;
                this.sportId = sportId;
                this.sportIcon = sportIcon;
                this.topSports = topSports;
            }

            @Override
            public kotlinx.collections.immutable.ImmutableList<League> getLeagues() {
                return this.leagues;
            }

            @Override
            public String getName() {
                return this.name;
            }

            @Override
            public SeeAllText getSeeAll() {
                return this.seeAll;
            }

            public final String getSportId() {
                return this.sportId;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof Sport)) {
                    return false;
                }
                Sport sport = (Sport) other;
                if (!Intrinsics.areEqual(getName(), sport.getName())) {
                    return false;
                }
                if (!Intrinsics.areEqual(getLeagues(), sport.getLeagues())) {
                    return false;
                }
                if (!Intrinsics.areEqual(getSeeAll(), sport.getSeeAll())) {
                    return false;
                }
                // sportId is compared after the shared tab fields; sportIcon and topSports follow.
                if (!Intrinsics.areEqual(this.sportId, sport.sportId)) {
                    return false;
                }
                if (this.sportIcon != sport.sportIcon) {
                    return false;
                }
                return this.topSports == sport.topSports;
            }

            @Override
            public int hashCode() {
                // The running value covers name, leagues, seeAll (0 when null) and sportId. The
                // last two terms then give ((value + sportIcon) * 31) + (topSports ? 1 : 0). For
                // example, sportIcon 5 with topSports true adds 5, multiplies by 31, then adds 1.
                int iHashCode = ((((((getName().hashCode() * 31) + getLeagues().hashCode()) * 31) + (getSeeAll() == null ? 0 : getSeeAll().hashCode())) * 31) + this.sportId.hashCode()) * 31;
                int i = this.sportIcon;
                int i2 = this.topSports ? 1 : 0;
                return ((iHashCode + i) * 31) + i2;
            }

            @Override
            public String toString() {
                return "Sport(name=" + getName() + ", leagues=" + getLeagues() + ", seeAll=" + getSeeAll() + ", sportId=" + this.sportId + ", sportIcon=" + this.sportIcon + ", topSports=" + this.topSports + ")";
            }
        }

        /**
         * Runs no null checks; both subclasses check their own required arguments after calling
         * it.
         */
        public Tab(String name, kotlinx.collections.immutable.ImmutableList<League> leagues, SeeAllText seeAll) {
            this.name = name;
            this.leagues = leagues;
            this.seeAll = seeAll;
        }

        public Tab(String name, kotlinx.collections.immutable.ImmutableList leagues, SeeAllText seeAll, kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this(name, leagues, seeAll);
        }

        /**
         * Both subclasses override this and the other two getters to return their own fields.
         */
        public kotlinx.collections.immutable.ImmutableList<League> getLeagues() {
            return this.leagues;
        }

        public String getName() {
            return this.name;
        }

        public SeeAllText getSeeAll() {
            return this.seeAll;
        }
    }

    /**
     * SAME is the value the masked constructor falls back to when bit 4 is set.
     */
    public enum FavouriteTabState {
        SAME,
        MINUS_FAVOURITE_TAB,
        PLUS_FAVOURITE_TAB;

        /**
         * Stateless; both methods compare the argument by reference, so a null argument gives
         * false.
         */
        public static final FavouriteTabStateChecker Companion = new FavouriteTabStateChecker(null);

        public static final class FavouriteTabStateChecker {
            public FavouriteTabStateChecker() {
            }

            public FavouriteTabStateChecker(kotlin.jvm.internal.DefaultConstructorMarker marker) {
                this();
            }

            public final boolean isMinusFavouriteTab(FavouriteTabState state) {
                return state == FavouriteTabState.MINUS_FAVOURITE_TAB;
            }

            public final boolean isPlusFavouriteTab(FavouriteTabState state) {
                return state == FavouriteTabState.PLUS_FAVOURITE_TAB;
            }
        }
    }

    /**
     * Stores the arguments as given; the cast changes only the declared element type and does not
     * inspect the list.
     */
    public LiveEventState(String title, TabIndex initialTab, FavouriteTabState favouriteTabState, kotlinx.collections.immutable.ImmutableList<? extends Tab> tabs) {
        this.title = title;
        this.initialTab = initialTab;
        this.favouriteTabState = favouriteTabState;
        this.tabs = (kotlinx.collections.immutable.ImmutableList<Tab>) tabs;
    }

    // Arguments whose bit is set in the mask fall back to their defaults.
    public LiveEventState(String title, TabIndex initialTab, FavouriteTabState favouriteTabState, kotlinx.collections.immutable.ImmutableList tabs, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        // Bits: 2 initialTab to null, 4 favouriteTabState to SAME, 8 tabs to null. Bit 1 is not
        // tested, so title always comes from the argument. For example, mask 12 keeps the given
        // initialTab and yields SAME with no tabs.
        this(title, (mask & 2) != 0 ? null : initialTab, (mask & 4) != 0 ? FavouriteTabState.SAME : favouriteTabState, (mask & 8) != 0 ? null : tabs, null);
    }

    public LiveEventState(String title, TabIndex initialTab, FavouriteTabState favouriteTabState, kotlinx.collections.immutable.ImmutableList tabs, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this(title, initialTab, favouriteTabState, tabs);
    }

    // Every value whose bit is set in the mask is taken from the given state instead of the argument.
    public static LiveEventState copy$default(LiveEventState liveEventState, String title, TabIndex initialTab, FavouriteTabState favouriteTabState, kotlinx.collections.immutable.ImmutableList tabs, int mask, Object marker) {
        // For example, mask 14 keeps the state's initialTab, favouriteTabState and tabs and takes
        // only the new title.
        if ((mask & 1) != 0) {
            title = liveEventState.title;
        }
        if ((mask & 2) != 0) {
            initialTab = liveEventState.initialTab;
        }
        if ((mask & 4) != 0) {
            favouriteTabState = liveEventState.favouriteTabState;
        }
        if ((mask & 8) != 0) {
            tabs = liveEventState.tabs;
        }
        // Passing through copy re-checks title and favouriteTabState even when they come from the
        // existing state.
        return liveEventState.copy(title, initialTab, favouriteTabState, tabs);
    }

    public final FavouriteTabState getFavouriteTabState() {
        return this.favouriteTabState;
    }

    public final TabIndex getInitialTab() {
        return this.initialTab;
    }

    public final kotlinx.collections.immutable.ImmutableList<Tab> getTabs() {
        return this.tabs;
    }

    public final String getTitle() {
        return this.title;
    }

    /**
     * Only title and favouriteTabState go through Intrinsics.checkNotNullParameter; initialTab and tabs may stay null.
     */
    public final LiveEventState copy(String title, TabIndex initialTab, FavouriteTabState favouriteTabState, kotlinx.collections.immutable.ImmutableList<? extends Tab> tabs) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(favouriteTabState, "favouriteTabState");
        // The five-argument constructor delegates to the main one, so the result holds exactly the
        // given values.
        return new LiveEventState(title, initialTab, favouriteTabState, tabs, null);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LiveEventState)) {
            return false;
        }
        LiveEventState liveEventState = (LiveEventState) other;
        if (!Intrinsics.areEqual(this.title, liveEventState.title)) {
            return false;
        }
        // TabIndex equality compares the wrapped ints, so separately created boxes with the same
        // value match.
        if (!Intrinsics.areEqual(this.initialTab, liveEventState.initialTab)) {
            return false;
        }
        // Reference comparison is enough for enum constants.
        if (this.favouriteTabState != liveEventState.favouriteTabState) {
            return false;
        }
        return Intrinsics.areEqual(this.tabs, liveEventState.tabs);
    }

    @Override
    public int hashCode() {
        // initialTab contributes its raw int. For example, index 2 adds 2, while null adds 0, so a
        // null index and index 0 hash alike but are not equal.
        int iHashCode = ((this.title.hashCode() * 31) + (this.initialTab == null ? 0 : TabIndex.hashCode_impl(this.initialTab.getValue()))) * 31;
        // favouriteTabState uses the enum's identity-based hashCode, so the resulting value can
        // differ between runs, while equal states still hash equally within one run.
        return ((iHashCode + this.favouriteTabState.hashCode()) * 31) + (this.tabs != null ? this.tabs.hashCode() : 0);
    }

    @Override
    public String toString() {
        // initialTab prints as "Index(value=n)", or as "null" when absent.
        return "LiveEventState(title=" + this.title + ", initialTab=" + this.initialTab + ", favouriteTabState=" + this.favouriteTabState + ", tabs=" + this.tabs + ")";
    }
}

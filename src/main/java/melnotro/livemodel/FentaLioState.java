/*
 * Immutable screen state for a tabbed list: a title, an optional selected tab index, an optional
 * list of Section values, two texts and a refresh callback. Each Section is either a Favorite,
 * which adds two texts and a flag for an empty placeholder, or a Sport, which adds a sport id, an
 * icon number and a top-sports flag. Both kinds also hold a name, a match count and a list of Item
 * rows. State is never mutated; a changed state is a new instance built through copy or
 * copy$default. equals, hashCode and toString each cover every property, in the same order.
 */
package melnotro.livemodel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

/**
 * selectTab, tabs and claimerText may be null. title, disclaimerTitle and onRefresh are checked in
 * both the constructor and copy, and a null for any of them throws at once.
 */
public final class FentaLioState {
    public final String claimerText;
    public final String disclaimerTitle;
    public final Function0<Unit> onRefresh;
    /**
     * Boxed so it can hold null; equals compares it by value and hashCode counts null as 0.
     */
    public final Integer selectTab;
    public final kotlinx.collections.immutable.ImmutableList<Section> tabs;
    public final String title;

    /**
     * The base stores name, matchCount and items. Each subclass keeps its own copy of the same
     * three values and overrides the getters to read that copy, so both field sets agree.
     * getSeeAll returns null in the base and in both subclasses, whatever seeAll argument was
     * given.
     */
    public static abstract class Section {
        public final kotlinx.collections.immutable.ImmutableList<Item> items;
        public final int matchCount;
        public final String name;

        public static final class Favorite extends Section {
            public final String emptyLabel;
            public final String emptyMessage;
            public final boolean isEmptyVisible;
            public final kotlinx.collections.immutable.ImmutableList<Item> items;
            public final int matchCount;
            public final String name;

            /**
             * name, matchCount and items go to the Section constructor and are also stored here.
             * The null checks run only after super returns, so the base fields are assigned before
             * a null argument is rejected. isEmptyVisible and the two texts are taken as given;
             * nothing here ties them to whether items is empty.
             */
            public Favorite(String name, SeeAll seeAll, int matchCount, boolean isEmptyVisible, String emptyLabel, String emptyMessage, kotlinx.collections.immutable.ImmutableList<? extends Item> items) {
                super(name, seeAll, matchCount, items, null);
                Intrinsics.checkNotNullParameter(name, "name");
                Intrinsics.checkNotNullParameter(emptyLabel, "emptyLabel");
                Intrinsics.checkNotNullParameter(emptyMessage, "emptyMessage");
                Intrinsics.checkNotNullParameter(items, "items");
                this.name = name;
                this.matchCount = matchCount;
                this.isEmptyVisible = isEmptyVisible;
                this.emptyLabel = emptyLabel;
                this.emptyMessage = emptyMessage;
                this.items = (kotlinx.collections.immutable.ImmutableList<Item>) items;
            }

            // Bit 2 of mask leaves seeAll at its default (null).
            public Favorite(String name, SeeAll seeAll, int matchCount, boolean isEmptyVisible, String emptyLabel, String emptyMessage, kotlinx.collections.immutable.ImmutableList items, int mask, DefaultConstructorMarker marker) {
                this(name, (mask & 2) != 0 ? null : seeAll, matchCount, isEmptyVisible, emptyLabel, emptyMessage, items);
            }

            @Override
            public int getMatchCount() {
                return this.matchCount;
            }

            @Override
            public String getName() {
                return this.name;
            }

            @Override
            public SeeAll getSeeAll() {
                return null;
            }

            public final String getEmptyLabel() {
                return this.emptyLabel;
            }

            public final String getEmptyMessage() {
                return this.emptyMessage;
            }

            @Override
            public kotlinx.collections.immutable.ImmutableList<Item> getItems() {
                return this.items;
            }

            public final boolean isEmptyVisible() {
                return this.isEmptyVisible;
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
                // Fields are compared in the same order hashCode uses. seeAll is null on both
                // sides, so it never makes two Favorites differ. items uses list equality, so
                // element order matters.
                if (!Intrinsics.areEqual(getName(), favorite.getName()) || !Intrinsics.areEqual(getSeeAll(), favorite.getSeeAll()) || getMatchCount() != favorite.getMatchCount() || this.isEmptyVisible != favorite.isEmptyVisible || !Intrinsics.areEqual(this.emptyLabel, favorite.emptyLabel) || !Intrinsics.areEqual(this.emptyMessage, favorite.emptyMessage) || !Intrinsics.areEqual(getItems(), favorite.getItems())) {
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                // Uses the 31-multiplier scheme over name, seeAll, matchCount, isEmptyVisible,
                // emptyLabel, emptyMessage and items. int arithmetic wraps silently on overflow.
                int hashCode = getName().hashCode() * 31;
                // The result is discarded. The seeAll slot adds the constant 0 on the next line,
                // which matches a null seeAll.
                getSeeAll();
                int matchCountHash = (((hashCode + 0) * 31) + getMatchCount()) * 31;
                // Example: name hash 5, matchCount 2 and isEmptyVisible true give
                // ((5*31+0)*31+2)*31 = 149017, plus 1 = 149018. That value is then combined with
                // emptyLabel, emptyMessage and items.
                int emptyVisibleHash = this.isEmptyVisible ? 1 : 0;
                return ((((((matchCountHash + emptyVisibleHash) * 31) + this.emptyLabel.hashCode()) * 31) + this.emptyMessage.hashCode()) * 31) + getItems().hashCode();
            }

            @Override
            public String toString() {
                StringBuilder sb = new StringBuilder();
                sb.append("Favorite(name=");
                sb.append(getName());
                sb.append(", seeAll=");
                sb.append(getSeeAll());
                sb.append(", matchCount=");
                sb.append(getMatchCount());
                sb.append(", isEmptyVisible=");
                sb.append(this.isEmptyVisible);
                sb.append(", emptyLabel=");
                sb.append(this.emptyLabel);
                sb.append(", emptyMessage=");
                sb.append(this.emptyMessage);
                sb.append(", items=");
                sb.append(getItems());
                sb.append(')');
                return sb.toString();
            }
        }

        /**
         * Has no fields or methods. Every getSeeAll in this file returns null, so no instance of
         * it is ever read here.
         */
        public static final class SeeAll {
        }

        public static final class Sport extends Section {
            public final kotlinx.collections.immutable.ImmutableList<Item> items;
            public final int matchCount;
            public final String name;
            public final String sportId;
            public final int sportIcon;
            public final boolean topSports;

            /**
             * Follows the same pattern as Favorite: the shared values go to both the base and the
             * own fields, and the null checks run after super. sportIcon is a plain int with no
             * range check.
             */
            public Sport(String name, SeeAll seeAll, int matchCount, String sportId, int sportIcon, boolean topSports, kotlinx.collections.immutable.ImmutableList<? extends Item> items) {
                super(name, seeAll, matchCount, items, null);
                Intrinsics.checkNotNullParameter(name, "name");
                Intrinsics.checkNotNullParameter(sportId, "sportId");
                Intrinsics.checkNotNullParameter(items, "items");
                this.name = name;
                this.matchCount = matchCount;
                this.sportId = sportId;
                this.sportIcon = sportIcon;
                this.topSports = topSports;
                this.items = (kotlinx.collections.immutable.ImmutableList<Item>) items;
            }

            // Bit 2 of mask leaves seeAll at its default (null).
            public Sport(String name, SeeAll seeAll, int matchCount, String sportId, int sportIcon, boolean topSports, kotlinx.collections.immutable.ImmutableList items, int mask, DefaultConstructorMarker marker) {
                this(name, (mask & 2) != 0 ? null : seeAll, matchCount, sportId, sportIcon, topSports, items);
            }

            @Override
            public int getMatchCount() {
                return this.matchCount;
            }

            @Override
            public String getName() {
                return this.name;
            }

            @Override
            public SeeAll getSeeAll() {
                return null;
            }

            public final String getSportId() {
                return this.sportId;
            }

            @Override
            public kotlinx.collections.immutable.ImmutableList<Item> getItems() {
                return this.items;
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
                // sportIcon and topSports are compared as primitives. The other fields use equals,
                // in the order hashCode follows.
                if (!Intrinsics.areEqual(getName(), sport.getName()) || !Intrinsics.areEqual(getSeeAll(), sport.getSeeAll()) || getMatchCount() != sport.getMatchCount() || !Intrinsics.areEqual(this.sportId, sport.sportId) || this.sportIcon != sport.sportIcon || this.topSports != sport.topSports || !Intrinsics.areEqual(getItems(), sport.getItems())) {
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                int hashCode = getName().hashCode() * 31;
                getSeeAll();
                // Example: name hash 1, matchCount 0, sportId hash 2 and sportIcon 3 give
                // ((((1*31+0)*31+0)*31+2)*31+3)*31 = 28631166. topSports then adds 0 or 1, and the
                // result is multiplied by 31 before items' hash is added.
                int sportIconHash = (((((((hashCode + 0) * 31) + getMatchCount()) * 31) + this.sportId.hashCode()) * 31) + this.sportIcon) * 31;
                int topSportsHash = this.topSports ? 1 : 0;
                return ((sportIconHash + topSportsHash) * 31) + getItems().hashCode();
            }

            @Override
            public String toString() {
                StringBuilder sb = new StringBuilder();
                sb.append("Sport(name=");
                sb.append(getName());
                sb.append(", seeAll=");
                sb.append(getSeeAll());
                sb.append(", matchCount=");
                sb.append(getMatchCount());
                sb.append(", sportId=");
                sb.append(this.sportId);
                sb.append(", sportIcon=");
                sb.append(this.sportIcon);
                sb.append(", topSports=");
                sb.append(this.topSports);
                sb.append(", items=");
                sb.append(getItems());
                sb.append(')');
                return sb.toString();
            }
        }

        /**
         * Stores name, matchCount and items without null checks and does not keep seeAll. The
         * getters below return these fields unless a subclass overrides them.
         */
        public Section(String name, SeeAll seeAll, int matchCount, kotlinx.collections.immutable.ImmutableList<? extends Item> items) {
            this.name = name;
            this.matchCount = matchCount;
            this.items = (kotlinx.collections.immutable.ImmutableList<Item>) items;
        }

        /**
         * The marker is not read; it only gives this constructor a separate signature. All other
         * arguments are forwarded unchanged.
         */
        public Section(String name, SeeAll seeAll, int matchCount, kotlinx.collections.immutable.ImmutableList items, DefaultConstructorMarker marker) {
            this(name, seeAll, matchCount, items);
        }

        public kotlinx.collections.immutable.ImmutableList<Item> getItems() {
            return this.items;
        }

        public int getMatchCount() {
            return this.matchCount;
        }

        public String getName() {
            return this.name;
        }

        public SeeAll getSeeAll() {
            return null;
        }
    }

    /**
     * Only title, disclaimerTitle and onRefresh are null-checked. The wildcard tabs list is cast
     * to ImmutableList<Section> without copying, so the state keeps the caller's list instance.
     */
    public FentaLioState(String title, Integer selectTab, kotlinx.collections.immutable.ImmutableList<? extends Section> tabs, String claimerText, String disclaimerTitle, Function0<Unit> onRefresh) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(disclaimerTitle, "disclaimerTitle");
        Intrinsics.checkNotNullParameter(onRefresh, "onRefresh");
        this.title = title;
        this.selectTab = selectTab;
        this.tabs = (kotlinx.collections.immutable.ImmutableList<Section>) tabs;
        this.claimerText = claimerText;
        this.disclaimerTitle = disclaimerTitle;
        this.onRefresh = onRefresh;
    }

    // Bits set in mask replace the matching arguments with their defaults.
    public FentaLioState(String title, Integer selectTab, kotlinx.collections.immutable.ImmutableList tabs, String claimerText, String disclaimerTitle, Function0 onRefresh, int mask, DefaultConstructorMarker marker) {
        // Example: mask 6 (bits 2 and 4) sets selectTab and tabs to null, while the other
        // arguments pass through. title and onRefresh have no default bit, so they always come
        // from the arguments. Bit 16 puts a fixed non-null value in disclaimerTitle, so the main
        // constructor's check passes.
        this(title, (mask & 2) != 0 ? null : selectTab, (mask & 4) != 0 ? null : tabs, (mask & 8) != 0 ? null : claimerText, (mask & 16) != 0 ? "" : disclaimerTitle, onRefresh);
    }

    // Bits set in mask keep the current value of the matching property.
    public static FentaLioState copy$default(FentaLioState fentaLioState, String title, Integer selectTab, kotlinx.collections.immutable.ImmutableList tabs, String claimerText, String disclaimerTitle, Function0 onRefresh, int mask, Object obj) {
        // Bits 1, 2, 4, 8, 16 and 32 map to title, selectTab, tabs, claimerText, disclaimerTitle
        // and onRefresh. Example: mask 62 sets every bit but 1, so the result differs from the
        // source only in title. The obj parameter is not read.
        if ((mask & 1) != 0) {
            title = fentaLioState.title;
        }
        if ((mask & 2) != 0) {
            selectTab = fentaLioState.selectTab;
        }
        if ((mask & 4) != 0) {
            tabs = fentaLioState.tabs;
        }
        if ((mask & 8) != 0) {
            claimerText = fentaLioState.claimerText;
        }
        if ((mask & 16) != 0) {
            disclaimerTitle = fentaLioState.disclaimerTitle;
        }
        if ((mask & 32) != 0) {
            onRefresh = fentaLioState.getOnRefresh();
        }
        return fentaLioState.copy(title, selectTab, tabs, claimerText, disclaimerTitle, onRefresh);
    }

    /**
     * These checks repeat the constructor's, so a null is rejected before any object is built. The
     * receiver is left unchanged.
     */
    public final FentaLioState copy(String title, Integer selectTab, kotlinx.collections.immutable.ImmutableList<? extends Section> tabs, String claimerText, String disclaimerTitle, Function0<Unit> onRefresh) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(disclaimerTitle, "disclaimerTitle");
        Intrinsics.checkNotNullParameter(onRefresh, "onRefresh");
        return new FentaLioState(title, selectTab, tabs, claimerText, disclaimerTitle, onRefresh);
    }

    public final String getClaimerText() {
        return this.claimerText;
    }

    public final String getDisclaimerTitle() {
        return this.disclaimerTitle;
    }

    /**
     * equals, hashCode and toString read onRefresh through this getter rather than the field.
     */
    public Function0<Unit> getOnRefresh() {
        return this.onRefresh;
    }

    public final Integer getSelectTab() {
        return this.selectTab;
    }

    public final kotlinx.collections.immutable.ImmutableList<Section> getTabs() {
        return this.tabs;
    }

    public final String getTitle() {
        return this.title;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FentaLioState)) {
            return false;
        }
        FentaLioState state = (FentaLioState) other;
        // onRefresh is compared with its own equals. Two states with equal data but different
        // callback objects are equal only if that callback's equals accepts the other.
        if (!Intrinsics.areEqual(this.title, state.title) || !Intrinsics.areEqual(this.selectTab, state.selectTab) || !Intrinsics.areEqual(this.tabs, state.tabs) || !Intrinsics.areEqual(this.claimerText, state.claimerText) || !Intrinsics.areEqual(this.disclaimerTitle, state.disclaimerTitle) || !Intrinsics.areEqual(getOnRefresh(), state.getOnRefresh())) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = this.title.hashCode() * 31;
        Integer num = this.selectTab;
        int claimerTextHash = 0;
        // A null selectTab, tabs or claimerText each adds 0. Example: with all three null the
        // result is title.hashCode()*31^5 + disclaimerTitle.hashCode()*31 + onRefresh.hashCode(),
        // wrapping on int overflow.
        int selectTabHash = (hashCode + (num == null ? 0 : num.hashCode())) * 31;
        kotlinx.collections.immutable.ImmutableList<Section> sections = this.tabs;
        int tabsHash = (selectTabHash + (sections == null ? 0 : sections.hashCode())) * 31;
        String str = this.claimerText;
        if (str != null) {
            claimerTextHash = str.hashCode();
        }
        return ((((tabsHash + claimerTextHash) * 31) + this.disclaimerTitle.hashCode()) * 31) + getOnRefresh().hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // StringBuilder.append prints a null property as "null". tabs and onRefresh are printed
        // through their own toString.
        sb.append("FentaLioState(title=");
        sb.append(this.title);
        sb.append(", selectTab=");
        sb.append(this.selectTab);
        sb.append(", tabs=");
        sb.append(this.tabs);
        sb.append(", claimerText=");
        sb.append(this.claimerText);
        sb.append(", disclaimerTitle=");
        sb.append(this.disclaimerTitle);
        sb.append(", onRefresh=");
        sb.append(getOnRefresh());
        sb.append(')');
        return sb.toString();
    }
}

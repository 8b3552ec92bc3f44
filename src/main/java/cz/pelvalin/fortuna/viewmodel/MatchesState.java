/*
 * Holds the immutable state of a matches list: the raw match items, the rows an adapter shows, the
 * popular markets offered and which of them is selected. Rows are either a header or a wrapped
 * match item, and each exposes getKey so that rows can be told apart between state updates.
 * MarketItem2 takes its key from the match id at construction, and HeaderItem uses its text as the
 * key. All classes compare by value through Intrinsics.areEqual, which delegates to equals, so two
 * states built from equal lists are equal.
 */
package cz.pelvalin.fortuna.viewmodel;

import app.competition.MatchItem;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class MatchesState {
    public final List<MatchItem> markets;
    public final List<MatchesItem> adapterItems;
    public final List<PopularMarket> popularMarkets;
    /**
     * Nullable, so a state can have no popular market selected; equals and hashCode treat null as
     * its own value.
     */
    public final Integer selectedPopularMarketPosition;

    /**
     * The three lists are required and stored as given, while the selected position may be null.
     */
    public MatchesState(List<MatchItem> markets, List<? extends MatchesItem> adapterItems, List<PopularMarket> popularMarkets, Integer selectedPopularMarketPosition) {
        Intrinsics.checkNotNullParameter(markets, "markets");
        Intrinsics.checkNotNullParameter(adapterItems, "adapterItems");
        Intrinsics.checkNotNullParameter(popularMarkets, "popularMarkets");
        this.markets = markets;
        // The widening cast lets a list of any MatchesItem subtype be stored; it is only read
        // through the getters afterwards.
        this.adapterItems = (List<MatchesItem>) adapterItems;
        this.popularMarkets = popularMarkets;
        this.selectedPopularMarketPosition = selectedPopularMarketPosition;
    }

    public final List<MatchesItem> getAdapterItems() {
        return this.adapterItems;
    }

    public final List<MatchItem> getMarkets() {
        return this.markets;
    }

    public final List<PopularMarket> getPopularMarkets() {
        return this.popularMarkets;
    }

    public final Integer getSelectedPopularMarketPosition() {
        return this.selectedPopularMarketPosition;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MatchesState)) return false;
        MatchesState matchesState = (MatchesState) other;
        if (!Intrinsics.areEqual(this.markets, matchesState.markets)) return false;
        if (!Intrinsics.areEqual(this.adapterItems, matchesState.adapterItems)) return false;
        if (!Intrinsics.areEqual(this.popularMarkets, matchesState.popularMarkets)) return false;
        if (!Intrinsics.areEqual(this.selectedPopularMarketPosition, matchesState.selectedPopularMarketPosition))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // The three list hashes are folded with factor 31, and the position is added on the next
        // line. With list hashes 1, 2 and 3 and position null, this gives ((1 * 31 + 2) * 31 + 3)
        // * 31 + 0 = 31806.
        int hashCode = ((((markets.hashCode() * 31) + adapterItems.hashCode()) * 31) + popularMarkets.hashCode()) * 31;
        Integer position = selectedPopularMarketPosition;
        return hashCode + (position == null ? 0 : position.hashCode());
    }

    @Override
    public String toString() {
        return "MatchesFragmentState(markets=" + markets + ", adapterItems=" + adapterItems + ", popularMarkets=" + popularMarkets + ", selectedPopularMarketPosition=" + selectedPopularMarketPosition + ')';
    }

    /**
     * Base of the adapter rows; every subtype must supply a key through getKey.
     */
    public static abstract class MatchesItem {

        public static final class MarketItem2 extends MatchesItem {
            /**
             * Copies MatchItem's $stable constant and is not read anywhere in the shown code.
             */
            public static final int stableVersion = MatchItem.$stable;
            public final MatchItem market;
            public final boolean hasPopularMarkets;
            /**
             * Read from the market once at construction, so the key stays fixed even if the
             * MatchItem's id could change later.
             */
            public final String matchId;

            public MarketItem2(MatchItem market, boolean hasPopularMarkets) {
                super(null);
                Intrinsics.checkNotNullParameter(market, "market");
                this.market = market;
                this.hasPopularMarkets = hasPopularMarkets;
                this.matchId = market.getMatchid();
            }

            public final boolean getHasPopularMarkets() {
                return this.hasPopularMarkets;
            }

            @Override
            public String getKey() {
                return matchId;
            }

            public final MatchItem getMarket() {
                return this.market;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) return true;
                if (!(other instanceof MarketItem2)) return false;
                MarketItem2 marketItem2 = (MarketItem2) other;
                // matchId is not compared because it derives from market, so comparing market and
                // the flag is enough.
                if (!Intrinsics.areEqual(this.market, marketItem2.market)) return false;
                if (this.hasPopularMarkets != marketItem2.hasPopularMarkets) return false;
                return true;
            }

            @Override
            public int hashCode() {
                // Combines the market hash with 1 or 0 for the flag, so the same market with and
                // without popular markets gives hashes that differ by one.
                return (market.hashCode() * 31) + (hasPopularMarkets ? 1 : 0);
            }

            @Override
            public String toString() {
                return "Market(market=" + market + ", hasPopularMarkets=" + hasPopularMarkets + ')';
            }
        }

        public static final class HeaderItem extends MatchesItem {
            public final String key;
            public final String text;

            public HeaderItem(String text) {
                super(null);
                Intrinsics.checkNotNullParameter(text, "text");
                this.text = text;
                // The key is the text itself, so two headers with the same text share a key.
                this.key = text;
            }

            @Override
            public String getKey() {
                return key;
            }

            public final String getText() {
                return this.text;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) return true;
                if (!(other instanceof HeaderItem)) return false;
                HeaderItem headerItem = (HeaderItem) other;
                if (!Intrinsics.areEqual(this.text, headerItem.text)) return false;
                return true;
            }

            @Override
            public int hashCode() {
                return this.text.hashCode();
            }

            @Override
            public String toString() {
                return "Header(text=" + text + ')';
            }
        }

        public MatchesItem() {
        }

        public MatchesItem(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Returns Object, so subtypes may use any key type; both rows shown here return a String.
         */
        public abstract Object getKey();
    }

    public static final class PopularMarket {
        /**
         * May be null, unlike name, which is checked in the constructor.
         */
        public final String id;
        public final String name;

        public PopularMarket(String id, String name) {
            Intrinsics.checkNotNullParameter(name, "name");
            this.id = id;
            this.name = name;
        }

        public final String getId() {
            return this.id;
        }

        /** The id, as the matches screen reads it (the key it sets as the popular market). */
        public final String getKey() {
            return this.id;
        }

        public final String getName() {
            return this.name;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof PopularMarket)) return false;
            PopularMarket popularMarket = (PopularMarket) other;
            if (!Intrinsics.areEqual(this.id, popularMarket.id)) return false;
            if (!Intrinsics.areEqual(this.name, popularMarket.name)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            String marketId = id;
            // A null id contributes 0, so the hash becomes just the name's hash.
            return ((marketId == null ? 0 : marketId.hashCode()) * 31) + name.hashCode();
        }

        @Override
        public String toString() {
            return "PopularMarket(id=" + id + ", name=" + name + ')';
        }
    }
}

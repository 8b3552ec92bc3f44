/*
 * Row models for list sections: an abstract Item holding an id, and two final variants. League
 * holds an id, a sport id and a name. Match holds an id, a last-row flag, a LiveMatch2 and four
 * click callbacks. Each variant passes the id to the base constructor, keeps it in its own field
 * as well, and overrides getId to return its own copy. Each variant's equals, hashCode and
 * toString cover all its properties, including the callbacks. Match is changed only by building a
 * new instance through copy or copy$default.
 */
package melnotro.livemodel;

import app.live2.LiveMatch2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import melnotro.odds2.OddBetParams;
import kotlin.Unit;

/**
 * The base id is returned by getId only when a subclass does not override it; both variants here
 * do override it.
 */
public abstract class Item {
    public final String id;

    public static final class League extends Item {
        public final String id;
        public final String name;
        public final String sportId;

        /**
         * The id reaches the base before the null checks below run. All three values must be
         * non-null.
         */
        public League(String id, String sportId, String name) {
            super(id, null);
            Intrinsics.checkNotNullParameter(id, "id");
            Intrinsics.checkNotNullParameter(sportId, "sportId");
            Intrinsics.checkNotNullParameter(name, "name");
            this.id = id;
            this.sportId = sportId;
            this.name = name;
        }

        @Override
        public String getId() {
            return this.id;
        }

        public final String getName() {
            return this.name;
        }

        public final String getSportId() {
            return this.sportId;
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
            // All three fields must match. A League never equals a Match, even with the same id,
            // because the instanceof test rejects the other type.
            if (!Intrinsics.areEqual(getId(), league.getId()) || !Intrinsics.areEqual(this.sportId, league.sportId) || !Intrinsics.areEqual(this.name, league.name)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Example: id hash 1, sportId hash 2 and name hash 3 give (1*31+2)*31+3 = 1026.
            return (((getId().hashCode() * 31) + this.sportId.hashCode()) * 31) + this.name.hashCode();
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("League(id=");
            sb.append(getId());
            sb.append(", sportId=");
            sb.append(this.sportId);
            sb.append(", name=");
            sb.append(this.name);
            sb.append(')');
            return sb.toString();
        }
    }

    public static final class Match extends Item {
        public final String id;
        /**
         * Set only by the caller; nothing here derives it from the row's position in a list.
         */
        public final boolean isLast;
        public final Function2<String, String, Unit> onMatchClicked;
        public final Function1<OddBetParams, Unit> onOddClicked;
        public final Function1<OddBetParams, Unit> onOddLongClicked;
        public final Function1<String, Unit> onFavoriteClicked;
        public final LiveMatch2 match;

        /**
         * Every reference argument is null-checked; isLast is a primitive. The wildcard callback
         * types are cast to exact types without wrapping, so the stored callbacks are the caller's
         * own objects.
         */
        public Match(String id, boolean isLast, LiveMatch2 match, Function1<? super String, Unit> onFavoriteClicked, Function1<? super OddBetParams, Unit> onOddClicked, Function1<? super OddBetParams, Unit> onOddLongClicked, Function2<? super String, ? super String, Unit> onMatchClicked) {
            super(id, null);
            Intrinsics.checkNotNullParameter(id, "id");
            Intrinsics.checkNotNullParameter(match, "match");
            Intrinsics.checkNotNullParameter(onFavoriteClicked, "onFavoriteClicked");
            Intrinsics.checkNotNullParameter(onOddClicked, "onOddClicked");
            Intrinsics.checkNotNullParameter(onOddLongClicked, "onOddLongClicked");
            Intrinsics.checkNotNullParameter(onMatchClicked, "onMatchClicked");
            this.id = id;
            this.isLast = isLast;
            this.match = match;
            this.onFavoriteClicked = (Function1<String, Unit>) onFavoriteClicked;
            this.onOddClicked = (Function1<OddBetParams, Unit>) onOddClicked;
            this.onOddLongClicked = (Function1<OddBetParams, Unit>) onOddLongClicked;
            this.onMatchClicked = (Function2<String, String, Unit>) onMatchClicked;
        }

        // Bits set in mask keep the current value of the matching property.
        public static Match copy$default(Match source, String id, boolean isLast, LiveMatch2 match, Function1 onFavoriteClicked, Function1 onOddClicked, Function1 onOddLongClicked, Function2 onMatchClicked, int mask, Object obj) {
            // Bits 1 to 64 map to id, isLast, match, onFavoriteClicked, onOddClicked,
            // onOddLongClicked and onMatchClicked. Example: mask 125 sets every bit but 2, so the
            // copy keeps everything from source except isLast, which comes from the argument. The
            // obj parameter is not read.
            if ((mask & 1) != 0) {
                id = source.getId();
            }
            if ((mask & 2) != 0) {
                isLast = source.isLast;
            }
            if ((mask & 4) != 0) {
                match = source.match;
            }
            if ((mask & 8) != 0) {
                onFavoriteClicked = source.onFavoriteClicked;
            }
            if ((mask & 16) != 0) {
                onOddClicked = source.onOddClicked;
            }
            if ((mask & 32) != 0) {
                onOddLongClicked = source.onOddLongClicked;
            }
            if ((mask & 64) != 0) {
                onMatchClicked = source.onMatchClicked;
            }
            // copy checks for null again, so a null argument whose mask bit is clear is rejected
            // there.
            return source.copy(id, isLast, match, onFavoriteClicked, onOddClicked, onOddLongClicked, onMatchClicked);
        }

        @Override
        public String getId() {
            return this.id;
        }

        /**
         * Returns a new instance and leaves the receiver unchanged. These checks run before the
         * constructor repeats them.
         */
        public final Match copy(String id, boolean isLast, LiveMatch2 match, Function1<? super String, Unit> onFavoriteClicked, Function1<? super OddBetParams, Unit> onOddClicked, Function1<? super OddBetParams, Unit> onOddLongClicked, Function2<? super String, ? super String, Unit> onMatchClicked) {
            Intrinsics.checkNotNullParameter(id, "id");
            Intrinsics.checkNotNullParameter(match, "match");
            Intrinsics.checkNotNullParameter(onFavoriteClicked, "onFavoriteClicked");
            Intrinsics.checkNotNullParameter(onOddClicked, "onOddClicked");
            Intrinsics.checkNotNullParameter(onOddLongClicked, "onOddLongClicked");
            Intrinsics.checkNotNullParameter(onMatchClicked, "onMatchClicked");
            return new Match(id, isLast, match, onFavoriteClicked, onOddClicked, onOddLongClicked, onMatchClicked);
        }

        public final LiveMatch2 getMatch() {
            return this.match;
        }

        public final Function1<String, Unit> getOnFavoriteClicked() {
            return this.onFavoriteClicked;
        }

        public final Function2<String, String, Unit> getOnMatchClicked() {
            return this.onMatchClicked;
        }

        public final Function1<OddBetParams, Unit> getOnOddClicked() {
            return this.onOddClicked;
        }

        public final Function1<OddBetParams, Unit> getOnOddLongClicked() {
            return this.onOddLongClicked;
        }

        public final boolean isLast() {
            return this.isLast;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Match)) {
                return false;
            }
            Match otherMatch = (Match) other;
            // The callbacks are compared by their own equals. Matches built from equal data but
            // with separate callback objects are equal only if each of those callbacks' equals
            // agrees.
            if (!Intrinsics.areEqual(getId(), otherMatch.getId()) || this.isLast != otherMatch.isLast || !Intrinsics.areEqual(this.match, otherMatch.match) || !Intrinsics.areEqual(this.onFavoriteClicked, otherMatch.onFavoriteClicked) || !Intrinsics.areEqual(this.onOddClicked, otherMatch.onOddClicked) || !Intrinsics.areEqual(this.onOddLongClicked, otherMatch.onOddLongClicked) || !Intrinsics.areEqual(this.onMatchClicked, otherMatch.onMatchClicked)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int hashCode = getId().hashCode() * 31;
            int lastHash = this.isLast ? 1 : 0;
            // Example: id hash 1 and isLast true give (1*31+1)*31 = 992. Then match and the four
            // callbacks are each added and multiplied by 31 in turn; int overflow wraps.
            return ((((((((((hashCode + lastHash) * 31) + this.match.hashCode()) * 31) + this.onFavoriteClicked.hashCode()) * 31) + this.onOddClicked.hashCode()) * 31) + this.onOddLongClicked.hashCode()) * 31) + this.onMatchClicked.hashCode();
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            // match and the callbacks are printed through their own toString.
            sb.append("Match(id=");
            sb.append(getId());
            sb.append(", isLast=");
            sb.append(this.isLast);
            sb.append(", match=");
            sb.append(this.match);
            sb.append(", onFavoriteClicked=");
            sb.append(this.onFavoriteClicked);
            sb.append(", onOddClicked=");
            sb.append(this.onOddClicked);
            sb.append(", onOddLongClicked=");
            sb.append(this.onOddLongClicked);
            sb.append(", onMatchClicked=");
            sb.append(this.onMatchClicked);
            sb.append(')');
            return sb.toString();
        }
    }

    public Item(String id) {
        this.id = id;
    }

    /**
     * The marker is not read; it only gives this constructor a separate signature and forwards id
     * unchanged.
     */
    public Item(String id, DefaultConstructorMarker marker) {
        this(id);
    }

    public String getId() {
        return this.id;
    }
}

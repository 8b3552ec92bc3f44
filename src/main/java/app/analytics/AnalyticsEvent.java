package app.analytics;

import com.exponea.sdk.models.CustomerIds;
import com.exponea.sdk.models.PropertiesList;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.TuplesKt;

import java.util.HashMap;

/**
 * Base of every event handed to AnalyticsListener. eventType is the event name. Subclasses
 * override buildProperties for event data or buildCustomerIds for user identity. Whichever they
 * leave alone returns the empty default below.
 */
public abstract class AnalyticsEvent {
    public static final Companion Companion = new Companion(null);
    public final String eventType;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final class IdentifyUser extends AnalyticsEvent {
        public final String userId;
        public final String username;

        /**
         * Identifies the user rather than recording an action, so its eventType is "" and it
         * carries customer ids instead of properties.
         */
        public IdentifyUser(String userId, String username) {
            Intrinsics.checkNotNullParameter(userId, "userId");
            Intrinsics.checkNotNullParameter(username, "username");
            super(null, 1, null);
            this.userId = userId;
            this.username = username;
        }

        @Override // app.analytics.AnalyticsEvent
        public CustomerIds buildCustomerIds() {
            // Ids are keyed "userId" and "username", exactly as spelled here. buildProperties
            // stays the empty default.
            return new CustomerIds(kotlin.collections.MapsKt.hashMapOf(TuplesKt.to("userId", this.userId), TuplesKt.to("username", this.username)));
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof IdentifyUser)) {
                return false;
            }
            IdentifyUser identifyUser = (IdentifyUser) obj;
            return Intrinsics.areEqual(this.userId, identifyUser.userId) && Intrinsics.areEqual(this.username, identifyUser.username);
        }

        public int hashCode() {
            // No null guard, so both fields must be non-null. This matches equals, which compares
            // the same two fields.
            return (this.userId.hashCode() * 31) + this.username.hashCode();
        }

        public String toString() {
            return "IdentifyUser(userId=" + this.userId + ", username=" + this.username + ")";
        }
    }

    /**
     * Sent under eventType "purchase". Every value is passed as a string, including the bet
     * amount.
     */
    public static final class Purchase extends AnalyticsEvent {
        public final String betAmount;
        public final String jalvedorId;
        public final String ticketType;

        public Purchase(String betAmount, String jalvedorId, String ticketType) {
            Intrinsics.checkNotNullParameter(betAmount, "betAmount");
            Intrinsics.checkNotNullParameter(jalvedorId, "jalvedorId");
            Intrinsics.checkNotNullParameter(ticketType, "ticketType");
            super("purchase", null);
            this.betAmount = betAmount;
            this.jalvedorId = jalvedorId;
            this.ticketType = ticketType;
        }

        @Override // app.analytics.AnalyticsEvent
        public PropertiesList buildProperties() {
            // Property keys are snake_case and differ from the field names. Renaming a field must
            // not change its key.
            return new PropertiesList(kotlin.collections.MapsKt.hashMapOf(TuplesKt.to("bet_amount", this.betAmount), TuplesKt.to("jalvedor_id", this.jalvedorId), TuplesKt.to("ticket_type", this.ticketType)));
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Purchase)) {
                return false;
            }
            Purchase purchase = (Purchase) obj;
            return Intrinsics.areEqual(this.betAmount, purchase.betAmount) && Intrinsics.areEqual(this.jalvedorId, purchase.jalvedorId) && Intrinsics.areEqual(this.ticketType, purchase.ticketType);
        }

        public int hashCode() {
            return (((this.betAmount.hashCode() * 31) + this.jalvedorId.hashCode()) * 31) + this.ticketType.hashCode();
        }

        public String toString() {
            return "Purchase(betAmount=" + this.betAmount + ", jalvedorId=" + this.jalvedorId + ", ticketType=" + this.ticketType + ")";
        }
    }

    /**
     * Sent under eventType "purchase_item". It carries the ratio, ticket type and the category,
     * contest and match ids and names.
     */
    public static final class PurchaseItem extends AnalyticsEvent {
        public final String betRatio;
        public final String ticketType;
        public final String categoryId;
        public final String categoryName;
        public final String contestId;
        public final String contestName;
        public final String matchId;
        public final String matchName;

        public PurchaseItem(String betRatio, String ticketType, String categoryId, String categoryName, String contestId, String contestName, String matchId, String matchName) {
            Intrinsics.checkNotNullParameter(betRatio, "betRatio");
            Intrinsics.checkNotNullParameter(ticketType, "ticketType");
            Intrinsics.checkNotNullParameter(categoryId, "categoryId");
            Intrinsics.checkNotNullParameter(categoryName, "categoryName");
            Intrinsics.checkNotNullParameter(contestId, "contestId");
            Intrinsics.checkNotNullParameter(contestName, "contestName");
            Intrinsics.checkNotNullParameter(matchId, "matchId");
            Intrinsics.checkNotNullParameter(matchName, "matchName");
            super("purchase_item", null);
            this.betRatio = betRatio;
            this.ticketType = ticketType;
            this.categoryId = categoryId;
            this.categoryName = categoryName;
            this.contestId = contestId;
            this.contestName = contestName;
            this.matchId = matchId;
            this.matchName = matchName;
        }

        @Override // app.analytics.AnalyticsEvent
        public PropertiesList buildProperties() {
            return new PropertiesList(kotlin.collections.MapsKt.hashMapOf(TuplesKt.to("bet_ratio", this.betRatio), TuplesKt.to("ticket_type", this.ticketType), TuplesKt.to("category_id", this.categoryId), TuplesKt.to("category_name", this.categoryName), TuplesKt.to("contest_id", this.contestId), TuplesKt.to("contest_name", this.contestName), TuplesKt.to("match_id", this.matchId), TuplesKt.to("match_name", this.matchName)));
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof PurchaseItem)) {
                return false;
            }
            PurchaseItem purchaseItem = (PurchaseItem) obj;
            return Intrinsics.areEqual(this.betRatio, purchaseItem.betRatio) && Intrinsics.areEqual(this.ticketType, purchaseItem.ticketType) && Intrinsics.areEqual(this.categoryId, purchaseItem.categoryId) && Intrinsics.areEqual(this.categoryName, purchaseItem.categoryName) && Intrinsics.areEqual(this.contestId, purchaseItem.contestId) && Intrinsics.areEqual(this.contestName, purchaseItem.contestName) && Intrinsics.areEqual(this.matchId, purchaseItem.matchId) && Intrinsics.areEqual(this.matchName, purchaseItem.matchName);
        }

        public int hashCode() {
            // Chains all eight fields in the same order as equals, multiplying by 31 between them.
            // Every field must be non-null here.
            return (((((((((((((this.betRatio.hashCode() * 31) + this.ticketType.hashCode()) * 31) + this.categoryId.hashCode()) * 31) + this.categoryName.hashCode()) * 31) + this.contestId.hashCode()) * 31) + this.contestName.hashCode()) * 31) + this.matchId.hashCode()) * 31) + this.matchName.hashCode();
        }

        public String toString() {
            return "PurchaseItem(betRatio=" + this.betRatio + ", ticketType=" + this.ticketType + ", categoryId=" + this.categoryId + ", categoryName=" + this.categoryName + ", contestId=" + this.contestId + ", contestName=" + this.contestName + ", matchId=" + this.matchId + ", matchName=" + this.matchName + ")";
        }
    }

    public static final class Search extends AnalyticsEvent {
        public final String searchTerm;

        public Search(String searchTerm) {
            Intrinsics.checkNotNullParameter(searchTerm, "searchTerm");
            super("search", null);
            this.searchTerm = searchTerm;
        }

        @Override // app.analytics.AnalyticsEvent
        public PropertiesList buildProperties() {
            // A single "search_term" property holding the term exactly as given, with no trimming
            // here.
            return new PropertiesList(kotlin.collections.MapsKt.hashMapOf(TuplesKt.to("search_term", this.searchTerm)));
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return (obj instanceof Search) && Intrinsics.areEqual(this.searchTerm, ((Search) obj).searchTerm);
        }

        public int hashCode() {
            return this.searchTerm.hashCode();
        }

        public String toString() {
            return "Search(searchTerm=" + this.searchTerm + ")";
        }
    }

    /**
     * Placeholder event with eventType "" and both builders left at their empty defaults.
     */
    public static final class Unspecified extends AnalyticsEvent {
        /**
         * One shared instance. Equality is by identity because equals is not overridden.
         */
        public static final Unspecified EMPTY = new Unspecified();

        public Unspecified() {
            super(null, 1, null);
        }
    }

    public AnalyticsEvent(String eventType) {
        this.eventType = eventType;
    }

    /**
     * Defaulting constructor. When bit 1 of mask is set, the eventType argument is ignored and ""
     * is used. For example, super(null, 1, null) gives eventType "". IdentifyUser and Unspecified
     * are built this way.
     */
    public AnalyticsEvent(String eventType, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : eventType, null);
    }

    public AnalyticsEvent(String eventType, DefaultConstructorMarker marker) {
        this(eventType);
    }

    public CustomerIds buildCustomerIds() {
        // No ids are passed; the CustomerIds defaulting constructor fills them in.
        return new CustomerIds();
    }

    public PropertiesList buildProperties() {
        // A new empty map is built on every call, so events never share one.
        return new PropertiesList(new HashMap<>());
    }

    public final String getEventType() {
        return this.eventType;
    }
}

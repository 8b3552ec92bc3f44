/*
 * Immutable data for a hero banner: title, text, SEO URL, label, two picture ids, the ids of a
 * promoted event and a promoted market, and an optional display order. None of the nine fields is
 * checked at construction, so any of them may be null. Equality, hashing and the string form cover
 * all nine, including the two promoted ids that have no getters.
 */
package app.home.model;

import kotlin.jvm.internal.Intrinsics;

public final class HeroBanner {
    public final String label;
    /**
     * Boxed so that a missing order can be held as null; hashCode maps that null to 0.
     */
    public final Integer order;
    public final String picture2Id;
    public final String pictureId;
    public final String promotedEventId;
    public final String promotedMarketId;
    public final String seoUrl;
    public final String text;
    public final String title;

    /**
     * Fields are assigned in parameter order. All parameters but order are strings, so passing
     * text before title, or picture2Id before pictureId, compiles and silently mixes them up.
     */
    public HeroBanner(String title, String text, String seoUrl, String label, String pictureId, String picture2Id, String promotedEventId, String promotedMarketId, Integer order) {
        this.title = title;
        this.text = text;
        this.seoUrl = seoUrl;
        this.label = label;
        this.pictureId = pictureId;
        this.picture2Id = picture2Id;
        this.promotedEventId = promotedEventId;
        this.promotedMarketId = promotedMarketId;
        this.order = order;
    }

    public final String getLabel() {
        return this.label;
    }

    /**
     * Returns null when no order was given.
     */
    public final Integer getOrder() {
        return this.order;
    }

    public final String getPicture2Id() {
        return this.picture2Id;
    }

    public final String getPictureId() {
        return this.pictureId;
    }

    public final String getSeoUrl() {
        return this.seoUrl;
    }

    public final String getText() {
        return this.text;
    }

    public final String getTitle() {
        return this.title;
    }

    /**
     * Compares the nine fields in constructor order and returns false at the first mismatch.
     * Intrinsics.areEqual counts two nulls as equal.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HeroBanner)) {
            return false;
        }
        HeroBanner heroBanner = (HeroBanner) obj;
        if (!Intrinsics.areEqual(this.title, heroBanner.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.text, heroBanner.text)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.seoUrl, heroBanner.seoUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.label, heroBanner.label)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pictureId, heroBanner.pictureId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.picture2Id, heroBanner.picture2Id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.promotedEventId, heroBanner.promotedEventId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.promotedMarketId, heroBanner.promotedMarketId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.order, heroBanner.order)) {
            return false;
        }
        return true;
    }

    /**
     * Folds the nine fields in constructor order with multiplier 31, and a null field adds 0. For
     * example, if only order is set, to 7, every string step stays 0 and the result is 7.
     */
    public int hashCode() {
        String title = this.title;
        int i = 0;
        int hashCode = (title == null ? 0 : title.hashCode()) * 31;
        String text = this.text;
        int hashCode2 = (hashCode + (text == null ? 0 : text.hashCode())) * 31;
        String seoUrl = this.seoUrl;
        int hashCode3 = (hashCode2 + (seoUrl == null ? 0 : seoUrl.hashCode())) * 31;
        String label = this.label;
        int hashCode4 = (hashCode3 + (label == null ? 0 : label.hashCode())) * 31;
        String pictureId = this.pictureId;
        int hashCode5 = (hashCode4 + (pictureId == null ? 0 : pictureId.hashCode())) * 31;
        String picture2Id = this.picture2Id;
        int hashCode6 = (hashCode5 + (picture2Id == null ? 0 : picture2Id.hashCode())) * 31;
        String promotedEventId = this.promotedEventId;
        int hashCode7 = (hashCode6 + (promotedEventId == null ? 0 : promotedEventId.hashCode())) * 31;
        String promotedMarketId = this.promotedMarketId;
        int hashCode8 = (hashCode7 + (promotedMarketId == null ? 0 : promotedMarketId.hashCode())) * 31;
        Integer num = this.order;
        if (num != null) {
            i = num.hashCode();
        }
        return hashCode8 + i;
    }

    public String toString() {
        // Lists all nine fields in constructor order.
        return "HeroBanner(title=" + this.title + ", text=" + this.text + ", seoUrl=" + this.seoUrl + ", label=" + this.label + ", pictureId=" + this.pictureId + ", picture2Id=" + this.picture2Id + ", promotedEventId=" + this.promotedEventId + ", promotedMarketId=" + this.promotedMarketId + ", order=" + this.order + ")";
    }
}

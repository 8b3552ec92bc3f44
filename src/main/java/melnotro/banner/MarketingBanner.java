/*
 * Immutable value made of an id, title, picture id and URL. The constructor rejects null strings
 * through checkNotNullParameter, so equals, hashCode and toString use the fields without null
 * checks.
 */
package melnotro.banner;

import kotlin.jvm.internal.Intrinsics;

public final class MarketingBanner {
    public final int id;
    public final String title;
    public final String pictureId;
    public final String url;

    public MarketingBanner(int id, String title, String pictureId, String url) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(pictureId, "pictureId");
        Intrinsics.checkNotNullParameter(url, "url");
        this.id = id;
        this.title = title;
        this.pictureId = pictureId;
        this.url = url;
    }

    public final int getId() {
        return this.id;
    }

    public final String getPictureId() {
        return this.pictureId;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getUrl() {
        return this.url;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MarketingBanner)) {
            return false;
        }
        MarketingBanner marketingBanner = (MarketingBanner) other;


        // Fields are compared in declaration order, and the first difference returns false.
        if (this.id != marketingBanner.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, marketingBanner.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pictureId, marketingBanner.pictureId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.url, marketingBanner.url)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the fields with multiplier 31 in int arithmetic, which wraps on overflow; id 2
        // with three empty strings (hash 0) gives ((2*31)*31)*31 = 59582.
        return (((((this.id * 31) + this.title.hashCode()) * 31) + this.pictureId.hashCode()) * 31) + this.url.hashCode();
    }

    @Override
    public String toString() {
        return "MarketingBanner(id=" + this.id + ", title=" + this.title + ", pictureId=" + this.pictureId + ", url=" + this.url + ')';
    }
}

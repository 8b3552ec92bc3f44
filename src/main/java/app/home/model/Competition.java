/*
 * Immutable value holding a competition's numeric id, title, picture id and URL, with equality and
 * hashing over all four fields.
 */
package app.home.model;

import kotlin.jvm.internal.Intrinsics;

public final class Competition {
    public final int id;
    public final String pictureId;
    public final String title;
    public final String url;

    /**
     * Parameters come in the order id, title, pictureId, url, which differs from the field
     * declaration order. None are null-checked, and swapping the three strings still compiles.
     */
    public Competition(int id, String title, String pictureId, String url) {
        this.id = id;
        this.title = title;
        this.pictureId = pictureId;
        this.url = url;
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

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Competition)) {
            return false;
        }
        Competition competition = (Competition) obj;
        if (this.id != competition.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, competition.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pictureId, competition.pictureId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.url, competition.url)) {
            return false;
        }
        return true;
    }

    /**
     * Folds id, title, pictureId and url in that order with multiplier 31, counting a null string
     * as 0. For example, id 2 with all strings null gives ((2*31+0)*31+0)*31+0 = 59582.
     */
    public int hashCode() {
        int i = this.id * 31;
        String title = this.title;
        int i2 = 0;
        int hashCode = (i + (title == null ? 0 : title.hashCode())) * 31;
        String pictureId = this.pictureId;
        int hashCode2 = (hashCode + (pictureId == null ? 0 : pictureId.hashCode())) * 31;
        String url = this.url;
        if (url != null) {
            i2 = url.hashCode();
        }
        return hashCode2 + i2;
    }

    public String toString() {
        return "Competition(id=" + this.id + ", title=" + this.title + ", pictureId=" + this.pictureId + ", url=" + this.url + ")";
    }
}

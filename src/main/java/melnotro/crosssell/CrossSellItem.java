/*
 * Holds one cross-sell entry as an immutable value: an int id plus three non-null strings,
 * compared and hashed over all four fields.
 */
package melnotro.crosssell;

import kotlin.jvm.internal.Intrinsics;

public final class CrossSellItem {
    public final int id;
    public final String title;
    public final String pictureId;
    public final String url;

    public CrossSellItem(
            int id,
            String title,
            String pictureId,
            String url
    ) {
        // A null title, pictureId or url throws here, which lets hashCode call their hashCode
        // methods without null checks.
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(pictureId, "pictureId");
        Intrinsics.checkNotNullParameter(url, "url");
        this.id = id;
        this.title = title;
        this.pictureId = pictureId;
        this.url = url;
    }

    public final String getPictureId() {
        return pictureId;
    }

    public final String getTitle() {
        return title;
    }

    public final String getUrl() {
        return url;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CrossSellItem)) {
            return false;
        }
        CrossSellItem crossSellItem = (CrossSellItem) other;
        // All four fields must match, so two items with the same id but different text are not
        // equal.
        return this.id == crossSellItem.id
                && Intrinsics.areEqual(title, crossSellItem.title)
                && Intrinsics.areEqual(pictureId, crossSellItem.pictureId)
                && Intrinsics.areEqual(url, crossSellItem.url);
    }

    public int hashCode() {
        // The fields are folded with the usual 31 multiplier in declaration order; for example, id
        // 1 with three empty strings gives ((1*31+0)*31+0)*31+0 = 29791.
        return (((((Integer.hashCode(id) * 31) + title.hashCode()) * 31) + pictureId.hashCode()) * 31)
                + url.hashCode();
    }

    public String toString() {
        return "VegasCrossSellItem(id="
                + id
                + ", title="
                + title
                + ", pictureId="
                + pictureId
                + ", url="
                + url
                + ')';
    }
}

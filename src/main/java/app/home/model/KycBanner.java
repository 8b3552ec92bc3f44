/*
 * Holds the data for a banner: a required image id and deeplink, plus two optional translation
 * keys for its text rows. The constructor rejects a null imageId or deeplink, so the getters,
 * equals and hashCode can rely on those two being set. The row keys may be null.
 */
package app.home.model;

import kotlin.jvm.internal.Intrinsics;

public final class KycBanner {
    public final String deeplink;
    public final String firstRowTranslationKey;
    public final String imageId;
    public final String secondRowTranslationKey;

    /**
     * Parameters come in the order imageId, deeplink, then the first and second row keys, which
     * differs from the field declaration order.
     */
    public KycBanner(String imageId, String deeplink, String firstRowTranslationKey, String secondRowTranslationKey) {
        Intrinsics.checkNotNullParameter(imageId, "imageId");
        Intrinsics.checkNotNullParameter(deeplink, "deeplink");
        this.imageId = imageId;
        this.deeplink = deeplink;
        this.firstRowTranslationKey = firstRowTranslationKey;
        this.secondRowTranslationKey = secondRowTranslationKey;
    }

    public final String getDeeplink() {
        return this.deeplink;
    }

    public final String getFirstRowTranslationKey() {
        return this.firstRowTranslationKey;
    }

    public final String getImageId() {
        return this.imageId;
    }

    public final String getSecondRowTranslationKey() {
        return this.secondRowTranslationKey;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof KycBanner)) {
            return false;
        }
        KycBanner kycBanner = (KycBanner) obj;
        if (!Intrinsics.areEqual(this.imageId, kycBanner.imageId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.deeplink, kycBanner.deeplink)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.firstRowTranslationKey, kycBanner.firstRowTranslationKey)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.secondRowTranslationKey, kycBanner.secondRowTranslationKey)) {
            return false;
        }
        return true;
    }

    /**
     * imageId and deeplink are hashed directly because the constructor guarantees they are
     * non-null. A null row key adds 0 before the next multiply by 31.
     */
    public int hashCode() {
        int hashCode = ((this.imageId.hashCode() * 31) + this.deeplink.hashCode()) * 31;
        String firstRow = this.firstRowTranslationKey;
        int i = 0;
        int hashCode2 = (hashCode + (firstRow == null ? 0 : firstRow.hashCode())) * 31;
        String secondRow = this.secondRowTranslationKey;
        if (secondRow != null) {
            i = secondRow.hashCode();
        }
        return hashCode2 + i;
    }

    public String toString() {
        // Prints under the label KycBannerData, which differs from the class name.
        return "KycBannerData(imageId=" + this.imageId + ", deeplink=" + this.deeplink + ", firstRowTranslationKey=" + this.firstRowTranslationKey + ", secondRowTranslationKey=" + this.secondRowTranslationKey + ")";
    }
}

/*
 * An image is either a drawable resource id or a URL string, each wrapped in an ImageSource that
 * delegates equals, hashCode and toString to static _impl helpers on the raw value. ByDrawable
 * matches and hashes on its int alone. ByUrl matches on its string through Intrinsics.areEqual,
 * which also treats two nulls as equal.
 */
package fortuna.core.compose.ui;

import kotlin.jvm.internal.Intrinsics;
import fortuna.core.compose.state.Marker;

public interface ImageSource extends Marker {

    public static final class ByDrawable implements ImageSource {
        public int drawableRes;

        public boolean equals(Object other) {
            return equals_impl(this.drawableRes, other);
        }

        public int hashCode() {
            return hashCode_impl(this.drawableRes);
        }

        public String toString() {
            return toString_impl(this.drawableRes);
        }

        /**
         * Any other ImageSource type, a ByUrl included, returns false, so resource images and URL
         * images never compare equal.
         */
        public static boolean equals_impl(int i, Object other) {
            if (!(other instanceof ByDrawable) || i != ((ByDrawable) other).getDrawableRes()) {
                return false;
            }
            return true;
        }

        /**
         * The resource id is returned as the hash, so id 7 hashes to 7.
         */
        public static int hashCode_impl(int i) {
            return i;
        }

        public static String toString_impl(int i) {
            // The id is printed under the label res, for example ByDrawable(res=7).
            return "ByDrawable(res=" + i + ")";
        }

        public final int getDrawableRes() {
            return this.drawableRes;
        }
    }

    /**
     * url must be non-null: hashCode calls url.hashCode() directly. Neither of() nor the
     * constructor runs Intrinsics.checkNotNullParameter on it.
     */
    public static final class ByUrl implements ImageSource {
        /**
         * Each call builds a fresh ByUrl, so two results compare equal only through equals, never
         * by identity.
         */
        public static final ByUrl of(String url) {
            return new ByUrl(url);
        }

        public final String url;

        public ByUrl(String url) {
            this.url = url;
        }

        /**
         * This returns url unchanged after Intrinsics.checkNotNullParameter and builds no ByUrl.
         */
        public static String constructor_impl(String url) {
            Intrinsics.checkNotNullParameter(url, "url");
            return url;
        }

        public boolean equals(Object other) {
            return equals_impl(this.url, other);
        }

        public int hashCode() {
            return hashCode_impl(this.url);
        }

        public String toString() {
            return toString_impl(this.url);
        }

        /**
         * Two ByUrl values match only when Intrinsics.areEqual holds on their url strings. Nothing else is
         * compared.
         */
        public static boolean equals_impl(String url, Object other) {
            if (!(other instanceof ByUrl) || !Intrinsics.areEqual(url, ((ByUrl) other).getUrl())) {
                return false;
            }
            return true;
        }

        /**
         * String.hashCode depends only on the characters, so urls that equals_impl matches always
         * give equal hashes.
         */
        public static int hashCode_impl(String url) {
            return url.hashCode();
        }

        public static String toString_impl(String url) {
            return "ByUrl(url=" + url + ")";
        }

        public final String getUrl() {
            return this.url;
        }
    }
}

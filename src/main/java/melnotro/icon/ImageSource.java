/*
 * Closed set of image descriptions: nothing, a drawable resource id, or a remote URL with an
 * optional fallback drawable. IconResolver produces these values.
 */
package melnotro.icon;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class ImageSource {
    /**
     * The marker constructor only delegates to the no-argument one. Subclasses pass null to it.
     */
    public ImageSource(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    public ImageSource() {
    }

    public static final class Empty extends ImageSource {
        /**
         * Empty does not override equals, so comparisons are by identity. Checks against Empty
         * only match this shared INSTANCE.
         */
        public static final Empty INSTANCE = new Empty();

        public Empty() {
            super(null);
        }
    }

    public static final class DrawableRes extends ImageSource {
        public final int res;

        public DrawableRes(int res) {
            super(null);
            this.res = res;
        }

        public final int getRes() {
            return this.res;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof DrawableRes)) {
                return false;
            }
            return this.res == ((DrawableRes) other).res;
        }

        public int hashCode() {
            // The resource id itself is the hash, so equal ids always hash alike.
            return this.res;
        }

        public String toString() {
            return "Drawable(res=" + this.res + ")";
        }
    }

    public static final class IconUrl extends ImageSource {
        /**
         * The placeholder may be null, but the url is checked non-null in the constructor.
         */
        public final Integer placeholder;
        public final String url;

        public IconUrl(String url, Integer placeholder) {
            super(null);
            Intrinsics.checkNotNullParameter(url, "url");
            this.url = url;
            this.placeholder = placeholder;
        }

        public final Integer getPlaceholder() {
            return this.placeholder;
        }

        public final String getUrl() {
            return this.url;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof IconUrl)) {
                return false;
            }
            IconUrl iconUrl = (IconUrl) other;
            return Intrinsics.areEqual(this.url, iconUrl.url) && Intrinsics.areEqual(this.placeholder, iconUrl.placeholder);
        }

        public int hashCode() {
            // For example, a null placeholder adds 0, so the hash is url.hashCode() * 31.
            int result = this.url.hashCode() * 31;
            Integer placeholder = this.placeholder;
            return result + (placeholder == null ? 0 : placeholder.hashCode());
        }

        public String toString() {
            return "Icon(url=" + this.url + ", placeholder=" + this.placeholder + ")";
        }
    }
}

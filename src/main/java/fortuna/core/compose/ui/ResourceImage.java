/*
 * A drawable resource id is wrapped in an immutable ResourceImage whose equals and hashCode use
 * that int alone.
 */
package fortuna.core.compose.ui;

public interface ResourceImage {

    public static final class DrawableResource implements ResourceImage {
        public final int resId;

        public DrawableResource(int resId) {
            this.resId = resId;
        }

        public final int getResId() {
            return this.resId;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // Only another DrawableResource with the same resId matches; null or any other type
            // gives false.
            if (!(obj instanceof DrawableResource) || this.resId != ((DrawableResource) obj).resId) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            return this.resId;
        }

        public String toString() {
            return "DrawableResource(res=" + this.resId + ")";
        }
    }
}

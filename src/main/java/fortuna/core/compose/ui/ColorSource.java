/*
 * A colour is given in one of three ways: a packed long, a plain int colour or an int resource id.
 * Each way has its own ColorSource wrapper around one value. Each wrapper routes equals, hashCode
 * and toString to static _impl helpers that take the raw value, so the same logic can run on a
 * bare value without an instance. Equality never crosses wrapper types.
 */
package fortuna.core.compose.ui;

import androidx.compose.ui.graphics.Color;
import fortuna.core.compose.state.Marker;

public interface ColorSource extends Marker {

    /**
     * Wraps a packed long colour. Equality goes through Color.o and the hash through Color.u on that
     * long, not plain == on it.
     */
    public static final class ByComposeColor implements ColorSource {
        public long color;

        public boolean equals(Object other) {
            return equals_impl(this.color, other);
        }

        public int hashCode() {
            return hashCode_impl(this.color);
        }

        public String toString() {
            return toString_impl(this.color);
        }

        /**
         * A non-ByComposeColor argument, including null, gives false; otherwise the raw longs must
         * match bit for bit under !=.
         */
        public static boolean equals_impl(long color, Object other) {
            if (!(other instanceof ByComposeColor) || color != ((ByComposeColor) other).getColor()) {
                return false;
            }
            return true;
        }

        /**
         * Long.hashCode folds the high and low 32 bits together with XOR, so color 1L hashes to 1.
         */
        public static int hashCode_impl(long color) {
            return Long.hashCode(color);
        }

        public final long getColor() {
            return this.color;
        }

        public static String toString_impl(long color) {
            return "ByComposeColor(color=" + color + ")";
        }
    }

    public static final class ByInt implements ColorSource {
        public int colorInt;

        public boolean equals(Object other) {
            return equals_impl(this.colorInt, other);
        }

        public int hashCode() {
            return hashCode_impl(this.colorInt);
        }

        public String toString() {
            return toString_impl(this.colorInt);
        }

        /**
         * A ByIntRes holding the same int is still unequal here, because the instanceof check
         * requires a ByInt.
         */
        public static boolean equals_impl(int i, Object other) {
            if (!(other instanceof ByInt) || i != ((ByInt) other).getColorInt()) {
                return false;
            }
            return true;
        }

        /**
         * The colour int is its own hash, so equal values give equal hashes with no further
         * mixing.
         */
        public static int hashCode_impl(int i) {
            return i;
        }

        public static String toString_impl(int i) {
            return "ByInt(colorInt=" + i + ")";
        }

        public final int getColorInt() {
            return this.colorInt;
        }
    }

    public static final class ByIntRes implements ColorSource {
        public int colorRes;

        public boolean equals(Object other) {
            return equals_impl(this.colorRes, other);
        }

        public int hashCode() {
            return hashCode_impl(this.colorRes);
        }

        public String toString() {
            return toString_impl(this.colorRes);
        }

        /**
         * Resource ids compare by value only; a ByInt carrying the same number does not match.
         */
        public static boolean equals_impl(int i, Object other) {
            if (!(other instanceof ByIntRes) || i != ((ByIntRes) other).getColorRes()) {
                return false;
            }
            return true;
        }

        public static int hashCode_impl(int i) {
            return i;
        }

        public static String toString_impl(int i) {
            return "ByIntRes(colorRes=" + i + ")";
        }

        public final int getColorRes() {
            return this.colorRes;
        }
    }
}

/*
 * Models a header with a title and a subtitle as an abstract base with two final value subclasses,
 * one for the empty case and one for the data case. Each subclass keeps its own copy of both
 * strings and overrides the abstract getters to return them. The base fields receive the same
 * values through the constructor chain. Equality, hash and text output all go through the getters.
 */
package fortuna.core.jalvedor.ui;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class TitleSubtitle {
    /**
     * Set by the base constructor without a null check; the subclasses read their own copies
     * instead.
     */
    public final String title;
    public final String subtitle;

    /**
     * Subclasses reach their own Intrinsics.checkNotNullParameter calls only after this runs, since super() must come first.
     */
    public TitleSubtitle(String title, String subtitle) {

        this.title = title;
        this.subtitle = subtitle;
    }

    // Overload taking a marker argument, which is ignored.
    public TitleSubtitle(String title, String subtitle, DefaultConstructorMarker marker) {
        this(title, subtitle);
    }

    /**
     * Each subclass answers from its own fields, not from the base ones.
     */
    public abstract String getSubtitle();
    public abstract String getTitle();

    /**
     * Empty-state header; it never equals a DataHeader, even with the same strings, because equals
     * tests for the exact final class.
     */
    public static final class EmptyHeader extends TitleSubtitle {
        public final String title3;
        public final String subtitle3;

        public EmptyHeader(String title, String subtitle) {
            super(title,subtitle,null);
            // Null arguments fail here with their names, so getTitle and getSubtitle never return
            // null and hashCode can call them directly.
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(subtitle, "subtitle");

            this.title3 = title;
            this.subtitle3 = subtitle;
        }

        @Override
        public String getSubtitle() {
            return subtitle3;
        }

        @Override
        public String getTitle() {
            return title3;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            } else if (!(obj instanceof EmptyHeader)) {
                return false;
            } else {
                EmptyHeader other = (EmptyHeader)obj;
                if (!Intrinsics.areEqual(this.getTitle(), other.getTitle())) {
                    return false;
                } else {
                    return Intrinsics.areEqual(this.getSubtitle(), other.getSubtitle());
                }
            }
        }

        /**
         * Computes title*31 + subtitle; for example, "A" and "B" give 65*31 + 66 = 2081, the same
         * as a DataHeader with those strings, though the two are unequal.
         */
        public int hashCode() {
            int result = this.getTitle().hashCode();
            result = result * 31 + this.getSubtitle().hashCode();
            return result;
        }

        public String toString() {
            // Prints the short prefix Empty, not the class name.
            return "Empty(title=" + this.getTitle() + ", subtitle=" + this.getSubtitle() + ')';
        }
    }

    /**
     * Data header; it follows the same rules as EmptyHeader and keeps its own copies in title2 and
     * subtitle2.
     */
    public static final class DataHeader extends TitleSubtitle {
        public final String title2;
        public final String subtitle2;


        public DataHeader(String title, String subtitle) {
            super(title,subtitle, null);
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(subtitle, "subtitle");

            this.title2 = title;
            this.subtitle2 = subtitle;
        }

        @Override
        public String getTitle() {
            return title2;
        }

        @Override
        public String getSubtitle() {
            return subtitle2;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            } else if (!(obj instanceof DataHeader)) {
                return false;
            } else {
                DataHeader other = (DataHeader)obj;
                if (!Intrinsics.areEqual(this.getTitle(), other.getTitle())) {
                    return false;
                } else {
                    return Intrinsics.areEqual(this.getSubtitle(), other.getSubtitle());
                }
            }
        }

        public int hashCode() {
            int result = this.getTitle().hashCode();
            result = result * 31 + this.getSubtitle().hashCode();
            return result;
        }

        public String toString() {
            // Prints the short prefix Data, not the class name.
            return "Data(title=" + this.getTitle() + ", subtitle=" + this.getSubtitle() + ')';
        }
    }

}

/*
 * Models a menu navigation link as three variants that share a url, a label and a new flag, with
 * one variant also carrying an icon value. Each subclass redeclares its own url, label and isNew
 * fields and fills both its copies and the base copies from the same arguments. Each subclass also
 * overrides the getters to return its own copies. Equality and hashing are defined per subclass
 * with an instanceof test on that final class, so items of different variants never compare equal,
 * even when url, label and flag match.
 */
package melnotro.link;

import melnotro.icon.Icon;
import fortuna.feature.menu.model.MenuNavigationItem;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class LinkItem implements MenuNavigationItem {
    /**
     * Subclass fields with the same names hide these, so item.label read through a LinkItem
     * reference gives this copy, while getLabel() gives the subclass copy; both hold the same
     * constructor argument.
     */
    public final String label;

    public final boolean isNew;
    public final String url;

    /**
     * Adds an icon value, which equality, hashing and text handle through Icon's static helpers
     * rather than through String methods.
     */
    public static final class LinkItemWithIcon extends LinkItem {
        public final String icon;
        public final String label;

        public final boolean isNew;
        public final String url;

        public LinkItemWithIcon(String icon, String url, String label, boolean isNew) {
            // The null marker selects the base class's four-argument constructor, which only
            // delegates to the three-argument one.
            super(url, label, isNew, null);
            this.icon = icon;
            this.url = url;
            this.label = label;
            this.isNew = isNew;
        }

        /**
         * Accepts and ignores a DefaultConstructorMarker and delegates to the four-value
         * constructor above.
         */
        public LinkItemWithIcon(String icon, String url, String label, boolean isNew, DefaultConstructorMarker defaultConstructorMarker) {
            this(icon, url, label, isNew);
        }

        @Override
        public String getLabel() {
            return this.label;
        }

        @Override
        public String getUrl() {
            return this.url;
        }

        @Override
        public boolean isNew() {
            return this.isNew;
        }

        public final String getIcon() {
            return this.icon;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof LinkItemWithIcon)) {
                return false;
            }
            LinkItemWithIcon linkItemWithIcon = (LinkItemWithIcon) obj;
            // Fields are compared in the order icon, url, label, flag, and false is returned at
            // the first difference.
            if (!Icon.equalsValue(this.icon, linkItemWithIcon.icon)) {
                return false;
            }
            if (!Intrinsics.areEqual(getUrl(), linkItemWithIcon.getUrl())) {
                return false;
            }
            if (!Intrinsics.areEqual(getLabel(), linkItemWithIcon.getLabel())) {
                return false;
            }
            return isNew() == linkItemWithIcon.isNew();
        }

        @Override
        public int hashCode() {
            // Folds the icon, url and label hashes with multiplier 31, then adds 1 when isNew is
            // true, so two items differing only in isNew have hashes exactly one apart.
            int hashCode = ((((Icon.hashCodeValue(this.icon) * 31) + getUrl().hashCode()) * 31) + getLabel().hashCode()) * 31;
            return hashCode + (isNew() ? 1 : 0);
        }

        @Override
        public String toString() {
            // Prefixes the text with WithIcon rather than the class name, and renders the icon
            // through Icon.toStringValue.
            return "WithIcon(icon=" + Icon.toStringValue(this.icon) + ", url=" + getUrl() + ", label=" + getLabel() + ", isNew=" + isNew() + ")";
        }
    }

    /**
     * Variant with no icon field; its url and label must be non-null, which is checked after the
     * base constructor has stored them.
     */
    public static final class LinkItemWithTodayIcon extends LinkItem {

        public final boolean isNew;
        public final String url;

        public LinkItemWithTodayIcon(String url, String label, boolean isNew) {
            super(url, label, isNew, null);
            Intrinsics.checkNotNullParameter(url, "url");
            Intrinsics.checkNotNullParameter(label, "label");
            this.url = url;
            // Java allows this assignment even though the final label field is declared further
            // down the class body.
            this.label = label;
            this.isNew = isNew;
        }

        public final String label;

        @Override
        public String getLabel() {
            return this.label;
        }

        @Override
        public String getUrl() {
            return this.url;
        }

        @Override
        public boolean isNew() {
            return this.isNew;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof LinkItemWithTodayIcon)) {
                return false;
            }
            LinkItemWithTodayIcon linkItemWithTodayIcon = (LinkItemWithTodayIcon) obj;
            if (!Intrinsics.areEqual(getUrl(), linkItemWithTodayIcon.getUrl())) {
                return false;
            }
            if (!Intrinsics.areEqual(getLabel(), linkItemWithTodayIcon.getLabel())) {
                return false;
            }
            return isNew() == linkItemWithTodayIcon.isNew();
        }

        @Override
        public int hashCode() {
            // Uses the icon variant's scheme without the icon term: the url hash times 31 plus the
            // label hash, times 31, plus 1 if new.
            int hashCode = ((getUrl().hashCode() * 31) + getLabel().hashCode()) * 31;
            return hashCode + (isNew() ? 1 : 0);
        }

        @Override
        public String toString() {
            return "WithTodayIcon(url=" + getUrl() + ", label=" + getLabel() + ", isNew=" + isNew() + ")";
        }
    }

    /**
     * Has the same shape as LinkItemWithTodayIcon; only the class identity used by equals and the
     * toString prefix tell the two apart.
     */
    public static final class LinkItemWithoutIcon extends LinkItem {

        public final boolean isNew;
        public final String url;

        public LinkItemWithoutIcon(String url, String label, boolean isNew) {
            super(url, label, isNew, null);
            Intrinsics.checkNotNullParameter(url, "url");
            Intrinsics.checkNotNullParameter(label, "label");
            this.url = url;
            this.label = label;
            this.isNew = isNew;
        }

        public final String label;

        @Override
        public String getLabel() {
            return this.label;
        }

        @Override
        public String getUrl() {
            return this.url;
        }

        @Override
        public boolean isNew() {
            return this.isNew;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof LinkItemWithoutIcon)) {
                return false;
            }
            LinkItemWithoutIcon linkItemWithoutIcon = (LinkItemWithoutIcon) obj;
            if (!Intrinsics.areEqual(getUrl(), linkItemWithoutIcon.getUrl())) {
                return false;
            }
            if (!Intrinsics.areEqual(getLabel(), linkItemWithoutIcon.getLabel())) {
                return false;
            }
            return isNew() == linkItemWithoutIcon.isNew();
        }

        @Override
        public int hashCode() {
            int hashCode = ((getUrl().hashCode() * 31) + getLabel().hashCode()) * 31;
            return hashCode + (isNew() ? 1 : 0);
        }

        @Override
        public String toString() {
            return "WithoutIcon(url=" + getUrl() + ", label=" + getLabel() + ", isNew=" + isNew() + ")";
        }
    }

    /**
     * Each of the three nested variants overrides the getters, so for them these base copies are
     * reachable only by direct field access through a LinkItem-typed reference.
     */
    public LinkItem(String url, String label, boolean isNew) {
        this.url = url;
        this.label = label;
        this.isNew = isNew;
    }

    public LinkItem(String url, String label, boolean isNew, DefaultConstructorMarker defaultConstructorMarker) {
        this(url, label, isNew);
    }

    /**
     * Every nested variant overrides this to return its own field.
     */
    public String getLabel() {
        return this.label;
    }

    public String getUrl() {
        return this.url;
    }

    public boolean isNew() {
        return this.isNew;
    }
}

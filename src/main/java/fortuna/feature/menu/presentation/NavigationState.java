/*
 * Immutable value describing a titled list of navigation entries with a visibility flag; each
 * NavigationItem pairs a LinkItem with an ItemIcon, a RibbonState and a label. ItemIcon has three
 * variants: Base64Icon holding a string, and the field-less DefaultIcon and NoIcon. Equality and
 * hashing cascade downward, so two states match only when title, flag and every item, with its
 * icon and ribbon, match in order. Nothing is mutated; copy and copy$default build new states,
 * taking unchanged values over from an existing one.
 */
package fortuna.feature.menu.presentation;

import melnotro.encoding.Base64Value;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import melnotro.link.LinkItem;
import kotlin.collections.CollectionsKt;

import java.util.List;

public final class NavigationState {
    /**
     * Held by reference as passed in; no copy is made, so a mutable list changed later also
     * changes equals and hashCode results.
     */
    public final List<NavigationItem> items;
    public final String title;
    public final boolean visible;

    /**
     * All four fields are required non-null, which lets hashCode call hashCode on each without
     * null checks.
     */
    public static final class NavigationItem {
        public final ItemIcon icon;
        public final String label;
        public final LinkItem model;
        public final RibbonState ribbonState;

        /**
         * The marker constructor only forwards to the no-argument one so the variants can call
         * super(null).
         */
        public static abstract class ItemIcon {
            public ItemIcon() {
            }

            public ItemIcon(DefaultConstructorMarker marker) {
                this();
            }

            /**
             * Unlike NavigationItem's fields, the string is not null-checked here; equality,
             * hashing and text form go through Base64Value helpers on the raw string.
             */
            public static final class Base64Icon extends ItemIcon {
                public final String base64;

                public Base64Icon(String base64, DefaultConstructorMarker marker) {
                    this(base64);
                }

                public Base64Icon(String base64) {
                    super(null);
                    this.base64 = base64;
                }

                public final String getBase64() {
                    return this.base64;
                }

                @Override
                public boolean equals(Object obj) {
                    if (this == obj) {
                        return true;
                    }
                    if (!(obj instanceof Base64Icon)) {
                        return false;
                    }
                    if (Base64Value.equalsImpl(this.base64, ((Base64Icon) obj).base64)) {
                        return true;
                    }
                    return false;
                }

                @Override
                public int hashCode() {
                    return Base64Value.hashCodeImpl(this.base64);
                }

                @Override
                public String toString() {
                    return "Base64(base64=" + Base64Value.toStringImpl(this.base64) + ")";
                }
            }

            /**
             * Keeps Object's identity equality, so a second instance from the public constructor
             * is not equal to INSTANCE and makes NavigationItem.equals return false for otherwise
             * equal items.
             */
            public static final class DefaultIcon extends ItemIcon {
                public static final DefaultIcon INSTANCE = new DefaultIcon();

                public DefaultIcon() {
                    super(null);
                }
            }

            /**
             * Same identity equality as DefaultIcon: only INSTANCE equals INSTANCE.
             */
            public static final class NoIcon extends ItemIcon {
                public static final NoIcon INSTANCE = new NoIcon();

                public NoIcon() {
                    super(null);
                }
            }
        }

        /**
         * Parameter order model, icon, ribbonState, label differs from the field order; each null
         * check names the parameter it rejects.
         */
        public NavigationItem(LinkItem linkItem, ItemIcon itemIcon, RibbonState ribbonState, String label) {
            Intrinsics.checkNotNullParameter(linkItem, "model");
            Intrinsics.checkNotNullParameter(itemIcon, "icon");
            Intrinsics.checkNotNullParameter(ribbonState, "ribbonState");
            Intrinsics.checkNotNullParameter(label, "label");
            this.model = linkItem;
            this.icon = itemIcon;
            this.ribbonState = ribbonState;
            this.label = label;
        }

        public final ItemIcon getIcon() {
            return this.icon;
        }

        public final String getLabel() {
            return this.label;
        }

        public final LinkItem getModel() {
            return this.model;
        }

        public final RibbonState getRibbonState() {
            return this.ribbonState;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof NavigationItem)) {
                return false;
            }
            NavigationItem navigationItem = (NavigationItem) obj;
            // Intrinsics.areEqual is a null-safe equals, so icons and ribbons are compared with
            // the variants' own equals.
            if (!Intrinsics.areEqual(this.model, navigationItem.model) || !Intrinsics.areEqual(this.icon, navigationItem.icon) || !Intrinsics.areEqual(this.ribbonState, navigationItem.ribbonState) || !Intrinsics.areEqual(this.label, navigationItem.label)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Fold order is model, icon, ribbonState, label, the same as equals; int overflow
            // wraps.
            return (((((this.model.hashCode() * 31) + this.icon.hashCode()) * 31) + this.ribbonState.hashCode()) * 31) + this.label.hashCode();
        }

        @Override
        public String toString() {
            return "Item(model=" + this.model + ", icon=" + this.icon + ", ribbonState=" + this.ribbonState + ", label=" + this.label + ")";
        }
    }

    // Bits 2 and 4 of the mask select the default visibility and item list
    public NavigationState(String title, boolean isVisible, List list, int i, DefaultConstructorMarker marker) {
        // Worked example: mask 6 gives visible false and an empty list whatever was passed, mask 0
        // keeps both arguments, and the title is always taken as passed.
        this(title, (i & 2) != 0 ? false : isVisible, (i & 4) != 0 ? CollectionsKt.emptyList() : list);
    }

    public NavigationState(String title, boolean isVisible, List<NavigationItem> items) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(items, "items");
        this.title = title;
        this.visible = isVisible;
        this.items = items;
    }

    public final List<NavigationItem> getItems() {
        return this.items;
    }

    public final String getTitle() {
        return this.title;
    }

    public final boolean isVisible() {
        return this.visible;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NavigationState)) {
            return false;
        }
        NavigationState navigationState = (NavigationState) obj;
        // Item lists are compared with List equality, element by element in order through
        // NavigationItem.equals.
        if (!Intrinsics.areEqual(this.title, navigationState.title) || this.visible != navigationState.visible || !Intrinsics.areEqual(this.items, navigationState.items)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // visible adds 1 or 0, so flipping only visibility moves the hash by 31.
        return (((this.title.hashCode() * 31) + (this.visible ? 1 : 0)) * 31) + this.items.hashCode();
    }

    @Override
    public String toString() {
        return "NavigationState(title=" + this.title + ", isVisible=" + this.visible + ", items=" + this.items + ")";
    }

    /**
     * Returns a new instance each time, even when every argument equals the current value.
     */
    public final NavigationState copy(String title, boolean isVisible, List<NavigationItem> items) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(items, "items");
        return new NavigationState(title, isVisible, items);
    }

    // Bits of the mask select which values are taken over from the given state
    public static NavigationState copy$default(NavigationState navigationState, String title, boolean isVisible, List list, int i, Object obj) {
        // Worked example: mask 5 takes title and items from navigationState and keeps the passed
        // isVisible; mask 7 yields a state equal to navigationState.
        if ((i & 1) != 0) {
            title = navigationState.title;
        }
        if ((i & 2) != 0) {
            isVisible = navigationState.visible;
        }
        if ((i & 4) != 0) {
            list = navigationState.items;
        }
        return navigationState.copy(title, isVisible, list);
    }
}

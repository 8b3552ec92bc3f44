/*
 * Immutable value holding a type, a name and a badge count, built from an overview page whose
 * event count becomes the badge. Outside code creates instances through Factory.fromOverviewPage
 * or its static wrapper, because the three-argument constructor is private and the public one
 * needs an extra marker argument. equals and hashCode both use all three fields, and a null type
 * or name is equal only to null.
 */
package app.live.overview;

import cz.pelvalin.fortuna.model.live.overview.FentaLioBase;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class OverviewGroup {
    public static final int $stable = 0;
    public static final Factory Companion = new Factory(null);
    private final int badge;
    private final String name;
    private final String type;

    /**
     * Used by Factory; the marker argument is ignored and the call only forwards to the private
     * constructor.
     */
    public OverviewGroup(String type, String name, int badge, DefaultConstructorMarker defaultConstructorMarker) {
        this(type, name, badge);
    }

    private OverviewGroup(String type, String name, int badge) {
        this.type = type;
        this.name = name;
        this.badge = badge;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OverviewGroup)) {
            return false;
        }
        OverviewGroup overviewGroup = (OverviewGroup) obj;
        if (this.badge != overviewGroup.badge) {
            return false;
        }
        String type = this.type;
        String otherType = overviewGroup.type;
        if (type != null ? !Intrinsics.areEqual(type, otherType) : otherType != null) {
            return false;
        }
        String name = this.name;
        String otherName = overviewGroup.name;
        return name != null ? Intrinsics.areEqual(name, otherName) : otherName == null;
    }

    /**
     * Static form of Companion.fromOverviewPage, for callers that name the class.
     */
    public static OverviewGroup fromOverviewPage(FentaLioBase page) {
        return Companion.fromOverviewPage(page);
    }

    public final int getBadge() {
        return this.badge;
    }

    public final String getName() {
        return this.name;
    }

    public final String getType() {
        return this.type;
    }

    public int hashCode() {
        String type = this.type;
        int i = 0;
        // The hash is typeHash*961 + badge + nameHash, with a null string counting as 0; for
        // example, null type, badge 3 and null name give 3. Equal groups always share a hash,
        // because every input here is also compared in equals.
        int hashCode = (type != null ? type.hashCode() : 0) * 961 + this.badge;
        String name = this.name;
        if (name != null) {
            i = name.hashCode();
        }
        return hashCode + i;
    }

    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final OverviewGroup fromOverviewPage(FentaLioBase page) {
            // Throws on a null page before any getter is read.
            Intrinsics.checkNotNullParameter(page, "page");
            return new OverviewGroup(page.getType(), page.getName(), page.getEventsCount(), null);
        }
    }
}

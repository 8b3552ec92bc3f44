/*
 * Value object naming one row of the flattened expandable list. It holds a type
 * (ExpandableGroupList uses 1 for a header and 2 for a child), a group index, and a child index
 * that is -1 for headers. equals and hashCode use all three fields. Companion.create builds an
 * instance through the mask constructor and then sets each field.
 */
package melnotro.esports;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ExpandableListItem {
    /**
     * Every field is mutable through setters, and changing one changes hashCode, so an item used
     * as a hash key must not change.
     */
    public int type;
    public int groupPos;
    public int childPos;

    public static final Companion companion = new Companion(null);

    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final ExpandableListItem create(int type, int groupPos, int childPos) {
            // Mask 7 sets all three bits, so the item starts as (-1, -1, -1) before the setters
            // overwrite each field.
            ExpandableListItem expandableListItem = new ExpandableListItem(0, 0, 0, 7, null);
            expandableListItem.setType(type);
            expandableListItem.setGroupPos(groupPos);
            expandableListItem.setChildPos(childPos);
            return expandableListItem;
        }
    }

    public ExpandableListItem(int type, int groupPos, int childPos) {
        this.type = type;
        this.groupPos = groupPos;
        this.childPos = childPos;
    }

    // bits of mask select which values fall back to -1
    public ExpandableListItem(int type, int groupPos, int childPos, int mask, DefaultConstructorMarker marker) {
        // For example, mask 5 (bits 1 and 4) gives (-1, groupPos, -1).
        this((mask & 1) != 0 ? -1 : type, (mask & 2) != 0 ? -1 : groupPos, (mask & 4) != 0 ? -1 : childPos);
    }

    /**
     * Builds an item whose three fields are all -1.
     */
    public ExpandableListItem() {
        this(0, 0, 0, 7, null);
    }

    public final int getChildPos() {
        return this.childPos;
    }

    public final int getGroupPos() {
        return this.groupPos;
    }

    public final int getType() {
        return this.type;
    }

    public final void setChildPos(int childPos) {
        this.childPos = childPos;
    }

    public final void setGroupPos(int groupPos) {
        this.groupPos = groupPos;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExpandableListItem)) {
            return false;
        }
        ExpandableListItem expandableListItem = (ExpandableListItem) obj;
        return this.type == expandableListItem.type && this.groupPos == expandableListItem.groupPos && this.childPos == expandableListItem.childPos;
    }

    public final void setType(int type) {
        this.type = type;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Combines the fields in order with multiplier 31, matching equals. For example, (2, 1, 0)
        // hashes to (2*31+1)*31 = 1953.
        return (((this.type * 31) + this.groupPos) * 31) + this.childPos;
    }

    @Override // java.lang.Object
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ExpandableListItem(type=");
        sb.append(this.type);
        sb.append(", groupPos=");
        sb.append(this.groupPos);
        sb.append(", childPos=");
        sb.append(this.childPos);
        sb.append(")");
        return sb.toString();
    }
}

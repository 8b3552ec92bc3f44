package melnotro.snapper

/**
 * Represents an item inside a scrollable layout. The information provided here
 * is used in the calculation to find the correct offset to snap to. See [SnapperLayoutInfo.calculateSnapOffset]
 */
abstract class SnapperLayoutItemInfo {
    /**
     * An index which represents where this item is located, i.e. its index inside the layout
     */
    abstract val index: Int

    /**
     * The offset of the item
     */
    abstract val offset: Int

    /**
     * The size of the item
     */
    abstract val size: Int

    /**
     * Subclasses without their own toString, such as the lazy-list wrapper, print index, offset
     * and size through this.
     */
    override fun toString(): String = "SnapperLayoutItemInfo(index=$index, offset=$offset, size=$size)"
}

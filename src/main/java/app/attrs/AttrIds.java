package app.attrs;

/**
 * The styleable attribute arrays the custom views read with obtainStyledAttributes, read by index. The attribute
 * names behind each index are not in the tree and no layout in it sets them, so each array holds one empty slot per
 * index its reader uses and every read returns the reader's default.
 */
public final class AttrIds {
    private AttrIds() {
    }

    public static final int[] statisticsResultIcon = new int[2];
    public static final int[] MaskedLinearLayout = new int[1];
    public static final int[] AutoFlipViewPager = new int[7];
    public static final int[] oddButtonBar = new int[5];
    public static final int[] oddsButtonMatrixStyle = new int[17];
}

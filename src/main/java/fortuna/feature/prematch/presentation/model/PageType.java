/*
 * Six constants, each with an integer view type code equal to its position in declaration order,
 * from 0 for MARKETS to 5 for STAKE_SPLIT, plus a lookup from code back to constant.
 */
package fortuna.feature.prematch.presentation.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum PageType {
    MARKETS(0),
    GENERIC_STATS(1),
    UFC_STATS(2),
    ANALYSIS(3),
    BET_BUILDER(4),
    STAKE_SPLIT(5);
    
    public static final PageTypeLookup Companion = new PageTypeLookup(null);
    private final int viewTypeCode;

    public static final class PageTypeLookup {
        public PageTypeLookup() {
        }

        /**
         * Linear scan of values() returning the first match; for example 4 gives BET_BUILDER,
         * while 6 or -1 find nothing and return null, which callers must handle.
         */
        public final PageType findByViewTypeCode(int i) {
            PageType[] values = PageType.values();
            int length = values.length;
            for (int i2 = 0; i2 < length; i2++) {
                PageType pageType = values[i2];
                if (pageType.getViewTypeCode() == i) {
                    return pageType;
                }
            }
            return null;
        }

        public PageTypeLookup(DefaultConstructorMarker marker) {
            this();
        }
    }

    private PageType(int viewTypeCode) {
        this.viewTypeCode = viewTypeCode;
    }

    /** The page type of a view type code, or null (the Kotlin callers' companion call). */
    public static PageType fromViewTypeCode(int viewTypeCode) {
        return Companion.findByViewTypeCode(viewTypeCode);
    }

    public final int getViewTypeCode() {
        return this.viewTypeCode;
    }
}

/*
 * Tab screen styling values (two heights, colours, an elevation and a show-tabs flag) sit behind
 * the TabScreenDefaults interface. Factory.create runs inside composition with a Composer. It
 * fills each argument whose bit is set in defaultMask with a default, some read from colour
 * resources through that Composer, and returns a TabScreenDefaultsImpl value object. The impl also
 * keeps a selected text colour that the interface has no getter for. Its equals, hashCode and
 * toString run over all eight fields in constructor order.
 */
package fortuna.core.compose.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.unit.Dp;

public interface TabScreenDefaults {
    /**
     * Gives callers the single Factory instance through the interface type.
     */
    public static final Factory factory = Factory.INSTANCE;

    long getBackgroundColor();

    float getHeight();

    long getIndicatorColor();

    float getIndicatorHeight();

    float getTabElevation();

    long getTextColor();

    boolean isForceShowTabs();

    public static final class Factory {
        public static final Factory INSTANCE = new Factory();

        /**
         * The composer must belong to the calling composition, since this method opens and closes
         * its own replaceable group on it and reads colour resources through it; changed is only
         * handed on to the trace event.
         */
        public final TabScreenDefaults create(float height, float indicatorHeight, long backgroundColor, long indicatorColor, long textColor, long selectedTextColor, boolean forceShowTabs, float tabElevation, Composer composer, int changed, int defaultMask) {
            // Opened before any resource read so those reads belong to this group;
            // endReplaceableGroup closes it just before return, and returning between the two
            // would leave the group unbalanced.
            composer.startReplaceableGroup(59283061);
            boolean showTabs;
            // Each set bit of defaultMask makes the matching parameter take its default value
            float resolvedHeight = (defaultMask & 1) != 0 ? Dp.t(44) : height;
            // With defaultMask 5, bits 1 and 4 are set, so height and backgroundColor take
            // defaults while indicatorHeight, bit 2, keeps the passed value.
            float resolvedIndicatorHeight = (defaultMask & 2) != 0 ? Dp.t(3) : indicatorHeight;
            long resolvedBackgroundColor = (defaultMask & 4) != 0 ? melnotro.rt.d.a.a(composer, 6).c() : backgroundColor;
            long resolvedIndicatorColor = (defaultMask & 8) != 0 ? androidx.compose.ui.res.ColorResources_androidKt.colorResource(melnotro.qt.a_2.a, composer, 0) : indicatorColor;
            long resolvedTextColor = (defaultMask & 16) != 0 ? androidx.compose.ui.res.ColorResources_androidKt.colorResource(melnotro.qt.a_2.b, composer, 0) : textColor;
            // The selected text default reads the same resource as the indicator colour default,
            // melnotro.qt.a_2.a, while plain text reads melnotro.qt.a_2.b.
            long resolvedSelectedTextColor = (defaultMask & 32) != 0 ? androidx.compose.ui.res.ColorResources_androidKt.colorResource(melnotro.qt.a_2.a, composer, 0) : selectedTextColor;
            // Bit 64 forces true, so a passed false takes effect only when this bit is clear.
            if ((defaultMask & 64) != 0) {
                showTabs = true;
            } else {
                showTabs = forceShowTabs;
            }
            float resolvedTabElevation = (defaultMask & 128) != 0 ? Dp.t(0) : tabElevation;
            // Start and end are each guarded by the same isTraceInProgress check and use the same
            // key as the replaceable group.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(59283061, changed, -1, "fortuna.core.compose.ui.TabScreenDefaults.Factory.default (OldTabScreen.kt:273)");
            }
            // Arguments follow the constructor's order, height then backgroundColor then
            // indicatorHeight, not the order of create's parameters; the trailing null fills the
            // DefaultConstructorMarker slot.
            TabScreenDefaultsImpl tabScreenDefaultsImpl = new TabScreenDefaultsImpl(resolvedHeight, resolvedBackgroundColor, resolvedIndicatorHeight, resolvedIndicatorColor, resolvedTextColor, resolvedSelectedTextColor, showTabs, resolvedTabElevation, null);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            composer.endReplaceableGroup();
            return tabScreenDefaultsImpl;
        }
    }

    public static final class TabScreenDefaultsImpl implements TabScreenDefaults {
        public final long backgroundColor;
        public final float height;
        public final long indicatorColor;
        public final float indicatorHeight;
        public final boolean isForceShowTabs;
        /**
         * Stored and compared like the other fields, but TabScreenDefaults declares no getter for
         * it, so code holding the interface type cannot read it without a cast to
         * TabScreenDefaultsImpl.
         */
        public final long selectedTextColor;
        public final float tabElevation;
        public final long textColor;

        public long getBackgroundColor() {
            return this.backgroundColor;
        }

        public float getHeight() {
            return this.height;
        }

        public long getIndicatorColor() {
            return this.indicatorColor;
        }

        public float getIndicatorHeight() {
            return this.indicatorHeight;
        }

        public long getSelectedTextColor() {
            return this.selectedTextColor;
        }

        public float getTabElevation() {
            return this.tabElevation;
        }

        public long getTextColor() {
            return this.textColor;
        }

        public boolean isForceShowTabs() {
            return this.isForceShowTabs;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof TabScreenDefaultsImpl)) {
                return false;
            }
            TabScreenDefaultsImpl tabScreenDefaultsImpl = (TabScreenDefaultsImpl) other;
            // Dimensions compare via Dp.v and colours via Color.o, following the field order of the
            // main constructor.
            if (!Dp.v(getHeight(), tabScreenDefaultsImpl.getHeight())) {
                return false;
            }
            if (!Color.o(getBackgroundColor(), tabScreenDefaultsImpl.getBackgroundColor())) {
                return false;
            }
            if (!Dp.v(getIndicatorHeight(), tabScreenDefaultsImpl.getIndicatorHeight())) {
                return false;
            }
            if (!Color.o(getIndicatorColor(), tabScreenDefaultsImpl.getIndicatorColor())) {
                return false;
            }
            if (!Color.o(getTextColor(), tabScreenDefaultsImpl.getTextColor())) {
                return false;
            }
            if (!Color.o(getSelectedTextColor(), tabScreenDefaultsImpl.getSelectedTextColor())) {
                return false;
            }
            if (isForceShowTabs() != tabScreenDefaultsImpl.isForceShowTabs()) {
                return false;
            }
            if (!Dp.v(getTabElevation(), tabScreenDefaultsImpl.getTabElevation())) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            // Fields fold in by multiplying by 31 in constructor order, the same order equals
            // compares them, with forceShowTabs adding 1 or 0.
            int w = ((((((((((Dp.w(getHeight()) * 31) + Color.u(getBackgroundColor())) * 31) + Dp.w(getIndicatorHeight())) * 31) + Color.u(getIndicatorColor())) * 31) + Color.u(getTextColor())) * 31) + Color.u(getSelectedTextColor())) * 31;
            int forceShowTabs = isForceShowTabs() ? 1 : 0;
            return ((w + forceShowTabs) * 31) + Dp.w(getTabElevation());
        }

        public String toString() {
            return "TabScreenDefaultsImpl(height=" + Dp.x(getHeight()) + ", backgroundColor=" + Color.v(getBackgroundColor()) + ", indicatorHeight=" + Dp.x(getIndicatorHeight()) + ", indicatorColor=" + Color.v(getIndicatorColor()) + ", textColor=" + Color.v(getTextColor()) + ", selectedTextColor=" + Color.v(getSelectedTextColor()) + ", forceShowTabs=" + isForceShowTabs() + ", tabElevation=" + Dp.x(getTabElevation()) + ")";
        }

        public TabScreenDefaultsImpl(float height, long backgroundColor, float indicatorHeight, long indicatorColor, long textColor, long selectedTextColor, boolean isForceShowTabs, float tabElevation) {
            this.height = height;
            this.backgroundColor = backgroundColor;
            this.indicatorHeight = indicatorHeight;
            this.indicatorColor = indicatorColor;
            this.textColor = textColor;
            this.selectedTextColor = selectedTextColor;
            this.isForceShowTabs = isForceShowTabs;
            this.tabElevation = tabElevation;
        }

        /**
         * create calls this form with a trailing null; the marker is ignored and all eight values
         * go to the main constructor.
         */
        public TabScreenDefaultsImpl(float height, long backgroundColor, float indicatorHeight, long indicatorColor, long textColor, long selectedTextColor, boolean isForceShowTabs, float tabElevation, kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this(height, backgroundColor, indicatorHeight, indicatorColor, textColor, selectedTextColor, isForceShowTabs, tabElevation);
        }
    }
}

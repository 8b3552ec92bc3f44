/*
 * Two-variant state: RibbonHidden, a field-less singleton, and RibbonVisible, which carries
 * required non-null text. RibbonHidden keeps Object's identity equality, so only its INSTANCE
 * equals itself, while RibbonVisible values with equal text are equal and share the text's hash.
 */
package fortuna.feature.menu.presentation;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class RibbonState {
    public RibbonState() {
    }

    /**
     * Forwards to the no-argument constructor so the variants can call super(null).
     */
    public RibbonState(DefaultConstructorMarker marker) {
        this();
    }

    public static final class RibbonHidden extends RibbonState {
        public static final RibbonHidden INSTANCE = new RibbonHidden();

        public RibbonHidden() {
            super(null);
        }
    }

    public static final class RibbonVisible extends RibbonState {
        public final String text;

        public RibbonVisible(String text) {
            super(null);
            Intrinsics.checkNotNullParameter(text, "text");
            this.text = text;
        }

        public final String getText() {
            return this.text;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof RibbonVisible)) {
                return false;
            }
            // Text alone decides equality; no other state exists in this variant.
            if (!Intrinsics.areEqual(this.text, ((RibbonVisible) obj).text)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return this.text.hashCode();
        }

        @Override
        public String toString() {
            return "Visible(text=" + this.text + ")";
        }
    }
}

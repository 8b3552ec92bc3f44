/*
 * Holds the display state of one leg as an immutable value object, with nested value types for its
 * odds, info captions, market-part captions, mode and group control. Equality and hash cover every
 * field, callbacks included, so a state rebuilt with fresh callback objects is unequal to the old
 * one unless those callbacks compare equal. The static helpers at the end only forward to the
 * nested constructors and offer a second set of names for the same types. LegMode and
 * DropDownState each have exactly two implementations, defined here.
 */
package fortuna.core.jalvedor.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import java.util.List;

/**
 * Immutable view state for one jalvedor leg. Every reference field except dropDownState must be
 * non-null, because hashCode dereferences them without a guard.
 */
public final class JalvedorLegState {

    /**
     * Set from the constructor's id parameter; toString and the null-check message still use the
     * name id.
     */
    public final String legId;
    public final String startTime;
    public final Odds odds;
    /**
     * A plain int, compared with != in equals and added unchanged into the hash.
     */
    public final int sportIcon;
    public final String label;
    /**
     * Both caption lists are stored as passed, not copied, so mutating them later changes what
     * equals and hashCode see; list equality is element-wise and order-sensitive.
     */
    public final List<Caption> captions;
    public final List<PellaDexCaption> pellaDexCaptions;
    public final LegMode mode;
    /**
     * The only nullable reference field; null means the leg has no group control, and it hashes as
     * 0.
     */
    public final DropDownState dropDownState;
    /**
     * Compared through equals like every other field, so it takes part in state equality.
     */
    public final Function0<Unit> onCloseClick;

    public JalvedorLegState(
            String id,
            String startTime,
            Odds odds,
            int sportIcon,
            String label,
            List<Caption> captions,
            List<PellaDexCaption> pellaDexCaptions,
            LegMode mode,
            DropDownState dropDownState,
            Function0<Unit> onCloseClick
    ) {
        // Each required argument fails here with its parameter name before any field is assigned;
        // dropDownState is not checked.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(startTime, "startTime");
        Intrinsics.checkNotNullParameter(odds, "odds");
        Intrinsics.checkNotNullParameter(label, "label");
        Intrinsics.checkNotNullParameter(captions, "captions");
        Intrinsics.checkNotNullParameter(pellaDexCaptions, "pellaDexCaptions");
        Intrinsics.checkNotNullParameter(mode, "mode");
        Intrinsics.checkNotNullParameter(onCloseClick, "onCloseClick");
        this.legId = id;
        this.startTime = startTime;
        this.odds = odds;
        this.sportIcon = sportIcon;
        this.label = label;
        this.captions = captions;
        this.pellaDexCaptions = pellaDexCaptions;
        this.mode = mode;
        this.dropDownState = dropDownState;
        this.onCloseClick = onCloseClick;
    }

    public final List<PellaDexCaption> getPellaDexCaptions() {
        return pellaDexCaptions;
    }

    public final List<Caption> getCaptions() {
        return captions;
    }

    public final DropDownState getDropDownState() {
        return dropDownState;
    }

    public final String getLegId() {
        return legId;
    }

    public final String getLabel() {
        return label;
    }

    /**
     * Compares fields in declaration order and returns false at the first difference; areEqual
     * treats two null dropDownState values as equal.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof JalvedorLegState)) {
            return false;
        } else {
            JalvedorLegState other = (JalvedorLegState)obj;
            if (!Intrinsics.areEqual(this.legId, other.legId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.startTime, other.startTime)) {
                return false;
            } else if (!Intrinsics.areEqual(this.odds, other.odds)) {
                return false;
            } else if (this.sportIcon != other.sportIcon) {
                return false;
            } else if (!Intrinsics.areEqual(this.label, other.label)) {
                return false;
            } else if (!Intrinsics.areEqual(this.captions, other.captions)) {
                return false;
            } else if (!Intrinsics.areEqual(this.pellaDexCaptions, other.pellaDexCaptions)) {
                // mode goes through areEqual: Live compares by caption, while Default has no
                // equals and matches only the same instance.
                return false;
            } else if (!Intrinsics.areEqual(this.mode, other.mode)) {
                return false;
            } else if (!Intrinsics.areEqual(this.dropDownState, other.dropDownState)) {
                return false;
            } else {
                // Callback equality is checked last, so two states that differ only in their close
                // callback are unequal.
                return Intrinsics.areEqual(this.onCloseClick, other.onCloseClick);
            }
        }
    }

    public final LegMode getMode() {
        return this.mode;
    }

    public final Odds getOdds() {
        return this.odds;
    }

    public final Function0<Unit> getOnCloseClick() {
        return this.onCloseClick;
    }

    /**
     * Uses the standard 31-multiplier fold over the same fields as equals, with int overflow
     * wrapping silently, so equal states get equal hashes. The enum and Default parts use identity
     * hashes, so the value may differ between runs.
     */
    public int hashCode() {
        int result = this.legId.hashCode();
        result = result * 31 + this.startTime.hashCode();
        result = result * 31 + this.odds.hashCode();
        // The int is added as it is; for example, sportIcon 5 adds 5 before the next multiply.
        result = result * 31 + this.sportIcon;
        result = result * 31 + this.label.hashCode();
        result = result * 31 + this.captions.hashCode();
        result = result * 31 + this.pellaDexCaptions.hashCode();
        result = result * 31 + this.mode.hashCode();
        // A null group control contributes 0, which matches equals treating two nulls as equal.
        result = result * 31 + (this.dropDownState == null ? 0 : this.dropDownState.hashCode());
        result = result * 31 + this.onCloseClick.hashCode();

        return result;
    }

    public final int getSportIcon() {
        return this.sportIcon;
    }

    public final String getStartTime() {
        return this.startTime;
    }

    public String toString() {
        return "JalvedorLegState(id=" + this.legId + ", startTime=" + this.startTime + ", odds=" + this.odds + ", sportIcon=" + this.sportIcon + ", label=" + this.label + ", captions=" + this.captions + ", pellaDexCaptions=" + this.pellaDexCaptions + ", mode=" + this.mode + ", dropDownState=" + this.dropDownState + ", onCloseClick=" + this.onCloseClick + ')';
    }

    /**
     * The group control of a leg: either a Fix toggle with text and selection, or a Dropdown with
     * a title. Both are value classes whose equality includes their callback.
     */
    public interface DropDownState {

        /**
         * Toggle-style control; isSelected is a plain flag, and only text and onClick are
         * null-checked.
         */
        public static final class Fix implements DropDownState {

            public final String text;
            public final boolean isSelected;
            public final kotlin.jvm.functions.Function0<Unit> onClick;

            public Fix(String text, boolean isSelected, kotlin.jvm.functions.Function0<Unit> onClick) {
                Intrinsics.checkNotNullParameter(text, "text");
                Intrinsics.checkNotNullParameter(onClick, "onClick");
                this.text = text;
                this.isSelected = isSelected;
                this.onClick = onClick;
            }

            public final kotlin.jvm.functions.Function0<Unit> getOnClick() {
                return onClick;
            }

            public final String getText() {
                return this.text;
            }

            public final boolean isSelected() {
                return this.isSelected;
            }

            /**
             * Compares text, then the flag, then the callback, and returns false at the first
             * difference.
             */
            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                } else if (!(obj instanceof Fix)) {
                    return false;
                } else {
                    Fix other = (Fix)obj;
                    if (!Intrinsics.areEqual(this.text, other.text)) {
                        return false;
                    } else if (this.isSelected != other.isSelected) {
                        return false;
                    } else {
                        return Intrinsics.areEqual(this.onClick, other.onClick);
                    }
                }
            }

            /**
             * Computes (text*31 + selected)*31 + onClick; for example, text "A" (65) with
             * isSelected true gives (2015 + 1)*31 = 62496 plus the callback's hash.
             */
            public int hashCode() {
                int textHash = this.text.hashCode() * 31;
                int selectedHash = isSelected ? 1 : 0;
                int result = textHash + selectedHash;
                result = result * 31;
                return result + onClick.hashCode();
            }

            public String toString() {
                return "Fix(text=" + this.text + ", isSelected=" + this.isSelected + ", onClick=" + this.onClick + ')';
            }
        }

        /**
         * Control that opens a dropdown; the title and the callback are both required.
         */
        public static final class Dropdown implements DropDownState {

            public final String title;
            public final Function0<Unit> onDropdownClicked;

            public Dropdown(String title, Function0<Unit> onDropdownClicked) {
                Intrinsics.checkNotNullParameter(title, "title");
                Intrinsics.checkNotNullParameter(onDropdownClicked, "onDropdownClicked");
                this.title = title;
                this.onDropdownClicked = onDropdownClicked;
            }

            public final Function0<Unit> getOnDropdownClicked() {
                return onDropdownClicked;
            }

            public final String getTitle() {
                return title;
            }

            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                } else if (!(obj instanceof Dropdown)) {
                    return false;
                } else {
                    Dropdown other = (Dropdown)obj;
                    if (!Intrinsics.areEqual(title, other.title)) return false;
                    else if (!Intrinsics.areEqual(onDropdownClicked, other.onDropdownClicked)) {
                        return false;
                    } else {
                        return true;
                    }
                }
            }

            /**
             * Computes title*31 + callback hash; for example, title "A" gives 2015 plus the
             * callback's hash.
             */
            public int hashCode() {
                int result = title.hashCode();
                result = result * 31 + onDropdownClicked.hashCode();
                return result;
            }

            public String toString() {
                return "Dropdown(title=" + title + ", onDropdownClicked=" + onDropdownClicked + ')';
            }
        }
    }

    /**
     * Mode of a leg: the shared Default object when there is no tag, or Live with a caption.
     */
    public interface LegMode {

        /**
         * Stateless and without equals, so it compares by identity; always use INSTANCE (also
         * exposed as Tag.None) so that equal legs stay equal.
         */
        public static final class Default implements LegMode {

            public static final Default INSTANCE = new Default();
        }

        /**
         * Live mode; its equality and hash depend only on the caption text.
         */
        public static final class Live implements LegMode {

            public final String caption;

            public Live(String caption) {
                Intrinsics.checkNotNullParameter(caption, "caption");
                this.caption = caption;
            }

            public final String getCaption() {
                return this.caption;
            }

            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                } else if (!(obj instanceof Live)) {
                    return false;
                } else {
                    Live other = (Live)obj;
                    if (!Intrinsics.areEqual(this.caption, other.caption)) {
                        return false;
                    } else {
                        return true;
                    }
                }
            }

            public int hashCode() {
                return this.caption.hashCode();
            }

            public String toString() {
                return "Live(caption=" + this.caption + ')';
            }
        }
    }

    /**
     * Odds held as display text together with the direction of its last change; the text is stored
     * as a string only.
     */
    public static final class Odds {
        public final String text;
        public final OddsAnimation animation;

        public Odds(String text, OddsAnimation animation) {
            Intrinsics.checkNotNullParameter(text, "text");
            Intrinsics.checkNotNullParameter(animation, "animation");
            this.text = text;
            this.animation = animation;
        }

        public final OddsAnimation getAnimation() {
            return this.animation;
        }

        public final String getText() {
            return this.text;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            } else if (!(obj instanceof Odds)) {
                return false;
            } else {
                Odds other = (Odds)obj;
                if (!Intrinsics.areEqual(this.text, other.text)) {
                    return false;
                } else {
                    // Enum values compare by identity, which is the same as equals for enum
                    // constants.
                    return this.animation == other.animation;
                }
            }
        }

        /**
         * Adds text*31 to the enum's identity hash, so an Odds hash may differ between runs even
         * for equal values.
         */
        public int hashCode() {
            int result = this.text.hashCode();
            result = result * 31 + this.animation.hashCode();
            return result;
        }

        public String toString() {
            return "Odds(text=" + this.text + ", animation=" + this.animation + ')';
        }
    }

    /**
     * Info line with an optional icon; icon may be null, but text may not.
     */
    public static final class Caption {

        /**
         * Boxed so that null can mean the line has no icon.
         */
        public final Integer icon;

        public final String text;

        public Caption(Integer icon, String text) {
            Intrinsics.checkNotNullParameter(text, "text");

            this.icon = icon;
            this.text = text;
        }

        public final Integer getIcon() {
            return this.icon;
        }

        public final String getText() {
            return this.text;
        }

        /**
         * The icon goes through areEqual, so two null icons are equal and a null never equals a
         * set icon.
         */
        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            } else if (!(obj instanceof Caption)) {
                return false;
            } else {
                Caption other = (Caption)obj;
                if (!Intrinsics.areEqual(this.icon, other.icon)) {
                    return false;
                } else {
                    return Intrinsics.areEqual(this.text, other.text);
                }
            }
        }

        @Override
        public int hashCode() {
            // A null icon counts as 0; for example, icon null with text "A" gives 65, and icon 7
            // with text "A" gives 7*31 + 65 = 282.
            int result = this.icon == null ? 0 : this.icon.hashCode();
            result = result * 31 + this.text.hashCode();
            return result;
        }

        @Override
        public String toString() {
            return "Caption(icon=" + this.icon + ", text=" + this.text + ')';
        }
    }

    /**
     * Market-part caption holding one required text; its equality and hash are those of the text.
     */
    public static final class PellaDexCaption {
        public final String text;

        public PellaDexCaption(String text) {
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
            } else if (!(obj instanceof PellaDexCaption)) {
                return false;
            } else {
                PellaDexCaption other = (PellaDexCaption)obj;
                if (!Intrinsics.areEqual(this.text, other.text)) {
                    return false;
                } else {
                    return true;
                }
            }
        }

        /**
         * Same as the text's hash; for example, "A" gives 65.
         */
        @Override
        public int hashCode() {
            return this.text.hashCode();
        }

        @Override
        public String toString() {
            return "PellaDexCaption(text=" + this.text + ')';
        }
    }

    /**
     * Three-way change marker that Odds compares with ==.
     */
    public enum OddsAnimation {
        INCREASED,
        DECREASED,
        NONE
    }
    /**
     * The names that the state mapper builds the leg with: an info line is a [Caption], a market
     * part a [PellaDexCaption], a tag the [LegMode] and a group the [DropDownState].
     */
    public static Caption Info(Integer icon, String text) {
        // Forwards to the Caption constructor, so the same non-null rule for text applies.
        return new Caption(icon, text);
    }

    public static PellaDexCaption MarketPart(String text) {
        // Forwards to the PellaDexCaption constructor; text must be non-null.
        return new PellaDexCaption(text);
    }

    /** The leg's tag: live with its caption, or none (the default mode). */
    public static final class Tag {
        /**
         * The same shared object as LegMode.Default.INSTANCE, so legs built with it stay equal by
         * identity.
         */
        public static final LegMode None = LegMode.Default.INSTANCE;

        /**
         * Private constructor; Tag only groups static members.
         */
        private Tag() {
        }

        public static LegMode Live(String caption) {
            // Builds a new Live on each call; two results with the same caption are equal.
            return new LegMode.Live(caption);
        }
    }

    /** The leg's group control: a fix toggle or a dropdown. */
    public static final class Group {
        /**
         * Private constructor; Group only groups static factories.
         */
        private Group() {
        }

        public static DropDownState Fix(String text, boolean isSelected, Function0<Unit> onClick) {
            // Forwards to DropDownState.Fix; text and onClick must be non-null.
            return new DropDownState.Fix(text, isSelected, onClick);
        }

        public static DropDownState Dropdown(String title, Function0<Unit> onDropdownClicked) {
            // Forwards to DropDownState.Dropdown; both arguments must be non-null.
            return new DropDownState.Dropdown(title, onDropdownClicked);
        }
    }
}

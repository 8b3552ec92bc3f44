/*
 * Defines the actions passed to the jalvedor UI as a fixed set of classes behind one interface.
 * Data carries a bonus item and Show carries a button state, and each compares by its single
 * field. Expand, Refresh, Hide and Reset carry nothing and are used through shared INSTANCE
 * objects.
 */
package fortuna.core.jalvedor.ui;

import fortuna.core.compose.ui.ods.ButtonState;

import kotlin.jvm.internal.Intrinsics;

public interface JalvedorAction {
    /**
     * Wraps a non-null bonus item; equality and hash defer entirely to that item, so its callbacks
     * count too.
     */
    final class Data implements JalvedorAction {
        public final BonusItem actionType;

        public Data(BonusItem actionType) {
            Intrinsics.checkNotNullParameter(actionType, "actionType");
            this.actionType = actionType;
        }

        public final BonusItem getActionType() {
            return actionType;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            } else if (!(obj instanceof Data)) {
                return false;
            } else {
                Data other = (Data) obj;
                if (!Intrinsics.areEqual(actionType, other.actionType)) {
                    return false;
                } else {
                    return true;
                }
            }
        }

        @Override
        public int hashCode() {
            return actionType.hashCode();
        }

        @Override
        public String toString() {
            return "Data(actionType=" + actionType + ')';
        }
    }

    /**
     * Wraps a non-null button state; equals and hashCode defer to that state's own methods.
     */
    final class Show implements JalvedorAction {
        public final ButtonState bonusButton;

        public Show(ButtonState bonusButton) {
            Intrinsics.checkNotNullParameter(bonusButton, "bonusButton");
            this.bonusButton = bonusButton;
        }

        public final ButtonState getBonusButton() {
            return bonusButton;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            } else if (!(obj instanceof Show)) {
                return false;
            } else {
                Show other = (Show) obj;
                if (!Intrinsics.areEqual(bonusButton, other.bonusButton)) {
                    return false;
                } else {
                    return true;
                }
            }
        }

        @Override
        public int hashCode() {
            return bonusButton.hashCode();
        }

        @Override
        public String toString() {
            return "Show(bonusButton=" + bonusButton + ')';
        }
    }

    /**
     * Has no equals override, so instances compare by identity; match on Expand.INSTANCE or by
     * type, because a second instance made with new would not equal it.
     */
    final class Expand implements JalvedorAction {
        public static final Expand INSTANCE = new Expand();
    }

    /**
     * Compares by identity like Expand; use Refresh.INSTANCE.
     */
    final class Refresh implements JalvedorAction {
        public static final Refresh INSTANCE = new Refresh();
    }

    /**
     * Compares by identity like Expand; use Hide.INSTANCE.
     */
    final class Hide implements JalvedorAction {
        public static final Hide INSTANCE = new Hide();
    }

    /**
     * Compares by identity like Expand; use Reset.INSTANCE.
     */
    final class Reset implements JalvedorAction {
        public static final Reset INSTANCE = new Reset();
    }
}

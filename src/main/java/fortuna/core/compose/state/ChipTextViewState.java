/*
 * Immutable value holder for a titled text input that shows chips: it carries the title, hint,
 * current text and chip list, plus two callbacks, one that takes the new text and one that takes
 * nothing. The constructor rejects null for every argument. equals, hashCode and toString all
 * cover the same six fields in the same order, so two instances built from equal parts compare and
 * hash alike.
 */
package fortuna.core.compose.state;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ChipTextViewState {
    public final List<ChipItem> chipItems;
    public final Function0<Unit> onClearClicked;
    public final Function1<String, Unit> onTextChanged;
    public final String hint;
    public final String text;
    public final String title;

    /**
     * Each checkNotNullParameter call throws at once, naming the parameter, so no field is ever
     * null after construction. The wildcard callback is narrowed by an unchecked cast that changes
     * only its static type.
     */
    public ChipTextViewState(String title, String hint, String text, List<ChipItem> chipItems, Function1<? super String, Unit> onTextChanged, Function0<Unit> onClearClicked) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(hint, "hint");
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(chipItems, "chipItems");
        Intrinsics.checkNotNullParameter(onTextChanged, "onTextChanged");
        Intrinsics.checkNotNullParameter(onClearClicked, "onClearClicked");
        this.title = title;
        this.hint = hint;
        this.text = text;
        // The list is stored by reference, not copied, so later changes made through the caller's
        // list show up here and in equals and hashCode.
        this.chipItems = chipItems;
        this.onTextChanged = (Function1<String, Unit>) onTextChanged;
        this.onClearClicked = onClearClicked;
    }

    public final List<ChipItem> getChipItems() {
        return this.chipItems;
    }

    public final String getHint() {
        return this.hint;
    }

    public final Function1<String, Unit> getOnTextChanged() {
        return this.onTextChanged;
    }

    public final String getText() {
        return this.text;
    }

    public final String getTitle() {
        return this.title;
    }

    /**
     * Fields are compared in constructor order, and the first mismatch returns false. The two
     * callbacks count too and are compared with their own equals, so two states with the same text
     * but separate callback objects can be unequal.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ChipTextViewState)) {
            return false;
        }
        ChipTextViewState state = (ChipTextViewState) other;
        if (!Intrinsics.areEqual(this.title, state.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.hint, state.hint)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.text, state.text)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.chipItems, state.chipItems)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.onTextChanged, state.onTextChanged)) {
            return false;
        }
        if (Intrinsics.areEqual(this.onClearClicked, state.onClearClicked)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // This is a 31-multiplier chain over all six fields. None can be null, so no null guard is
        // needed, unlike the nullable error in the currency and text field states.
        return (((((((((this.title.hashCode() * 31) + this.hint.hashCode()) * 31) + this.text.hashCode()) * 31) + this.chipItems.hashCode()) * 31) + this.onTextChanged.hashCode()) * 31) + this.onClearClicked.hashCode();
    }

    @Override
    public String toString() {
        // The printed label carries a Fortuna prefix that the class name lacks, so searches in
        // logs must use that prefix.
        return "FortunaChipTextViewState(title=" + this.title + ", hint=" + this.hint + ", text=" + this.text + ", chipItems=" + this.chipItems + ", onTextChanged=" + this.onTextChanged + ", onClearClicked=" + this.onClearClicked + ")";
    }
}

/*
 * Immutable holder of a field's non-null text and an optional error string, compared, hashed and
 * printed by both fields.
 */
package melnotro.ui.model;

import kotlin.jvm.internal.Intrinsics;

public final class TextFieldData {
    public final String text;
    public final String error;

    /**
     * text must be non-null. error may be null, and equals, hashCode and toString all accept a
     * null error.
     */
    public TextFieldData(String text, String error) {
        Intrinsics.checkNotNullParameter(text, "text");
        this.text = text;
        this.error = error;
    }

    public final String getError() {
        return this.error;
    }

    public final String getText() {
        return this.text;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof TextFieldData)) {
                return false;
            }
            TextFieldData textFieldData = (TextFieldData) other;
            if (!Intrinsics.areEqual(this.text, textFieldData.text) || !Intrinsics.areEqual(this.error, textFieldData.error)) {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        // Example: text "a" (hash 97) with a null error gives 97 * 31 + 0 = 3007.
        int result = this.text.hashCode() * 31;
        String str = this.error;
        return result + (str == null ? 0 : str.hashCode());
    }

    public String toString() {
        return "TextFieldData(text=" + this.text + ", error=" + this.error + ')';
    }
}

/*
 * Immutable pair of a non-null title and a value of any type, which may be null. Equality, hashing
 * and toString all cover both fields.
 */
package melnotro.ui.model;

import kotlin.jvm.internal.Intrinsics;

public final class SelectionData<T> {
    public final String title;
    public final T value;

    public SelectionData(String title, T value) {
        Intrinsics.checkNotNullParameter(title, "title");
        this.title = title;
        this.value = value;
    }

    public final String getTitle() {
        return this.title;
    }

    public final T getValue() {
        return this.value;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof SelectionData)) {
                return false;
            }
            SelectionData selectionData = (SelectionData) other;
            // Two instances with null values are equal when their titles match, because areEqual
            // treats two nulls as equal.
            if (!Intrinsics.areEqual(this.title, selectionData.title) || !Intrinsics.areEqual(this.value, selectionData.value)) {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        // The title hash is multiplied by 31 and the value hash is added, with 0 used for a null
        // value. This keeps hashing consistent with equals.
        int result = this.title.hashCode() * 31;
        T t = this.value;
        return result + (t == null ? 0 : t.hashCode());
    }

    public String toString() {
        // toString prints the value under the label type.
        return "SelectionData(title=" + this.title + ", type=" + this.value + ')';
    }
}

/*
 * Immutable grid of odd buttons, held as rows of button states; equality, hashing and printing all
 * delegate to the row list.
 */
package melnotro.odds2;

import kotlinx.collections.immutable.ImmutableList;
import kotlin.jvm.internal.Intrinsics;

public final class OddMatrixState {

    public final ImmutableList<ImmutableList<OddButtonState>> rows;

    public OddMatrixState(ImmutableList<? extends ImmutableList<OddButtonState>> rows) {
        Intrinsics.checkNotNullParameter(rows, "rows");
        // The cast only changes the static element type; the caller's list instance is stored as
        // is, without copying.
        this.rows = (ImmutableList<ImmutableList<OddButtonState>>) (ImmutableList) rows;
    }

    public final ImmutableList<ImmutableList<OddButtonState>> getRows() {
        return this.rows;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OddMatrixState)) {
            return false;
        }
        // Lists are equal when they have the same size and equal elements in order, so this
        // compares the rows and then each OddButtonState pairwise.
        if (!Intrinsics.areEqual(this.rows, ((OddMatrixState) obj).rows)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        return this.rows.hashCode();
    }

    @Override // java.lang.Object
    public String toString() {
        return "OddMatrixState(rows=" + this.rows + ")";
    }
}

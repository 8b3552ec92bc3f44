/*
 * Immutable generic pair of a backend value and a wsChange value, compared, hashed and printed by
 * both fields.
 */
package melnotro.home;

import kotlin.jvm.internal.Intrinsics;

public final class BackendChange<A, B> {
    public final A backend;
    public final B wsChange;

    public BackendChange(A backend, B wsChange) {
        this.backend = backend;
        this.wsChange = wsChange;
    }

    public final A getBackend() {
        return this.backend;
    }

    public final B getWsChange() {
        return this.wsChange;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BackendChange)) {
            return false;
        }
        BackendChange backendChange = (BackendChange) other;
        // Intrinsics.areEqual treats two nulls as equal, so pairs holding null fields still
        // compare equal.
        if (!Intrinsics.areEqual(this.backend, backendChange.backend) || !Intrinsics.areEqual(this.wsChange, backendChange.wsChange)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        A backend = this.backend;
        // Computes backend hash * 31 + wsChange hash, with 0 for a null field; for example, hashes
        // 2 and 5 give 2 * 31 + 5 = 67.
        int hash = (backend == null ? 0 : backend.hashCode()) * 31;
        B wsChange = this.wsChange;
        return hash + (wsChange != null ? wsChange.hashCode() : 0);
    }

    public String toString() {
        return "Change(backend=" + this.backend + ", wsChange=" + this.wsChange + ")";
    }
}

/*
 * Holds one API error in four nullable public fields and compares them by value. equals and
 * hashCode use the same four fields, so equal errors always hash alike. toString prints the four
 * fields in declaration order.
 */
package melnotro.apierror;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Objects;

public final class ApiError {
    public List<String> parameters;
    public String relatedEntity;
    public String severity;
    public String status;

    public final String getStatus() {
        return this.status;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ApiError)) {
            return false;
        }
        ApiError apiError = (ApiError) obj;
        // Comparisons go through Intrinsics.areEqual field by field, in declaration order, and stop at the first
        // mismatch.
        if (!Intrinsics.areEqual(this.parameters, apiError.parameters)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.relatedEntity, apiError.relatedEntity)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.severity, apiError.severity)) {
            return false;
        }
        return Intrinsics.areEqual(this.status, apiError.status);
    }

    @Override
    public int hashCode() {
        // Folds the four fields in declaration order with a multiplier of 31. A null field adds 0
        // through Objects.hashCode, so an error with all four fields null hashes to 0. The int
        // arithmetic may overflow and wrap.
        return (((((Objects.hashCode(this.parameters) * 31) + Objects.hashCode(this.relatedEntity)) * 31) + Objects.hashCode(this.severity)) * 31) + Objects.hashCode(this.status);
    }

    @Override
    public String toString() {
        return "ApiError(parameters=" + this.parameters + ", relatedEntity=" + this.relatedEntity + ", severity=" + this.severity + ", status=" + this.status + ')';
    }
}

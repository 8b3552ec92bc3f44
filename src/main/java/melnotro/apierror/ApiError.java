package melnotro.apierror;

import melnotro.mz.m;

import java.util.List;

/**
 * API error entry. equals compares all four fields.
 */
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
        // Comparisons go through m.g field by field, in declaration order, and stop at the first
        // mismatch.
        if (!m.g(this.parameters, apiError.parameters)) {
            return false;
        }
        if (!m.g(this.relatedEntity, apiError.relatedEntity)) {
            return false;
        }
        if (!m.g(this.severity, apiError.severity)) {
            return false;
        }
        return m.g(this.status, apiError.status);
    }

    @Override
    public int hashCode() {
        return (((((this.parameters.hashCode() * 31) + this.relatedEntity.hashCode()) * 31) + this.severity.hashCode()) * 31) + this.status.hashCode();
    }

    @Override
    public String toString() {
        return "ApiError(parameters=" + this.parameters + ", relatedEntity=" + this.relatedEntity + ", severity=" + this.severity + ", status=" + this.status + ')';
    }
}

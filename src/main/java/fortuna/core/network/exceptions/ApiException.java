/*
 * Wraps a failed HTTP call as a checked exception carrying the status code, the Retrofit response
 * and a list of ApiError values. Two instances compare equal when all three match. No message
 * reaches Throwable, so getMessage returns null.
 */
package fortuna.core.network.exceptions;

import melnotro.apierror.ApiError;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import retrofit2.Response;

public final class ApiException extends Exception {

    private final int code;

    private final Response<?> response;
    private final List<ApiError> errors;

    public ApiException(int code, Response<?> response, List<ApiError> errors) {
        this.code = code;
        this.response = response;
        this.errors = errors;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ApiException)) {
            return false;
        }
        ApiException apiException = (ApiException) obj;
        // Compares code by value and the other two with null-safe equality. The stack trace and
        // cause are not part of the comparison.
        return this.code == apiException.code && Intrinsics.areEqual(this.response, apiException.response) && Intrinsics.areEqual(this.errors, apiException.errors);
    }

    public final int getCode() {
        return this.code;
    }

    public final List<ApiError> getErrors() {
        return this.errors;
    }

    public final Response<?> getResponse() {
        return this.response;
    }

    @Override
    public int hashCode() {
        int i = this.code * 31;
        Response<?> response = this.response;
        // A null response adds 0, but errors is dereferenced directly, so a null errors list makes
        // this throw NullPointerException.
        return ((i + (response == null ? 0 : response.hashCode())) * 31) + this.errors.hashCode();
    }

    @Override
    public String toString() {
        return "ApiException(code=" + this.code + ", response=" + this.response + ", errors=" + this.errors + ')';
    }
}

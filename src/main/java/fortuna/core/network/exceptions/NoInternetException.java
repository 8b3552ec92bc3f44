/*
 * Reports a request made without connectivity, and its message starts with the stored request
 * description.
 */
package fortuna.core.network.exceptions;

public final class NoInternetException extends Exception {
    private final String failedRequestInfo;

    public NoInternetException(String failedRequestInfo) {
        this.failedRequestInfo = failedRequestInfo;
    }

    @Override // java.lang.Throwable
    public String getMessage() {
        StringBuilder sb = new StringBuilder();
        sb.append(this.failedRequestInfo);
        String message = super.getMessage();
        // No message is passed to the superclass, so this is null and becomes "". A null
        // failedRequestInfo is appended as "null".
        if (message == null) {
            message = "";
        }
        sb.append(message);
        return sb.toString();
    }
}

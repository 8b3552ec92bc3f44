/*
 * A single hook for reporting a caught Exception to whatever sink an implementation chooses.
 */
package melnotro.logging2;

public interface ExceptionLogger {
    void logException(Exception exception);
}

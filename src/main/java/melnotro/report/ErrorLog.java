/*
 * Mutable record of one logged error: the Throwable, a tag, a message, a log context and the
 * creation and update times. All fields are public and have setters, but only the error has a
 * getter.
 */
package melnotro.report;

import melnotro.logcontext.LogContext;

import java.util.Date;

public class ErrorLog {
    public Throwable error;
    public String tag;
    public LogContext context;
    public String message;
    public Date createdAt;
    public Date updatedAt;

    public Throwable getError() {
        return error;
    }

    public void setUpdatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public void setContext(LogContext context) {
        this.context = context;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setError(Throwable error) {
        this.error = error;
    }
}

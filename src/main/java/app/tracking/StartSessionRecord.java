/*
 * Defines a log with the type "startSession" and no extra fields.
 */
package app.tracking;

public class StartSessionRecord extends com.microsoft.appcenter.ingestion.models.AbstractLog {
    @Override
    public String getType() {
        return "startSession";
    }
}

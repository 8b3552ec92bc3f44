/*
 * An App Center Common Schema log whose type string is commonSchemaEvent.
 */
package melnotro.events;

import com.microsoft.appcenter.ingestion.models.one.CommonSchemaLog;

public class CommonSchemaEvent extends CommonSchemaLog {
    @Override
    public String getType() {
        return "commonSchemaEvent";
    }
}

/*
 * Extends the named record with an id and a list of typed properties, reported as log type
 * "event". read and write call the named record's versions first and then handle id and
 * typedProperties. equals and hashCode fold both fields in after the parent's.
 */
package app.tracking;

import com.microsoft.appcenter.ingestion.models.json.JSONUtils;
import com.microsoft.appcenter.ingestion.models.properties.TypedProperty;
import com.microsoft.appcenter.ingestion.models.properties.TypedPropertyUtils;

import java.util.List;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

public class TrackedEvent extends NamedRecord {
    /**
     * Read from JSON as a UUID string.
     */
    public UUID id;
    public List<TypedProperty> typedProperties;

    @Override
    public void read(JSONObject jSONObject) throws JSONException {
        super.read(jSONObject);
        // A missing id key throws JSONException, and a present string that is not a UUID makes
        // UUID.fromString throw IllegalArgumentException.
        setId(UUID.fromString(jSONObject.getString("id")));
        setTypedProperties(TypedPropertyUtils.read(jSONObject));
    }

    @Override
    public void write(JSONStringer jSONStringer) throws JSONException {
        super.write(jSONStringer);
        jSONStringer.key("id").value(getId());
        // Written under the key typedProperties, after id.
        JSONUtils.writeArray(jSONStringer, "typedProperties", getTypedProperties());
    }

    /**
     * After the parent check, id and typedProperties are both compared null-safely, with two nulls
     * counting as equal.
     */
    @Override
    public boolean equals(Object obj) {
        boolean z = true;
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        TrackedEvent trackedEvent = (TrackedEvent) obj;
        UUID uuid = this.id;
        if (uuid == null ? trackedEvent.id != null : !uuid.equals(trackedEvent.id)) {
            return false;
        }
        List<TypedProperty> list = this.typedProperties;
        List list2 = trackedEvent.typedProperties;
        if (list != null) {
            z = list.equals(list2);
        } else if (list2 != null) {
            z = false;
        }
        return z;
    }

    @Override
    public String getType() {
        return "event";
    }

    public UUID getId() {
        return this.id;
    }

    public List<TypedProperty> getTypedProperties() {
        return this.typedProperties;
    }

    @Override
    public int hashCode() {
        // Each field is added in declaration order with a factor of 31, a null field counting as
        // 0.
        int hashCode = ((super.hashCode() * 31) + (this.id != null ? this.id.hashCode() : 0)) * 31;
        List<TypedProperty> list = this.typedProperties;
        return hashCode + (list != null ? list.hashCode() : 0);
    }

    public void setId(UUID uuid) {
        this.id = uuid;
    }

    public void setTypedProperties(List<TypedProperty> list) {
        this.typedProperties = list;
    }
}

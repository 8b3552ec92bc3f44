/*
 * Adds a name to a log record with properties and carries it through JSON read and write, equality
 * and hashing.
 */
package app.tracking;

import com.microsoft.appcenter.ingestion.models.LogWithProperties;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

public abstract class NamedRecord extends LogWithProperties {
    public String name;

    @Override
    public void read(JSONObject jSONObject) throws JSONException {
        super.read(jSONObject);
        setName(jSONObject.getString("name"));
    }

    @Override
    public void write(JSONStringer jSONStringer) throws JSONException {
        // The name is written after the parent's fields.
        super.write(jSONStringer);
        jSONStringer.key("name").value(getName());
    }

    /**
     * Two records are equal only when they are of the exact same class, have equal parent state
     * and have equal names; two null names count as equal.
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
        String str = this.name;
        String str2 = ((NamedRecord) obj).name;
        if (str != null) {
            z = str.equals(str2);
        } else if (str2 != null) {
            z = false;
        }
        return z;
    }

    public String getName() {
        return this.name;
    }

    @Override
    public int hashCode() {
        // Combines the parent hash with the name's hash, using 0 for a null name, in step with
        // equals.
        int hashCode = super.hashCode() * 31;
        String str = this.name;
        return hashCode + (str != null ? str.hashCode() : 0);
    }

    public void setName(String name) {
        this.name = name;
    }
}

/*
 * Gson deserializer that turns a JSON element's string form into a Joda DateTime via
 * DateTime.parse, returning null when the element itself is null.
 */
package app.serialization;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

import org.joda.time.DateTime;

public final class DateTimeAdapter implements JsonDeserializer<DateTime> {
    @Override
    public DateTime deserialize(final JsonElement json, final Type typeOfT, final JsonDeserializationContext context) {
        DateTime date = null;
        if (json != null) {
            try {
                // An IllegalArgumentException thrown here is swallowed, leaving date null.
                date = DateTime.parse(json.getAsString());
            } catch (final IllegalArgumentException e) {
                // NOP
            }
        }
        return date;
    }
}

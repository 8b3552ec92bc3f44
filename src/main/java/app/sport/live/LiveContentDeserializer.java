/*
 * Turns a JSON object into one of two live content models, picked by its "type" field. The raw
 * string is first passed through LiveEventTypeMapper.toEventType, and the chosen class is then
 * read by the same Gson context, so that class's own adapters apply. Anything that is not a JSON
 * object, or whose mapped type matches neither case, yields null rather than an exception.
 */
package app.sport.live;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import melnotro.liveevent.LiveEvent2;
import melnotro.liveevent.LiveEventTypeMapper;
import app.navargs.MatchArgType;
import app.navargs.DorbeZoArgType;

import java.lang.reflect.Type;

public final class LiveContentDeserializer implements JsonDeserializer<LiveEvent2<?>> {
    public static final int $stable = 0;

    @Override
    public LiveEvent2<?> deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext)
            throws JsonParseException {
        LiveEvent2<?> liveContent = null;
        JsonObject jsonObject;
        if (jsonElement instanceof JsonObject) {
            jsonObject = (JsonObject) jsonElement;
        } else {
            jsonObject = null;
        }
        if (jsonObject != null) {
            LiveEventTypeMapper liveEventTypeMapper = LiveEventTypeMapper.INSTANCE;
            String typeValue = jsonObject.get("type").getAsString();
            String eventType = liveEventTypeMapper.toEventType(typeValue);
            // The constant comes first, so a null from the mapper simply fails both tests and
            // leaves the result null.
            if ("liveevent".equals(eventType)) {
                liveContent = (LiveEvent2<?>) jsonDeserializationContext.deserialize(jsonElement, DorbeZoArgType.class);
            } else if ("livesport".equals(eventType)) {
                liveContent = (LiveEvent2<?>) jsonDeserializationContext.deserialize(jsonElement, MatchArgType.class);
            }
        }
        return liveContent;
    }
}

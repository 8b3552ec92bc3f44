package app.sport.live;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import melnotro.liveevent.LiveContent;
import melnotro.liveevent.LiveEventTypeMapper;
import app.navargs.MatchArgType;
import app.navargs.DorbeZoArgType;

import java.lang.reflect.Type;

public final class LiveContentDeserializer implements JsonDeserializer<LiveContent<?>> {
    public static final int $stable = 0;

    @Override
    public LiveContent<?> deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext)
            throws JsonParseException {
        // The result stays null for non-object JSON and for types that map to neither "liveevent"
        // nor "livesport".
        LiveContent<?> liveContent = null;
        JsonObject jsonObject;
        if (jsonElement instanceof JsonObject) {
            jsonObject = (JsonObject) jsonElement;
        } else {
            jsonObject = null;
        }
        if (jsonObject != null) {
            LiveEventTypeMapper liveEventTypeMapper = LiveEventTypeMapper.INSTANCE;
            // The object must carry a "type" member; this line requires it.
            String typeValue = jsonObject.get("type").getAsString();
            String eventType = liveEventTypeMapper.toEventType(typeValue);
            if ("liveevent".equals(eventType)) {
                // The context builds the concrete class from the same JSON element, so all fields
                // come from this object.
                liveContent = (LiveContent<?>) jsonDeserializationContext.deserialize(jsonElement, DorbeZoArgType.class);
            } else if ("livesport".equals(eventType)) {
                liveContent = (LiveContent<?>) jsonDeserializationContext.deserialize(jsonElement, MatchArgType.class);
            }
        }
        return liveContent;
    }
}

/*
 * Lets Gson turn a JSON stream object into the matching concrete class. deserialize reads the
 * object's "provider" string and maps it through the enum to a target class. It then hands the
 * same JSON back to the context to bind into that class. That way the shared base fields and the
 * provider-specific fields are filled in one pass.
 */
package app.livestream;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import cz.pelvalin.fortuna.model.live.stream.LiveStreamType;

import app.stream.EventRef;
import app.stream.HlsStream;
import app.stream.StreamAuthParams;
import app.stream.YoutubeStream;

import java.lang.reflect.Type;

public final class LiveStreamDeserializer implements JsonDeserializer<LiveStreamBase> {
    public static final int $stable = 0;

    // Picks the concrete stream class from the "provider" field.
    @Override
    public LiveStreamBase deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        Class cls;
        // The cast fails if the element is not a JSON object. A missing "provider" key makes get
        // return null, so getAsString then throws.
        String asString = ((JsonObject) json).get("provider").getAsString();
        // valueOf needs the exact enum constant name, case included; any other string throws
        // IllegalArgumentException before binding starts.
        switch (LiveStreamType.valueOf(asString)) {
            case BETRADAR:
                cls = BetradarStream.class;
                break;
            // Two provider values share one class, so both payloads must fit its fields.
            case BETRADAR_AV:
                cls = BetradarStream.class;
                break;
            case IMG:
                cls = ImgStream.class;
                break;
            case SPORTSMAN:
                cls = SportsmanStream.class;
                break;
            case FORTUNA:
                cls = FortunaStream.class;
                break;
            case PERFORM:
                cls = PerformStream.class;
                break;
            case LIVEBOX:
                cls = StreamAuthParams.class;
                break;
            case TWITCH:
                cls = EventRef.class;
                break;
            case YOUTUBE:
                cls = YoutubeStream.class;
                break;
            case BETBAZAR:
                cls = BetbazarStream.class;
                break;
            case CT_SPORT:
                cls = CtSportStream.class;
                break;
            case BETGENIUS:
                cls = BetgeniusStream.class;
                break;
            case SPORT_RADIO:
                cls = HlsStream.class;
                break;
            default:
                cls = LiveStreamBase.class;
                break;
        }
        // Binding into the chosen class fills inherited and subclass fields alike from the same
        // object.
        return context.deserialize(json, cls);
    }
}

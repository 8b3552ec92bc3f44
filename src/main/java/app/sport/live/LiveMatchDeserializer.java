/*
 * Picks the concrete live match class for a JSON match from its "sport" field, then has the Gson
 * context read the whole element as that class. A missing sport, or an element that is not an
 * object, is treated as "ENTERTAINMENT". No case names that value, so it ends on LiveGenericMatch,
 * the same as any unlisted sport. Only PROGAMING looks at a second field, "esportType", to choose
 * between two esport models. The element passed on is the original, unchanged one, so the chosen
 * class sees every field, including the ones read here.
 */
package app.sport.live;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import cz.pelvalin.fortuna.model.live.sport.FloorballMatch;
import cz.pelvalin.fortuna.model.live.sport.FootballMatch;
import cz.pelvalin.fortuna.model.live.sport.FutsalMatch;
import cz.pelvalin.fortuna.model.live.sport.HandballMatch;
import cz.pelvalin.fortuna.model.live.sport.LiveAmericanFootball;
import cz.pelvalin.fortuna.model.live.sport.LiveBadminton;
import cz.pelvalin.fortuna.model.live.sport.LiveBaseball;
import cz.pelvalin.fortuna.model.live.sport.LiveBasketball;
import cz.pelvalin.fortuna.model.live.sport.LiveBasketball3x3;
import cz.pelvalin.fortuna.model.live.sport.LiveBeachFootball;
import cz.pelvalin.fortuna.model.live.sport.LiveBeachVolleyball;
import cz.pelvalin.fortuna.model.live.sport.LiveCurling;
import cz.pelvalin.fortuna.model.live.sport.LiveDarts;
import cz.pelvalin.fortuna.model.live.sport.LiveEsportCsgo;
import cz.pelvalin.fortuna.model.live.sport.LiveEsportMoba;
import cz.pelvalin.fortuna.model.live.sport.LiveGenericMatch;
import cz.pelvalin.fortuna.model.live.sport.LiveHockey;
import cz.pelvalin.fortuna.model.live.sport.LiveInlineHockey;
import cz.pelvalin.fortuna.model.live.sport.LiveMatch;
import cz.pelvalin.fortuna.model.live.sport.LiveMma;
import cz.pelvalin.fortuna.model.live.sport.LiveRugby;
import cz.pelvalin.fortuna.model.live.sport.LiveShootoutMatch;
import cz.pelvalin.fortuna.model.live.sport.LiveSnooker;
import cz.pelvalin.fortuna.model.live.sport.LiveTableTennis;
import cz.pelvalin.fortuna.model.live.sport.LiveTennis;
import cz.pelvalin.fortuna.model.live.sport.LiveVolleyball;
import cz.pelvalin.fortuna.model.live.sport.LiveWaterPolo;

import java.lang.reflect.Type;

public final class LiveMatchDeserializer implements JsonDeserializer<LiveMatch> {
    public static final int $stable = 0;

    @Override
    public LiveMatch deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        JsonObject jsonObject;
        if (json instanceof JsonObject) {
            jsonObject = (JsonObject) json;
        } else {
            jsonObject = null;
        }
        JsonElement sportElement;
        String sport;
        // Reads "sport" only when the element is an object that has that key; in every other case
        // sport stays null for the fallback below.
        if (jsonObject != null && (sportElement = jsonObject.get("sport")) != null) {
            sport = sportElement.getAsString();
        } else {
            sport = null;
        }
        // The fallback is needed because a switch on a null String throws NullPointerException;
        // "ENTERTAINMENT" has no case, so it reaches default and keeps LiveGenericMatch.
        if (sport == null) {
            sport = "ENTERTAINMENT";
        }
        // Unknown sports fall back to the generic match model.
        Class<?> sportType = LiveGenericMatch.class;
        // Labels are exact, case-sensitive matches: "football" in lower case, for example, matches
        // nothing and stays generic.
        switch (sport) {
            case "INLINE_HOCKEY":
                sportType = LiveInlineHockey.class;
                break;
            case "TABLE_TENNIS":
                sportType = LiveTableTennis.class;
                break;
            case "TENNIS":
                sportType = LiveTennis.class;
                break;
            case "WATER_POLO":
                sportType = LiveWaterPolo.class;
                break;
            case "SNOOKER":
                sportType = LiveSnooker.class;
                break;
            // RUGBY_UNION and RUGBY_LEAGUE below both map to the same LiveRugby model.
            case "RUGBY_UNION":
                sportType = LiveRugby.class;
                break;
            case "BASEBALL":
                sportType = LiveBaseball.class;
                break;
            case "BASKETBALL_3_X_3":
                sportType = LiveBasketball3x3.class;
                break;
            case "VOLLEYBALL":
                sportType = LiveVolleyball.class;
                break;
            case "MMA":
                sportType = LiveMma.class;
                break;
            case "DARTS":
                sportType = LiveDarts.class;
                break;
            case "RUGBY_LEAGUE":
                sportType = LiveRugby.class;
                break;
            case "BADMINTON":
                sportType = LiveBadminton.class;
                break;
            case "HANDBALL":
                sportType = HandballMatch.class;
                break;
            case "FLOORBALL":
                sportType = FloorballMatch.class;
                break;
            case "FOOTBALL":
                sportType = FootballMatch.class;
                break;
            case "BASKETBALL":
                sportType = LiveBasketball.class;
                break;
            // BIATHLON is the only sport here mapped to LiveShootoutMatch.
            case "BIATHLON":
                sportType = LiveShootoutMatch.class;
                break;
            case "BEACH_VOLLEYBALL":
                sportType = LiveBeachVolleyball.class;
                break;
            case "PROGAMING": {
                // Esports are further split by the esport type; others stay generic.
                String esportType = null;
                if (jsonObject != null) {
                    JsonElement esportElement = jsonObject.get("esportType");
                    if (esportElement != null) {
                        esportType = esportElement.getAsString();
                    }
                }
                // A missing esportType becomes "GENERIC", which no inner case names. For example,
                // PROGAMING with esportType "LOL" gives LiveEsportMoba, while PROGAMING with no
                // esportType gives LiveGenericMatch.
                if (esportType == null) {
                    esportType = "GENERIC";
                }
                switch (esportType) {
                    case "LOL":
                    case "DOTA":
                        sportType = LiveEsportMoba.class;
                        break;
                    // CSGO and RAINBOW_6 share LiveEsportCsgo, just as LOL and DOTA share
                    // LiveEsportMoba above.
                    case "CSGO":
                    case "RAINBOW_6":
                        sportType = LiveEsportCsgo.class;
                        break;
                    // Any other esport leaves sportType at its initial LiveGenericMatch; the outer
                    // break below still ends the PROGAMING case.
                    default:
                        break;
                }
                break;
            }
            case "CURLING":
                sportType = LiveCurling.class;
                break;
            case "BEACH_FOOTBALL":
                sportType = LiveBeachFootball.class;
                break;
            case "AMERICAN_FOOTBALL":
                sportType = LiveAmericanFootball.class;
                break;
            case "FUTSAL":
                sportType = FutsalMatch.class;
                break;
            case "HOCKEY":
                sportType = LiveHockey.class;
                break;
            // Unlisted sports, and the ENTERTAINMENT fallback, keep the initial LiveGenericMatch.
            default:
                break;
        }
        // Passes the concrete class rather than LiveMatch to the context, so that class's fields
        // are filled; the result is cast back to the declared return type.
        return (LiveMatch) context.deserialize(json, sportType);
    }
}

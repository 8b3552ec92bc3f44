// Stand-in for an internal class of the XtremePush Android SDK (not served by any registry reachable here) that the
// tree's copy of the SDK calls and lacks.
// Reads the SDK server's JSON replies. The stand-in reads plain JSON fields with the names the calls suggest ("id",
// "apikey", "token", "cancelled", "code", "inbox", "badge"); parse turns a push payload into a Message, or null when it
// carries no id.
package melnotro.push2;

import android.content.Context;

import ie.imobile.extremepush.api.model.Message;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

public final class ResponseParser {
    private ResponseParser() {
    }

    private static JSONObject json(String response) {
        if (response == null) return null;
        try {
            return new JSONObject(response);
        } catch (JSONException e) {
            return null;
        }
    }

    private static String string(String response, String name) {
        JSONObject json = json(response);
        return json == null || !json.has(name) || json.isNull(name) ? null : json.optString(name);
    }

    public static String getId(String response) {
        return string(response, "id");
    }

    public static String getApiKey(String response) {
        return string(response, "apikey");
    }

    public static String getToken(String response) {
        return string(response, "token");
    }

    public static boolean isCancelled(String response) {
        JSONObject json = json(response);
        return json != null && json.optBoolean("cancelled", false);
    }

    /** A 4xx code in the reply: retrying will not help. */
    public static boolean isPermanentError(String response) {
        JSONObject json = json(response);
        int code = json == null ? 0 : json.optInt("code", 0);
        return code >= 400 && code < 500;
    }

    public static Message parse(String payload, WeakReference<Context> context, boolean fromInbox) {
        JSONObject json = json(payload);
        if (json == null || json.optString("id", "").isEmpty()) return null;
        Message message = new Message();
        message.id = json.optString("id");
        message.title = json.optString("title", null);
        message.text = json.optString("text", json.optString("alert", null));
        message.url = json.optString("url", null);
        message.deeplink = json.optString("deeplink", null);
        message.inapp = json.optString("inapp", null);
        return message;
    }

    public static String parseInbox(String response, Context context) {
        return string(response, "inbox");
    }

    public static String parseInboxBadge(String response) {
        return string(response, "badge");
    }
}

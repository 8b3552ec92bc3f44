/*
 * Builds HTML pages that embed a UFC event-centre widget and returns each page Base64 encoded.
 * Each public method fills a fixed template by appending the event id, an optional fight context,
 * the language code and the theme between literal fragments. It then runs trimIndent over the
 * result, writes a debug log entry and passes the page to toBase64. The live variant also sets a
 * playback flag and answers the widget's auth request with the given auth and timestamp, while the
 * prematch variants register no message handlers. All fields are static constants, so no state is
 * shared and the methods may be called in any order.
 */
package cz.pelvalin.fortuna.model.statistics;

import android.util.Base64;

import fortuna.core.log.FortunaLogger;

import org.koin.core.component.KoinComponent;
import melnotro.logging.Logger;
import kotlin.text.Charsets;

import kotlin.text.StringsKt;

import org.koin.core.Koin;

/**
 * Every value in a page comes from method arguments or fixed literals; the only inherited
 * behaviour is getKoin.
 */
public final class UfcHtmlGenerator implements KoinComponent {
    public static final int $stable = 0;
    public static final String DARK_THEME = "dark";
    public static final String FIGHT_CONTEXT_VIEW = "Fight";
    public static final String FIGHT_MODULE = "fight";
    public static final String FULL_MODULE = "full";
    public static final String LIGHT_THEME = "light";
    public static final String NO_INITIAL_CONTEXT = "";
    public static final String OPERATOR = "fortuna";
    public static final String TARGET_DIV_ID = "img-arena-event-centre";
    public static final String UFC = "ufc";
    public static final String VERSION = "5.x";

    /**
     * constructor_impl returns its argument unchanged, so this is the plain int 340, and
     * getLiveMatch appends it to give "height:340px".
     */
    public static final int UFC_TRACKER_HEIGHT = Pixel.constructor_impl(340);
    public static final Companion Companion = new Companion();

    /**
     * The private constructor leaves the static Companion field as the only instance; its one
     * getter returns UFC_TRACKER_HEIGHT as a raw int.
     */
    public static final class Companion {
        private Companion() {
        }

        public final int getUFC_TRACKER_HEIGHT_jkE7umA$app_storeRoRelease() {
            return UfcHtmlGenerator.UFC_TRACKER_HEIGHT;
        }
    }

    /* Kotlin inline class wrapping a pixel value. */
    public static final class Pixel {
        /**
         * Equality, hash and text form all derive from this single int.
         */
        private final int value;

        private Pixel(int i) {
            this.value = i;
        }

        /**
         * Allocates a new Pixel around the int, whereas constructor_impl returns the bare int and
         * allocates nothing.
         */
        public static final Pixel box_impl(int i) {
            return new Pixel(i);
        }

        public static int constructor_impl(int i) {
            return i;
        }

        @Override
        public boolean equals(Object obj) {
            return equals_impl(this.value, obj);
        }

        public final int getValue() {
            return this.value;
        }

        @Override
        public int hashCode() {
            return hashCode_impl(this.value);
        }

        @Override
        public String toString() {
            return toString_impl(this.value);
        }

        public final int unbox_impl() {
            return this.value;
        }

        /**
         * True only when obj is a Pixel holding the same int, so a boxed Integer 340 is not equal
         * to Pixel 340.
         */
        public static boolean equals_impl(int i, Object obj) {
            return (obj instanceof Pixel) && i == ((Pixel) obj).unbox_impl();
        }

        public static final boolean equals_impl0(int i, int i2) {
            return i == i2;
        }

        /**
         * The hash is the value itself, so Pixel 340 hashes to 340.
         */
        public static int hashCode_impl(int i) {
            return i;
        }

        public static String toString_impl(int i) {
            return "Pixel(value=" + i + ")";
        }
    }

    /**
     * In the templates only DARK maps to "dark"; LIGHT and a null theme both produce "light".
     */
    public enum Theme {
        DARK,
        LIGHT
    }

    /**
     * Returns an empty string for a null fightId. Otherwise trimIndent drops the blank first and
     * last lines and the 8-space common indent, so "123" gives four lines from "initialContext: {"
     * to "},". The trailing comma is required because the template places "version" directly after
     * this entry.
     */
    private final String initialContextFor(String fightId) {
        if (fightId == null) {
            return "";
        }
        return StringsKt.trimIndent("\n        initialContext: {\n          view: \"Fight\",\n          fightId: \"" + fightId + "\",\n        },\n        ");
    }

    /**
     * Any non-null auth counts, including the empty string; the result only sets
     * videoPlaybackEnabled.
     */
    private final boolean isUfcStreamAvailable(String auth) {
        return auth != null;
    }

    /**
     * The output keeps line breaks every 76 characters but drops the
     * trailing '='. For example, "ab" becomes "YWI" instead of "YWI=".
     */
    private final String toBase64(String text) {
        // Android Base64 works on bytes, so the text is encoded as UTF-8 first and non-ASCII
        // characters become multi-byte sequences.
        byte[] bytes = text.getBytes(Charsets.UTF_8);
        String encoded = Base64.encodeToString(bytes, Base64.NO_PADDING);
        return encoded;
    }

    /**
     * Builds the live page: a 340px-high container, the widget config with playback options, a
     * handler forwarding CONTEXT_UPDATE messages to window.webkit.messageHandlers.contextUpdate,
     * and a handler answering VIDEO_PLAYBACK_AUTH_REQUEST with auth and timestamp. Arguments are
     * inserted as they are, in template order.
     */
    public final String getLiveMatch(String trackerLanguageCode, String eventId, String fightId, String auth, String timestamp, Theme theme) {
        String initialContext = initialContextFor(fightId);
        // The flag is written as a bare JavaScript boolean, so it must stay exactly "true" or
        // "false" with no quotes.
        String videoPlaybackEnabled = isUfcStreamAvailable(auth) ? "true" : "false";
        StringBuilder sb = new StringBuilder("\n        <!DOCTYPE html>\n        <html style=\"padding: 0px; margin: 0px;\">\n          <head>\n            <style>iframe { border: none; }</style>\n          </head>\n          <body style=\"padding: 0px; margin: 0px;\">\n            <div id=\"img-arena-event-centre\" style=\"height:");
        sb.append(UFC_TRACKER_HEIGHT);
        sb.append("px;width:100%;\"></div>\n            <script src=\"https://unpkg.com/@img-arena/front-row-seat@0.x/dist/index.umd.js\"></script>\n            <script>\n              const { MessageTopics } = frontRowSeat.eventCentreUtils;\n              const eventCentreInstance = frontRowSeat.eventCentre({\n                operator: \"fortuna\",\n                sport: \"ufc\",\n                targetModule: \"fight\",\n                eventId: \"");
        sb.append(eventId);
        sb.append("\",\n                ");
        // With a fightId, the inserted lines start at column 0, so the later trimIndent finds no
        // common indent and keeps all indentation. Without one, this line is blank and the usual 8
        // spaces are stripped. Either way the markup is the same.
        sb.append(initialContext);
        sb.append("\n                version: \"5.x\",\n                targetElementSelector: \"#img-arena-event-centre\",\n                language: \"");
        sb.append(trackerLanguageCode);
        sb.append("\", \n                options: { \n                  videoPlaybackEnabled: ");
        sb.append(videoPlaybackEnabled);
        sb.append(" \n                },\n                theme: \"");
        sb.append(theme == Theme.DARK ? "dark" : "light");
        sb.append("\"\n              });\n              \n              eventCentreInstance.on(MessageTopics.CONTEXT_UPDATE, function (msg) {\n                // send message to native controls\n                window.webkit.messageHandlers.contextUpdate.postMessage(msg);\n              });\n              \n              eventCentreInstance.on(\n                MessageTopics.VIDEO_PLAYBACK_AUTH_REQUEST, \n                async () => { \n                  eventCentreInstance.emit(\n                    MessageTopics.VIDEO_PLAYBACK_AUTH_RESPONSE,\n                    { \n                      operatorId: \"8\",\n                      auth:  \"");
        sb.append(auth);
        sb.append("\",\n                      timestamp: \"");
        sb.append(timestamp);
        sb.append("\"\n                    }\n                  ) \n                }\n              ); \n            </script>\n          </body>\n        </html>\n        ");
        // Removes the template's blank first and last lines and any shared leading indentation
        // before encoding.
        String html = StringsKt.trimIndent(sb.toString());
        Logger logger = FortunaLogger.INSTANCE;
        // The generated HTML carries the playback auth token, so it is not logged.
        logger.logDebug("HTML generated for UFC live match statistics", null);
        // The caller gets encoded text, not HTML, and must decode it to read the page.
        return toBase64(html);
    }

    /**
     * Uses the same config as the live page but without playback options or message handlers. The
     * container fills 100% of the page height instead of 340px, and the page holds no auth value.
     */
    public final String getPrematchMatch(String trackerLanguageCode, String eventId, String fightId, Theme theme) {
        String initialContext = initialContextFor(fightId);
        StringBuilder sb = new StringBuilder("\n        <!DOCTYPE html>\n        <html style=\"padding:0px;margin:0px;height:100%;\">\n          <head>\n            <style>iframe { border: none; }</style>\n          </head>\n          <body style=\"padding:0px;margin:0px;height:100%;\">\n            <div id=\"img-arena-event-centre\" style=\"padding:0px;margin:0px;width:100%;height:100%;\"></div>\n            <script src=\"https://unpkg.com/@img-arena/front-row-seat@0.x/dist/index.umd.js\"></script>\n            <script>\n              const { MessageTopics } = frontRowSeat.eventCentreUtils;\n              const eventCentreInstance = frontRowSeat.eventCentre({\n                operator: \"fortuna\",\n                sport: \"ufc\",\n                targetModule: \"fight\",\n                eventId: \"");
        sb.append(eventId);
        sb.append("\",\n                ");
        sb.append(initialContext);
        sb.append("\n                version: \"5.x\",\n                targetElementSelector: \"#img-arena-event-centre\",\n                language: \"");
        sb.append(trackerLanguageCode);
        sb.append("\",\n                theme: \"");
        sb.append(theme == Theme.DARK ? "dark" : "light");
        sb.append("\"\n              });\n            </script>\n          </body>\n        </html>\n        ");
        String html = StringsKt.trimIndent(sb.toString());
        Logger logger = FortunaLogger.INSTANCE;
        // The whole page goes to the debug log here, unlike the live variant.
        logger.logDebug("HTML generated for UFC prematch match statistics: \n\n " + html, null);
        return toBase64(html);
    }

    /**
     * Targets the "full" module instead of "fight" and takes no fightId, so the config goes
     * straight from eventId to version with no initialContext entry.
     */
    public final String getPrematchTournament(String trackerLanguageCode, String eventId, Theme theme) {
        StringBuilder sb = new StringBuilder("\n        <!DOCTYPE html>\n        <html style=\"padding:0px;margin:0px;height:100%;\">\n          <head>\n            <style>iframe { border: none; }</style>\n          </head>\n          <body style=\"padding:0px;margin:0px;height:100%;\">\n            <div id=\"img-arena-event-centre\" style=\"padding:0px;margin:0px;width:100%;height:100%;\"></div>\n            <script src=\"https://unpkg.com/@img-arena/front-row-seat@0.x/dist/index.umd.js\"></script>\n            <script>\n              const { MessageTopics } = frontRowSeat.eventCentreUtils;\n              const eventCentreInstance = frontRowSeat.eventCentre({\n                operator: \"fortuna\",\n                sport: \"ufc\",\n                targetModule: \"full\",\n                eventId: \"");
        sb.append(eventId);
        sb.append("\",\n                version: \"5.x\",\n                targetElementSelector: \"#img-arena-event-centre\",\n                language: \"");
        sb.append(trackerLanguageCode);
        sb.append("\",\n                theme: \"");
        sb.append(theme == Theme.DARK ? "dark" : "light");
        sb.append("\"\n              });\n            </script>\n          </body>\n        </html>\n        ");
        String html = StringsKt.trimIndent(sb.toString());
        Logger logger = FortunaLogger.INSTANCE;
        logger.logDebug("HTML generated for UFC prematch tournament statistics: \n\n " + html, null);
        return toBase64(html);
    }

    /**
     * Returns the Koin container through KoinComponent's default implementation.
     */
    @Override
    public Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }
}

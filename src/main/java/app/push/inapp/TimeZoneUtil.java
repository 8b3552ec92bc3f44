/*
 * Returns the default time-zone id with every backslash character removed.
 */
package app.push.inapp;

import java.util.TimeZone;

public class TimeZoneUtil {

    public static String getTimeZoneId() {
        String tzId = TimeZone.getDefault().getID();
        return tzId.replace("\\","");
    }
}

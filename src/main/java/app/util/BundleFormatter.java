/*
 * Renders a Bundle as {key=value,key=value} using each value's string form; a null bundle gives
 * {}.
 */
package app.util;

import android.os.Bundle;


public final class BundleFormatter {

    public static final BundleFormatter instance = new BundleFormatter();

    public final String format(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        sb.append("{");
        if ((bundle == null ? null : bundle.keySet()) != null) {
            for (String key : bundle.keySet()) {
                // The opening brace makes the length 1, so a comma is added only before the second
                // and later entries.
                if (sb.length() > 1) {
                    sb.append(",");
                }
                sb.append(key);
                sb.append("=");
                sb.append(bundle.get(key));
            }
        }
        sb.append("}");
        return sb.toString();
    }
}

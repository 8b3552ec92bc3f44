// Stand-in for an internal class of the XtremePush Android SDK (not served by any registry reachable here) that the
// tree's copy of the SDK calls and lacks.
// The device's country code: the SIM's, else the network's, else the locale's.
package app.push.inapp;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.util.Locale;

public final class CountryCodeProvider {
    private CountryCodeProvider() {
    }

    public static String getCountryCode(Context context) {
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephony != null) {
            String sim = telephony.getSimCountryIso();
            if (sim != null && !sim.isEmpty()) return sim.toUpperCase(Locale.ROOT);
            String network = telephony.getNetworkCountryIso();
            if (network != null && !network.isEmpty()) return network.toUpperCase(Locale.ROOT);
        }
        return Locale.getDefault().getCountry();
    }
}

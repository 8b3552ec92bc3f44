/*
 * Maps the configured site code to a brand with language and country codes, then decides whether
 * the app uses that language or falls back to English. The brand's language is used only when it
 * matches the device's default locale language exactly. Otherwise the tag is en_US and the code is
 * en. Every call rereads the site and the device locale.
 */
package cz.pelvalin.fortuna.utils;

import cz.pelvalin.fortuna.model.configuration.LocalConfig;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;

public final class LangUtils {

	public static final LanguageHelper Companion = new LanguageHelper(null);

	/** The site's language code (Companion.getLanguageCode), in the static form Kotlin callers use. */
	public static String getLanguageCode() {
		return Companion.getLanguageCode();
	}

	public enum Brand {
		CZ("cs", "CZ"),
		SK("sk", "SK"),
		PL("pl", "PL"),
		RO("ro", "RO"),
		HR("hr", "HR"),
		/**
		 * These codes never reach callers of getLocaleTag or getLanguageCode, because an unknown
		 * brand is never treated as supported.
		 */
		UNKNOWN("unknown_language", "unknown_country");
		private final String language;
		private final String country;
		private Brand(String language, String country) {
			this.language = language;
			this.country = country;
		}

		public final String getCountry() {
			return this.country;
		}

		public final String getLanguage() {
			return this.language;
		}
	}

	public static final class LanguageHelper {

		public LanguageHelper() {
		}

		public LanguageHelper(DefaultConstructorMarker defaultConstructorMarker) {
			this();
		}

		public final boolean isDeviceLanguageSupported() {
			String deviceLanguage = Locale.getDefault().getLanguage();
			Intrinsics.checkNotNullExpressionValue(deviceLanguage, "language");
			// An empty device language or an unknown brand rules out support before the
			// comparison; for example, device language "cs" with site "CZ" is supported, while
			// "en" with site "CZ" is not.
			boolean isPotentiallySupports = deviceLanguage.length() > 0 && getBrand() != Brand.UNKNOWN;
			return isPotentiallySupports && Intrinsics.areEqual(deviceLanguage, getBrand().getLanguage());
		}

		public final Brand getBrand() {
			String site = LocalConfig.INSTANCE.getSite();
			// Dispatches on the string's hash and confirms with equals, since different strings
			// can share a hash; any site not listed, including lowercase codes, gives UNKNOWN.
			switch(site.hashCode()) {
			case 2157:
				// the "CP" site uses the Romanian brand
				if (site.equals("CP")) {
					return Brand.RO;
				}
				break;
			case 2167:
				if (site.equals("CZ")) {
					return Brand.CZ;
				}
				break;
			case 2314:
				if (site.equals("HR")) {
					return Brand.HR;
				}
				break;
			case 2556:
				if (site.equals("PL")) {
					return Brand.PL;
				}
				break;
			case 2621:
				if (site.equals("RO")) {
					return Brand.RO;
				}
				break;
			case 2648:
				if (site.equals("SK")) {
					return Brand.SK;
				}
			}

			return Brand.UNKNOWN;
		}

		public final String getLocaleTag() {
			// For site "SK" on a device whose language is "sk" this gives sk_SK, with an
			// underscore rather than a hyphen; otherwise it gives en_US.
			return this.isDeviceLanguageSupported() ? getBrand().getLanguage() + "_" + getBrand().getCountry() : "en_US";
		}

		public final String getLanguageCode() {
			return this.isDeviceLanguageSupported() ? getBrand().getLanguage() : "en";
		}
	}
}

/*
 * Models the outcome of resolving a URL key as one of three immutable variants, each of which
 * carries the key. Error holds only the key, Missing adds an optional alternative URL, and Success
 * adds an optional resolved URL. Each variant compares, hashes and prints by its fields. Results
 * with equal fields are therefore interchangeable in sets, maps and equality checks, while
 * variants of different types never compare equal.
 */
package melnotro.prematchbetslip;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class UrlResult {

    public static final class Error extends UrlResult {
        public final String urlKey;

        public Error(String urlKey) {
            // The null is a DefaultConstructorMarker. It selects the base constructor that only
            // delegates to the no-arg one, and every variant calls it the same way.
            super(null);
            Intrinsics.checkNotNullParameter(urlKey, "urlKey");
            this.urlKey = urlKey;
        }

        public final String getUrlKey() {
            return urlKey;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Error)) {
                return false;
            }

            Error error = (Error) other;
            if (!Intrinsics.areEqual(urlKey, error.urlKey)) {
                return false;
            }

            return true;
        }

        public int hashCode() {
            // Uses the key's String hash directly, so Error("a") hashes to 97.
            return urlKey.hashCode();
        }

        public String toString() {
            return "Error(urlKey=" + urlKey + ")";
        }
    }

    public static final class Missing extends UrlResult {
        public final String urlKey;
        public final String alternativeUrl;

        public Missing(String urlKey, String str) {
            super(null);
            Intrinsics.checkNotNullParameter(urlKey, "urlKey");
            this.urlKey = urlKey;
            // May be null; only urlKey is null-checked.
            this.alternativeUrl = str;
        }

        public final String getUrlKey() {
            return urlKey;
        }

        public final String getAlternativeUrl() {
            return alternativeUrl;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Missing)) {
                return false;
            }

            Missing missing = (Missing) other;
            if (!Intrinsics.areEqual(urlKey, missing.urlKey)) {
                return false;
            }
            // areEqual treats two nulls as equal, so Missing("k", null) equals another
            // Missing("k", null).
            if (!Intrinsics.areEqual(alternativeUrl, missing.alternativeUrl)) {
                return false;
            }

            return true;
        }

        public int hashCode() {
            // The hash is 31 times the key hash plus the URL hash, with 0 for a null URL. Example:
            // urlKey "a" (hash 97) with a null alternativeUrl gives 97 * 31 = 3007.
            int result = urlKey.hashCode() * 31;
            String str = alternativeUrl;
            return result + (str == null ? 0 : str.hashCode());
        }

        public String toString() {
            return "Missing(urlKey=" + urlKey + ", alternativeUrl=" + alternativeUrl + ")";
        }
    }

    public static final class Success extends UrlResult {
        public final String url;

        public final String getUrl() {
            return url;
        }

        public int hashCode() {
            // Uses the same formula as Missing, so Success("a", null) also hashes to 3007. equals
            // still tells them apart through its instanceof check.
            int result = urlKey.hashCode() * 31;
            String str = url;
            return result + (str == null ? 0 : str.hashCode());
        }

        public final String urlKey;

        public Success(String urlKey, String str) {
            super(null);
            Intrinsics.checkNotNullParameter(urlKey, "urlKey");
            this.urlKey = urlKey;
            // May be null; only urlKey is null-checked.
            this.url = str;
        }

        public final String getUrlKey() {
            return urlKey;
        }

        public String toString() {
            return "Success(urlKey=" + urlKey + ", url=" + url + ')';
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Success)) {
                return false;
            }

            Success success = (Success) other;
            if (!Intrinsics.areEqual(urlKey, success.urlKey)) {
                return false;
            }
            if (!Intrinsics.areEqual(url, success.url)) {
                return false;
            }

            return true;
        }
    }

    public UrlResult() {
    }
    public UrlResult(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }
}

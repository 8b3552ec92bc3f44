/*
 * A closed set of navigation destinations: a deeplink string, a keyed web view, an external
 * browser URI, and an empty target. Each variant that carries a value compares and hashes by that
 * one field and tolerates null. Empty has no fields and no equals override, so it is used through
 * its shared INSTANCE. Every subclass calls the marker constructor with null, which only forwards
 * to the no-argument constructor.
 */
package cz.pelvalin.fortuna.viewmodel;

import android.net.Uri;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class NavigationTarget {
    public static final class Deeplink extends NavigationTarget {
        public final String url;
        public Deeplink(String url) {
            super(null);
            this.url = url;
        }
        public final String getUrl() {
            return this.url;
        }
        @Override
        public final boolean equals(final Object obj) {
            if (this == obj) {
                return true;
            }
            // Equal only to another Deeplink with the same url; Intrinsics.areEqual treats two
            // null urls as equal, so Deeplink(null) equals Deeplink(null).
            return (obj instanceof Deeplink) && Intrinsics.areEqual(this.url, ((Deeplink) obj).url);
        }
        @Override
        public final int hashCode() {
            String str = this.url;
            // A null url hashes to 0, which keeps hashCode consistent with the null-tolerant
            // equals.
            return str == null ? 0 : str.hashCode();
        }
        @Override
        public String toString() {
            return "Deeplink(url=" + this.url + ")";
        }
    }
    public static final class WebView2 extends NavigationTarget {
        public final String urlKey;
        public WebView2(String urlKey) {
            super(null);
            this.urlKey = urlKey;
        }
        public final String getUrlKey() {
            return this.urlKey;
        }
        @Override
        public final boolean equals(final Object obj) {
            if (this == obj) {
                return true;
            }
            // Same rule as Deeplink, applied to urlKey: the class must match and null equals null.
            return (obj instanceof WebView2) && Intrinsics.areEqual(this.urlKey, ((WebView2) obj).urlKey);
        }
        @Override
        public final int hashCode() {
            String str = this.urlKey;
            return str == null ? 0 : str.hashCode();
        }
        @Override
        public String toString() {
            return "WebView(urlKey=" + this.urlKey + ")";
        }
    }
    public static final class Empty extends NavigationTarget {
        /**
         * Empty inherits Object.equals, so equality is identity; a separately constructed Empty is
         * not equal to INSTANCE.
         */
        public static final NavigationTarget.Empty INSTANCE = new Empty();
        public Empty() {
            super(null);
        }
    }
    public static final class ExternalBrowser extends NavigationTarget {
        public final Uri uri;
        public ExternalBrowser(Uri uri) {
            super(null);
            this.uri = uri;
        }
        public final Uri getUri() {
            return this.uri;
        }
        @Override
        public final boolean equals(final Object obj) {
            if (this == obj) {
                return true;
            }
            // Uri equality is delegated to Uri.equals through Intrinsics.areEqual, with two null
            // uris counting as equal.
            return (obj instanceof ExternalBrowser) && Intrinsics.areEqual(this.uri, ((ExternalBrowser) obj).uri);
        }
        @Override
        public final int hashCode() {
            Uri uri = this.uri;
            return uri == null ? 0 : uri.hashCode();
        }
        @Override
        public String toString() {
            return "ExternalBrowser(uri=" + this.uri + ")";
        }
    }

    public NavigationTarget() {
    }

    /**
     * The marker argument is ignored; subclasses pass null and this constructor simply runs the
     * no-argument one.
     */
    public NavigationTarget(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }
}

/*
 * OkHttp interceptor that sends each request and then reads three version headers from the
 * response. It keeps last-android-version for getLastAndroidVersion. If a mandatory version is
 * present and the connectivity repository is not initially enabled, it asks AppUpdateInfo whether
 * the installed version needs an update and, if so, posts a version request event. A null current
 * version makes every call fail before the request is sent.
 */
package melnotro.network2;

import cz.pelvalin.fortuna.repository.ConnectivityRepository;

import app.content.AppUpdateInfo;
import okhttp3.Interceptor;
import okhttp3.Response;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

import java.io.IOException;

public final class AndroidVersionInterceptor implements Interceptor {
    public static final Companion Companion = new Companion(null);
    public static final int $stable = 8;
    public final ConnectivityRepository connectivityRepository;
    public final String currentVersion;
    /**
     * Overwritten by every response and set to null when that response lacks the header.
     */
    public String lastAndroidVersion;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public AndroidVersionInterceptor(String currentVersion, ConnectivityRepository connectivityRepository) {
        this.currentVersion = currentVersion;
        this.connectivityRepository = connectivityRepository;
    }

    /**
     * Reflects the most recent response only; null before the first one.
     */
    public final String getLastAndroidVersion() {
        return this.lastAndroidVersion;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        String currentVersion = this.currentVersion;
        if (currentVersion != null) {
            Response response = chain.proceed(chain.request());
            String mandatoryVersion = response.header("last-mandatory-android-version");
            String minimalSupportedVersion = response.header("last-minimal-supported-android-version");
            this.lastAndroidVersion = response.header("last-android-version");
            // Post an update request when the server reports a newer mandatory version
            if (!(mandatoryVersion == null || this.connectivityRepository.isInitiallyEnabled())) {
                AppUpdateInfo.VersionComparator companion = AppUpdateInfo.Companion;
                Integer minimalVersion = null;
                if (minimalSupportedVersion != null) {
                    // A non-numeric minimum such as "12a" becomes null and is passed on as null,
                    // the same as a missing header.
                    minimalVersion = StringsKt.toIntOrNull(minimalSupportedVersion);
                }
                if (companion.isUpdate(currentVersion, mandatoryVersion, minimalVersion)) {
                    this.connectivityRepository.postVersionRequestEvent();
                }
            }
            return response;
        }
        // Thrown before chain.proceed, so the request is never sent.
        throw new IllegalArgumentException("Required value was null.".toString());
    }
}

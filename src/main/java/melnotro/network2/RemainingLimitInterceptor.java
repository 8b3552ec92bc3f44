/*
 * OkHttp interceptor that, after each response, updates PopupRepository's remaining limit while
 * ConfigurationHolder reports a configuration. A numeric "remaining-limit" header is stored in
 * milliseconds. A missing or non-numeric header stores -1. Without a configuration, the repository
 * is not touched.
 */
package melnotro.network2;

import cz.pelvalin.fortuna.repository.PopupRepository;

import app.cms.chat.ConfigurationHolder;
import okhttp3.Interceptor;
import okhttp3.Response;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;
import kotlin.Unit;

import java.io.IOException;

public final class RemainingLimitInterceptor implements Interceptor {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Unit unitValue;
        // The request is always sent first; the header logic only reads the response.
        Response response = chain.proceed(chain.request());
        if (ConfigurationHolder.INSTANCE.isConfiguration()) {
            String remainingLimit = response.header("remaining-limit");
            if (remainingLimit != null) {
                Integer limit = StringsKt.toIntOrNull(remainingLimit);
                if (limit != null) {
                    int intValue = limit.intValue();
                    // The header is in seconds; a negative value is stored as -1
                    if (intValue >= 0) {
                        // Seconds become milliseconds, e.g. "30" is stored as 30000.
                        PopupRepository.INSTANCE.setRemainingLimit(((long) intValue) * 1000);
                    } else {
                        PopupRepository.INSTANCE.setRemainingLimit((long) -1);
                    }
                    // A non-null unitValue marks a parsed number, which makes the early return
                    // skip the -1 fallback below.
                    unitValue = Unit.INSTANCE;
                } else {
                    unitValue = null;
                }
                if (unitValue != null) {
                    return response;
                }
            }
            // Reached when the header is missing or not an integer, e.g. "abc".
            PopupRepository.INSTANCE.setRemainingLimit((long) -1);
        }
        return response;
    }
}

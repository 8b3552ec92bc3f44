/*
 * Builds cancellable requests for web messages of four kinds. Each public load method checks its
 * callback for null and hands a fixed type string to the private load. That method asks the API
 * held by ApiHolder for a retrofit Call with that type, then wraps the Call together with the
 * callback via CancellableCall.Companion.create.
 */
package melnotro.api;

import cz.pelvalin.fortuna.services.rest.api.WebMessageApi;

import melnotro.call.CancellableCall;
import melnotro.response.WebMessageProcessor;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import melnotro.result.ApiHolder;

import retrofit2.Call;

public final class WebMessageLoader extends ApiHolder<WebMessageApi> {
    /**
     * These type strings are sent to getWebMessages, and each public load method uses exactly one
     * of them.
     */
    private static final String TYPE_HOMEPAGE = "homepage";
    private static final String TYPE_LIVE = "live";
    private static final String TYPE_OTHER = "other";
    private static final String TYPE_PREMATCH = "prematch";

    public static final Companion Companion = new Companion(null);
    public static final int $stable = 0;

    public WebMessageLoader(WebMessageApi webMessagesApi) {
        // Java requires super to run first, so a null api reaches ApiHolder before the null check
        // below can throw.
        super(webMessagesApi);
        Intrinsics.checkNotNullParameter(webMessagesApi, "webMessagesApi");
    }

    public final CancellableCall<?, ?> loadHomepageWebMessages(WebMessageProcessor callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        return load(TYPE_HOMEPAGE, callback);
    }

    public final CancellableCall<?, ?> loadPrematchWebMessages(WebMessageProcessor callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        return load(TYPE_PREMATCH, callback);
    }

    public final CancellableCall<?, ?> loadLiveWebMessages(WebMessageProcessor callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        return load(TYPE_LIVE, callback);
    }

    public final CancellableCall<?, ?> loadOther(WebMessageProcessor callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        return load(TYPE_OTHER, callback);
    }

    private final CancellableCall<?, ?> load(
        String type,
        WebMessageProcessor callback
    ) {
        // getApi comes from ApiHolder and the cast narrows it to WebMessageApi. The raw Call type
        // drops the response type parameter.
        final Call webMessages = ((WebMessageApi) getApi()).getWebMessages(type);
        return CancellableCall.Companion.create(webMessages, callback);
    }

    /**
     * The companion declares no members. Its DefaultConstructorMarker constructor only delegates
     * to the private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}

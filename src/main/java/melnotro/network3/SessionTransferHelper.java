/*
 * Carries the API login over to web content in two ways. syncSessionCookie copies the SESSION
 * cookie held for the Retrofit base URL into the WebView cookie store for the target's origin
 * before running a callback. buildTransferUri builds a configured transfer endpoint URI that
 * carries cookie-derived params and the target. Both take Retrofit and the cookie stores from
 * Koin, and INSTANCE is the one shared object.
 */
package melnotro.network3;

import android.net.Uri;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;

import melnotro.accountsession.SessionStore;
import app.cms.chat.ConfigurationHolder;
import app.config.AppConfiguration;
import app.network2.WebViewCookieJar;
import okhttp3.HttpUrl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.Unit;

import java.util.Map;

import org.koin.core.Koin;

import retrofit2.Retrofit;

public final class SessionTransferHelper implements org.koin.core.component.KoinComponent {
    public static final SessionTransferHelper INSTANCE = new SessionTransferHelper();

    // Copies the API session cookie into the WebView cookie store for the target URL before running the action
    public final void syncSessionCookie(String targetUrl, final kotlin.jvm.functions.Function0<Unit> action) {
        Intrinsics.checkNotNullParameter(targetUrl, "targetUrl");
        Intrinsics.checkNotNullParameter(action, "action");
        HttpUrl baseUrl = HttpUrl.Companion.f(((Retrofit) ((Object) this instanceof org.koin.core.component.KoinScopeComponent ? ((org.koin.core.component.KoinScopeComponent) (Object) this).u().g(Reflection.getOrCreateKotlinClass(Retrofit.class), null, null) : getKoin().i().e().g(Reflection.getOrCreateKotlinClass(Retrofit.class), null, null))).baseUrl().toString());
        // If baseUrl is null, or below the target is null, the method returns without invoking
        // action.
        if (baseUrl != null) {
            org.koin.core.component.KoinComponent sessionTransferHelper = INSTANCE;
            Map sessionCookies = ((SessionStore) (sessionTransferHelper instanceof org.koin.core.component.KoinScopeComponent ? ((org.koin.core.component.KoinScopeComponent) sessionTransferHelper).u().g(Reflection.getOrCreateKotlinClass(SessionStore.class), null, null) : sessionTransferHelper.getKoin().i().e().g(Reflection.getOrCreateKotlinClass(SessionStore.class), null, null))).getCookies(baseUrl);
            // With no SESSION cookie there is nothing to copy, so action runs at once on the
            // calling thread.
            if (!sessionCookies.containsKey("SESSION")) {
                action.invoke();
                return;
            }
            HttpUrl target = HttpUrl.Companion.f(targetUrl);
            if (target != null) {
                CookieManager.getInstance().setCookie(target.scheme() + "://" + target.host(), "SESSION=" + (String) sessionCookies.get("SESSION") + ";path=/;secure", new ValueCallback() {
                    @Override // android.webkit.ValueCallback
                    public final void onReceiveValue(Object obj) {
                        action.invoke();
                    }
                });
            }
        }
    }

    public final Uri buildTransferUri(Uri targetUrl) {
        Intrinsics.checkNotNullParameter(targetUrl, "targetUrl");
        ConfigurationHolder configurationHolder = ConfigurationHolder.INSTANCE;
        AppConfiguration configuration = configurationHolder.getConfiguration();
        // A missing configuration gives a null endpoint, which makes the whole method return null.
        String endpointUrl = configuration != null ? configuration.getEndpointUrl("sessiontransfer") : null;
        org.koin.core.component.KoinComponent sessionTransferHelper = this;
        String transferParams = ((WebViewCookieJar) (sessionTransferHelper instanceof org.koin.core.component.KoinScopeComponent ? ((org.koin.core.component.KoinScopeComponent) sessionTransferHelper).u().g(Reflection.getOrCreateKotlinClass(WebViewCookieJar.class), null, null) : sessionTransferHelper.getKoin().i().e().g(Reflection.getOrCreateKotlinClass(WebViewCookieJar.class), null, null))).buildTransferParams(((Retrofit) (sessionTransferHelper instanceof org.koin.core.component.KoinScopeComponent ? ((org.koin.core.component.KoinScopeComponent) sessionTransferHelper).u().g(Reflection.getOrCreateKotlinClass(Retrofit.class), null, null) : sessionTransferHelper.getKoin().i().e().g(Reflection.getOrCreateKotlinClass(Retrofit.class), null, null))).baseUrl().toString());
        Uri endpointUri = endpointUrl != null && endpointUrl.length() != 0 ? Uri.parse(endpointUrl) : null;
        // Returns null unless both the endpoint and the params exist; otherwise it appends params
        // and then target, so endpoint E, params P and target T give E?params=P&target=T, with the
        // values encoded by Uri.Builder.
        return (endpointUri == null || transferParams == null) ? null : endpointUri.buildUpon().appendQueryParameter("params", transferParams).appendQueryParameter("target", targetUrl.toString()).build();
    }

    @Override
    public Koin getKoin() {
        return org.koin.core.component.KoinComponent.DefaultImpls.getKoin(this);
    }
}

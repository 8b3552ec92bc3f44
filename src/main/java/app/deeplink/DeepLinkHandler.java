/*
 * Resolves a deep-link Uri into an Intent asynchronously. A request is made only when the host is
 * "eventstart", the Uri has at least one path segment and ConfigurationHolder reports a
 * configuration. In that case PrematchService, taken from Koin's root scope, loads the first path
 * segment, and DeepLinkCallback fills the returned LiveData.
 */
package app.deeplink;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.lifecycle.LiveData;

import cz.pelvalin.fortuna.services.rest.service.PrematchService;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import app.cms.chat.ConfigurationHolder;
import androidx.lifecycle.MutableLiveData;

import org.koin.core.component.KoinComponent;

import org.koin.core.Koin;

public final class DeepLinkHandler implements KoinComponent {
    public static final DeepLinkHandler INSTANCE = new DeepLinkHandler();

    public LiveData<? extends Intent> resolveDeepLink(Context context, Uri uri) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(uri, "deeplink");
        MutableLiveData<Intent> result = new MutableLiveData<>();
        // For a Uri with host eventstart and path /abc/def, only "abc" is sent. Any other Uri
        // leaves the LiveData unset, so its observers receive nothing.
        if (Intrinsics.areEqual(uri.getHost(), "eventstart") && ConfigurationHolder.INSTANCE.isConfiguration() && !uri.getPathSegments().isEmpty()) {
            ((PrematchService) getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(PrematchService.class), null, null)).loadDeepLink((String) uri.getPathSegments().get(0), new DeepLinkCallback(result, context));
        }
        // Returned at once, before the request finishes; the Intent or null arrives later through
        // the callback.
        return result;
    }

    @Override
    public Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }
}

/*
 * Plugs an OkHttp call factory from Koin into Glide, so that Glide fetches images by URL through
 * that client. When Glide registers its components, the factory is looked up by qualifier in Koin.
 * The OkHttp loader built from it then takes over Glide's URL-to-stream loading.
 */
package cz.pelvalin.fortuna.utils;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;

import okhttp3.Call;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;
import com.bumptech.glide.load.model.GlideUrl;
import org.koin.core.qualifier.QualifierKt;
import org.koin.core.qualifier.StringQualifier;

import java.io.InputStream;

import org.koin.core.Koin;
import org.koin.core.scope.Scope;

public final class CustomHttpClientGlideModule extends com.bumptech.glide.module.AppGlideModule implements KoinComponent {

	@Override
	public void registerComponents(Context context, Glide glide, Registry registry) {
		Intrinsics.checkNotNullParameter(context, "context");
		Intrinsics.checkNotNullParameter(glide, "glide");
		Intrinsics.checkNotNullParameter(registry, "registry");
		super.registerComponents(context, glide, registry);
		Registry registry1 = glide.getRegistry();
		final Class<GlideUrl> modelClass = GlideUrl.class;
		final Class<InputStream> dataClass = InputStream.class;
		// the call factory registered in Koin under the "glide" qualifier
		StringQualifier qualifier = QualifierKt.named("glide");
		// This class implements only KoinComponent and is final, so the check is false and the
		// root scope of the global Koin instance is used.
		Scope scope = ((Object) this) instanceof KoinScopeComponent ? ((KoinScopeComponent) (Object) this).getScope() : getKoin().getScopeRegistry().getRootScope();
		final Class<Call.Factory> factoryClass = Call.Factory.class;
		// Koin's get fails when no Call.Factory is defined under that qualifier, which makes
		// Glide's setup fail as well.
		Call.Factory factory = (Call.Factory) scope.get(Reflection.getOrCreateKotlinClass(factoryClass), qualifier, null);
		// replace removes the loaders already registered for GlideUrl to InputStream before adding
		// this one, so Glide's default URL fetching is no longer used.
		registry1.replace(modelClass, dataClass, new OkHttpUrlLoader.Factory(factory));
	}

	@Override
	public Koin getKoin() {
		return KoinComponent.DefaultImpls.getKoin(this);
	}
}

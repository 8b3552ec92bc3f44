package cz.pelvalin.fortuna.utils;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;

import melnotro.m00.Call;
import melnotro.mz.Intrinsics;
import melnotro.mz.Reflection;
import melnotro.r30.KoinComponent;
import melnotro.r30.KoinScopeComponent;
import melnotro.s8.GlideUrl;
import melnotro.y30.QualifierKt;
import melnotro.y30.c;

import java.io.InputStream;

import org.koin.core.Koin;
import org.koin.core.scope.Scope;

/**
 * Glide module that loads images through the call factory held in Koin.
 */
public final class CustomHttpClientGlideModule extends melnotro.c9.a_2 implements KoinComponent {

	@Override
	public void b(Context context, Glide glide, Registry registry) {
		Intrinsics.l(context, "context");
		Intrinsics.l(glide, "glide");
		Intrinsics.l(registry, "registry");
		super.b(context, glide, registry);
		Registry registry1 = glide.j();
		final Class<GlideUrl> modelClass = GlideUrl.class;
		final Class<InputStream> dataClass = InputStream.class;
		// the call factory registered in Koin under the "glide" qualifier
		c qualifier = QualifierKt.b("glide");
		// Uses the component's own scope when it has one, otherwise the root scope of the global
		// Koin.
		Scope scope = ((Object) this) instanceof KoinScopeComponent ? ((KoinScopeComponent) (Object) this).u() : getKoin().i().e();
		final Class<Call.Factory> factoryClass = Call.Factory.class;
		Call.Factory factory = (Call.Factory) scope.g(Reflection.b(factoryClass), qualifier, null);
		// Replaces the loader for GlideUrl to InputStream, so URL image loads go through that
		// factory.
		registry1.r(modelClass, dataClass, new OkHttpUrlLoader.Factory(factory));
	}

	@Override
	public Koin getKoin() {
		return KoinComponent.DefaultImpls.a(this);
	}
}

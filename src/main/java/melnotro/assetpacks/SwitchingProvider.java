/*
 * Produces one of four objects from a single delegate provider, choosing by switchId, which the
 * constructor overload fixes. It yields a j or an o from a download manager provider, a d from a
 * lazily wrapped service provider, or an AppStorage from the context.
 */
package melnotro.assetpacks;

import android.content.Context;

import com.google.android.play.core.assetpacks.o;

import melnotro.internal.DoubleCheck;
import melnotro.internal.Lazy;
import melnotro.internal.Provider;

public final class SwitchingProvider implements Provider {

    public final Provider delegate;
    public final int switchId;

    public SwitchingProvider(Provider<Context> provider, char[] c) {
        this.switchId = 2;
        delegate = provider;
    }

    public SwitchingProvider(Provider<AssetPackService> provider, byte[] bytes) {
        this.switchId = 1;
        delegate = provider;
    }

    public SwitchingProvider(Provider<com.google.android.play.core.assetpacks.b> provider, short[] shorts) {
        this.switchId = 3;
        delegate = provider;
    }

    public SwitchingProvider(Provider<com.google.android.play.core.assetpacks.b> provider) {
        this.switchId = 0;
        delegate = provider;
    }

    @Override
    public final Object get() {
        switch (switchId) {
            case 0:
                Object manager = delegate.get();
                return new com.google.android.play.core.assetpacks.j((com.google.android.play.core.assetpacks.b) manager);
            case 1:
                Lazy lazy = DoubleCheck.lazy(delegate);
                return new com.google.android.play.core.assetpacks.d(lazy);
            case 2:
                // Requires the delegate to be a ContextModule instance; the cast throws
                // ClassCastException for any other Provider<Context>.
                Context context = ((ContextModule) delegate).get();
                return new AppStorage(context);
            // The default branch covers switchId 3, which only the short[] constructor sets.
            default:
                Object downloadManager = delegate.get();
                return new o((com.google.android.play.core.assetpacks.b) downloadManager);
        }
    }
}

/*
 * Builds one of two objects from eight providers, chosen by the variant that the constructor sets:
 * variant 0 produces a g, variant 1 an ExtractionScheduler. Both constructors store the providers
 * in the same fields, but in different parameter orders. get() casts each field's result to the
 * type that its variant expects, so callers must pass providers in the matching order. Some
 * providers are resolved with get() at build time, while others are handed over wrapped by
 * DoubleCheck.lazy.
 */
package melnotro.assetpacks;

import android.content.Context;

import com.google.android.play.core.assetpacks.o;

import melnotro.internal.DoubleCheck;
import melnotro.internal.Lazy;
import melnotro.internal.Provider;

public final class ServiceProvider implements Provider {

    public final Provider downloaderProvider;
    public final Provider executorProvider;
    public final Provider listenerProvider;
    public final Provider managerProvider;
    public final Provider handlerProvider;
    public final Provider storageProvider;
    public final Provider primaryProvider;
    public final Provider serviceProvider;
    /**
     * Set to 0 by the eight-argument constructor and to 1 by the nine-argument one; the byte[]
     * parameter there only tells the two overloads apart.
     */
    public final int variant;

    /**
     * In variant 0 the arguments map in order to primary, service, listener, executor, storage,
     * manager, downloader and handler, and get() turns them into h, lazy service, f, o, j, k, l
     * and i.
     */
    public ServiceProvider(Provider primaryProvider, Provider serviceProvider, Provider listenerProvider, Provider executorProvider,
            Provider storageProvider, Provider managerProvider, Provider downloaderProvider, Provider handlerProvider) {
        this.variant = 0;
        this.primaryProvider = primaryProvider;
        this.serviceProvider = serviceProvider;
        this.listenerProvider = listenerProvider;
        this.executorProvider = executorProvider;
        this.storageProvider = storageProvider;
        this.managerProvider = managerProvider;
        this.downloaderProvider = downloaderProvider;
        this.handlerProvider = handlerProvider;
    }

    /**
     * Variant 1 gives the fields other roles: primary must be the ContextModule, downloader yields
     * an h, handler a g, storage a PackConfig and manager a Dependencies, while service, listener
     * and executor are passed on lazily.
     */
    public ServiceProvider(Provider primaryProvider, Provider downloaderProvider, Provider handlerProvider, Provider serviceProvider,
            Provider storageProvider, Provider managerProvider, Provider listenerProvider, Provider executorProvider, byte[] bytes) {
        this.variant = 1;
        this.primaryProvider = primaryProvider;
        this.downloaderProvider = downloaderProvider;
        this.handlerProvider = handlerProvider;
        this.serviceProvider = serviceProvider;
        this.storageProvider = storageProvider;
        this.managerProvider = managerProvider;
        this.listenerProvider = listenerProvider;
        this.executorProvider = executorProvider;
    }

    @Override
    public final Object get() {
        if (variant != 0) {
            // The cast requires primaryProvider to be a ContextModule itself; any other Provider
            // type throws ClassCastException.
            Context context = ((ContextModule) primaryProvider).get();
            Object obj = downloaderProvider.get();
            Object obj2 = handlerProvider.get();
            Lazy serviceLazy = DoubleCheck.lazy(serviceProvider);
            Object obj3 = storageProvider.get();
            Object obj4 = managerProvider.get();
            Lazy listenerLazy = DoubleCheck.lazy(listenerProvider);
            Lazy executorLazy = DoubleCheck.lazy(executorProvider);
            // In this branch the field names do not match the roles; for example,
            // downloaderProvider supplies the h argument and handlerProvider the g.
            return new ExtractionScheduler(context, (com.google.android.play.core.assetpacks.h) obj,
                    (com.google.android.play.core.assetpacks.g) obj2, serviceLazy, (PackConfig) obj3, (Dependencies) obj4,
                    listenerLazy, executorLazy);
        }
        // Only serviceProvider is wrapped through DoubleCheck.lazy here; the other seven providers
        // are resolved immediately, in the order written.
        Object handler = primaryProvider.get();
        Lazy serviceLazy = DoubleCheck.lazy(serviceProvider);
        Object obj5 = listenerProvider.get();
        Object obj6 = executorProvider.get();
        Object obj7 = storageProvider.get();
        Object obj8 = managerProvider.get();
        Object alarmManager = downloaderProvider.get();
        Object downloaderService = handlerProvider.get();
        return new com.google.android.play.core.assetpacks.g((com.google.android.play.core.assetpacks.h) handler, serviceLazy,
                (com.google.android.play.core.assetpacks.f) obj5, (o) obj6, (com.google.android.play.core.assetpacks.j) obj7,
                (com.google.android.play.core.assetpacks.k) obj8, (com.google.android.play.core.assetpacks.l) alarmManager,
                (com.google.android.play.core.assetpacks.i) downloaderService);
    }
}

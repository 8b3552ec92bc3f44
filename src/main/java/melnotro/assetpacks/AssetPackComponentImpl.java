/*
 * Builds and wires the object graph for the asset pack services, then hands selected objects to
 * the two extraction services through the ServiceInjector methods. The constructor calls
 * initializeDependencies once. That method creates every Provider field in dependency order,
 * mostly wrapping each factory in DoubleCheck.provider. Two providers, serviceProvider and
 * extractionSchedulerProvider, sit on dependency cycles, so they start as DelegateFactory
 * placeholders. They are passed to other factories first and filled in by
 * DelegateFactory.setDelegate later in the same method. The injection methods read fields that
 * only that method sets, so they rely on construction having finished.
 */
package melnotro.assetpacks;

import android.content.Context;

import com.google.android.play.core.assetpacks.AssetPackExtractionService;
import com.google.android.play.core.assetpacks.ExtractionForegroundService;
import com.google.android.play.core.assetpacks.o;

import melnotro.common.Clock;
import melnotro.common.ClockFactory;
import melnotro.factories.TokenSourceFactory;
import melnotro.internal.DelegateFactory;
import melnotro.internal.DoubleCheck;
import melnotro.internal.Provider;
import melnotro.tokens.TokenSource;

import java.util.concurrent.Executor;

public final class AssetPackComponentImpl implements ServiceInjector {
    public Provider<AppStorage> appStorage;
    public Provider<Executor> backgroundExecutor;
    public Provider<com.google.android.play.core.assetpacks.j> dataHandler;
    public Provider<AssetPackService> serviceProvider;
    public Provider<com.google.android.play.core.assetpacks.b> downloadManager;
    public Provider<Context> context;
    public Provider<com.google.android.play.core.assetpacks.l> packValidator;
    public Provider<PackConfig> packConfig;
    public Provider<com.google.android.play.core.assetpacks.k> assetPackDownloader;
    public Provider<Object> assetPackServiceHelper;
    public Provider<com.google.android.play.core.assetpacks.a_2> packLocations;
    public Provider<com.google.android.play.core.assetpacks.d> chunkProvider;
    public Provider<Executor> ioExecutor;
    public Provider<ServiceCoordinator> serviceCoordinator;
    public Provider<String> packageName;
    public Provider<com.google.android.play.core.assetpacks.f> zipExtractor;
    public Provider<com.google.android.play.core.assetpacks.h> extractionHandler;
    public Provider<com.google.android.play.core.assetpacks.g> assetPackManagerProvider;
    public Provider<ServiceFactory> serviceFactory;
    public Provider<o> fileExtractor;
    public Provider<TokenSource> tokenProvider;
    public Provider<Dependencies> dependencyProvider;
    public Provider<com.google.android.play.core.assetpacks.i> extractionCoordinator;
    public Provider<PackStateUpdater> assetPackStateUpdater;
    public Provider<ExtractionScheduler> extractionSchedulerProvider;
    public Provider<Clock> clock;
    /**
     * Kept after construction because injectForegroundService reads the context straight from it,
     * besides its use by the ContextModule built in initializeDependencies.
     */
    public final ComponentConfig config;

    public AssetPackComponentImpl(ComponentConfig componentConfig) {
        this.config = componentConfig;
        // Every Provider field is still null until this call returns.
        initializeDependencies(componentConfig);
    }

    private void initializeDependencies(ComponentConfig componentConfig) {
        // Context Module
        ContextModule contextModule = new ContextModule(componentConfig);
        // This same ContextModule object is later cast back to ContextModule by SwitchingProvider
        // and ServiceProvider, so the context field must stay a ContextModule instance and not a
        // wrapper around one.
        this.context = contextModule;

        // The (char[]) null argument only selects the SwitchingProvider constructor that sets
        // switchId 2, so its get() builds an AppStorage from the context.
        this.appStorage = DoubleCheck.provider(new SwitchingProvider(contextModule, (char[]) null));
        // The typed null arrays passed here and below carry no data; their array type only picks
        // which constructor overload of the shared factory class is used.
        this.downloadManager = DoubleCheck.provider(new ProviderFactory(this.context, this.appStorage, (short[]) null));
        
        this.packConfig = DoubleCheck.provider(PackConfigModule.create());
        this.packLocations = DoubleCheck.provider(new ProviderFactory(this.context, this.packConfig, (char[]) null));
        this.packageName = DoubleCheck.provider(new PackageNameProvider(this.context));
        
        // Created empty so that extractionHandler, zipExtractor and the other factories below can
        // hold a reference to it before the ServiceBinder it delegates to exists; the delegate is
        // set further down, once serviceFactory is built.
        this.serviceProvider = new DelegateFactory<>();
        this.ioExecutor = DoubleCheck.provider(IoExecutorModule.create());
        
        this.extractionHandler = DoubleCheck.provider(
                new ComponentProvider(this.downloadManager, this.serviceProvider, this.packConfig, this.ioExecutor));
        
        // A second placeholder for the same reason: zipExtractor needs the scheduler, while the
        // scheduler's own ServiceProvider needs assetPackManagerProvider, which in turn needs
        // zipExtractor.
        Provider<ExtractionScheduler> schedulerProvider = new DelegateFactory<>();
        this.extractionSchedulerProvider = schedulerProvider;
        
        this.zipExtractor = DoubleCheck.provider(
                new ComponentProvider(this.downloadManager, this.serviceProvider, schedulerProvider, this.packConfig, (byte[]) null));
        // (short[]) selects switchId 3, giving an o built from downloadManager; the overload
        // without an array on the next line selects switchId 0, giving a j.
        this.fileExtractor = DoubleCheck.provider(new SwitchingProvider(this.downloadManager, (short[]) null));
        this.dataHandler = DoubleCheck.provider(new SwitchingProvider(this.downloadManager));
        
        this.clock = DoubleCheck.provider(ClockFactory.create());
        this.assetPackDownloader = DoubleCheck.provider(new DownloaderProvider(
                this.downloadManager, this.serviceProvider, this.extractionHandler, 
                this.ioExecutor, this.packConfig, this.clock));
        
        this.packValidator = DoubleCheck.provider(new ProviderFactory(this.downloadManager, this.serviceProvider, (int[]) null));
        // (byte[]) selects switchId 1, which wraps serviceProvider in DoubleCheck.lazy and builds
        // a d from it.
        this.chunkProvider = DoubleCheck.provider(new SwitchingProvider(this.serviceProvider, (byte[]) null));
        this.extractionCoordinator = DoubleCheck.provider(
                new ComponentProvider(this.extractionHandler, this.downloadManager, this.chunkProvider, this.clock, (char[]) null));
        
        // The eight-argument ServiceProvider constructor sets variant 0, so its get() builds a g.
        // The argument order must match that constructor's parameter order, because get() casts
        // each result to a fixed type; for example, the third argument, zipExtractor, is cast to
        // f.
        this.assetPackManagerProvider = DoubleCheck.provider(
                new ServiceProvider(
                        this.extractionHandler, this.serviceProvider, this.zipExtractor, 
                        this.fileExtractor, this.dataHandler, this.assetPackDownloader, 
                        this.packValidator, this.extractionCoordinator));
        
        this.dependencyProvider = DoubleCheck.provider(DependencyModule.create());
        this.backgroundExecutor = DoubleCheck.provider(ExecutorModule.create());
        
        // The trailing null binds to the byte[] parameter of the nine-argument constructor, which
        // sets variant 1 so get() builds an ExtractionScheduler. The first argument must be the
        // ContextModule because that branch casts it.
        DelegateFactory.setDelegate(this.extractionSchedulerProvider, DoubleCheck.provider(
                new ServiceProvider(
                        this.context, this.extractionHandler, this.assetPackManagerProvider, this.serviceProvider, 
                        this.packConfig, this.dependencyProvider, this.ioExecutor, this.backgroundExecutor, null)));
        
        this.serviceFactory = DoubleCheck.provider(
                new DownloaderProvider(
                        this.packageName, this.extractionSchedulerProvider, this.packConfig, this.context, 
                        this.appStorage, this.ioExecutor, null));
        
        // Closes the serviceProvider cycle: ServiceBinder depends on serviceFactory, which reaches
        // back to serviceProvider through extractionSchedulerProvider.
        DelegateFactory.setDelegate(this.serviceProvider, DoubleCheck.provider(
                new ServiceBinder(this.context, this.packLocations, this.serviceFactory)));
        this.tokenProvider = DoubleCheck.provider(TokenSourceFactory.create(this.context));
        
        // Held in a local as well as the field so the ProviderFactory below can receive it; both
        // names refer to the same provider.
        Provider<PackStateUpdater> updaterProvider = DoubleCheck.provider(
                new StateUpdaterProvider(
                        this.downloadManager, this.serviceProvider, this.extractionSchedulerProvider, 
                        this.tokenProvider, this.extractionHandler, this.packConfig, 
                        this.dependencyProvider, this.ioExecutor, this.clock));
        this.assetPackStateUpdater = updaterProvider;
        
        this.assetPackServiceHelper = DoubleCheck.provider(new ProviderFactory(updaterProvider, this.context));
        this.serviceCoordinator = DoubleCheck.provider(new ProviderFactory(this.context, this.downloadManager, (byte[]) null));
    }

    @Override
    public final void injectForegroundService(ExtractionForegroundService service) {
        // The context comes from config through the static ContextModule.provideContext rather
        // than from the context provider field, while the second value comes from
        // assetPackStateUpdater.
        service.b = ContextModule.provideContext(this.config);
        service.c = this.assetPackStateUpdater.get();
    }

    @Override
    public final void injectExtractionService(AssetPackExtractionService service) {
        // Gets its value from serviceCoordinator, the last provider built in
        // initializeDependencies, from context and downloadManager.
        service.a = this.serviceCoordinator.get();
    }
}

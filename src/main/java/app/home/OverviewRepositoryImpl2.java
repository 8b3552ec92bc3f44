/*
 * Implements the overview repository by forwarding every call to one PromotedEventsRepository
 * created in the constructor. Closing, converting models and subscribing to an endpoint all pass
 * through unchanged, so behaviour such as channel names and subscription keys comes from that
 * delegate. The delegate lives as long as this object, and close is its only shutdown path.
 */
package app.home;

import cz.pelvalin.fortuna.repository.TranslationsRepository;
import cz.pelvalin.fortuna.repository.UserRepository;

import app.config.AppConfiguration;
import kotlinx.coroutines.flow.SharedFlow;
import melnotro.dispatch.DispatcherProvider;
import kotlin.coroutines.Continuation;
import melnotro.favorites.LoadFavoriteMatchUseCase;
import melnotro.liveevent.LiveEvent2;
import melnotro.localisation.LocalisationService;
import kotlin.jvm.internal.Intrinsics;
import app.live.overview.FentaLioModel;
import melnotro.smartodds.SmartOddsChecker;

public final class OverviewRepositoryImpl2 implements OverviewRepository {
    public final PromotedEventsRepository delegate;

    public OverviewRepositoryImpl2(DispatcherProvider appDispatchers, AppConfiguration configuration, UserRepository userRepository, LocalisationService string, TranslationsRepository translationsRepository, LoadFavoriteMatchUseCase loadFavoriteMatchesUseCase, SmartOddsChecker isSmartOddsEnabled) {
        Intrinsics.checkNotNullParameter(appDispatchers, "appDispatchers");
        Intrinsics.checkNotNullParameter(configuration, "configuration");
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        Intrinsics.checkNotNullParameter(string, "string");
        Intrinsics.checkNotNullParameter(translationsRepository, "translationsRepository");
        Intrinsics.checkNotNullParameter(loadFavoriteMatchesUseCase, "loadFavoriteMatchesUseCase");
        Intrinsics.checkNotNullParameter(isSmartOddsEnabled, "isSmartOddsEnabled");
        // The delegate takes the same dependencies in a different order, with configuration after
        // the localisation service, so the arguments must be kept aligned if either signature
        // changes.
        this.delegate = new PromotedEventsRepository(appDispatchers, userRepository, string, configuration, translationsRepository, loadFavoriteMatchesUseCase, isSmartOddsEnabled);
    }

    @Override // melnotro.home.BaseOverviewRepository
    public void close() {
        this.delegate.close();
    }

    @Override // melnotro.home.BaseOverviewRepository
    public Object convert(FentaLioModel fentaLioModel, Continuation<? super FentaLioModel> continuation) {
        return this.delegate.convert(fentaLioModel, continuation);
    }

    @Override // melnotro.home.BaseOverviewRepository
    public SharedFlow<LiveEvent2<?>> subscribe(String endpoint) {
        Intrinsics.checkNotNullParameter(endpoint, "endpoint");
        // Returns the delegate's shared flow directly, so all collectors of one subscription share
        // its emissions.
        return this.delegate.subscribe(endpoint);
    }
}

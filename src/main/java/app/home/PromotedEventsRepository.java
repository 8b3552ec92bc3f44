/*
 * Specialises the base overview repository for promoted events. It supplies the channel name from
 * the topic path for the top live events widget, and a subscription key that joins the
 * promoted-events subscription with this device's id. All other behaviour, including the use of
 * these two values, comes from the base class.
 */
package app.home;

import cz.pelvalin.fortuna.repository.BaseOverviewRepositoryImpl;
import cz.pelvalin.fortuna.repository.TranslationsRepository;
import cz.pelvalin.fortuna.repository.UserRepository;

import app.config.AppConfiguration;
import app.util.DeviceInfo;
import melnotro.dispatch.DispatcherProvider;
import kotlin.coroutines.Continuation;
import melnotro.favorites.LoadFavoriteMatchUseCase;
import melnotro.localisation.LocalisationService;
import app.live.overview.FentaLioModel;
import melnotro.smartodds.SmartOddsChecker;

public final class PromotedEventsRepository extends BaseOverviewRepositoryImpl {
    public final AppConfiguration configuration;

    public PromotedEventsRepository(DispatcherProvider appDispatchers, UserRepository userRepository, LocalisationService string, AppConfiguration configuration, TranslationsRepository translationsRepository, LoadFavoriteMatchUseCase loadFavoriteMatchesUseCase, SmartOddsChecker isSmartOddsEnabled) {
        super(appDispatchers, userRepository, string, configuration, translationsRepository, loadFavoriteMatchesUseCase, isSmartOddsEnabled);
        this.configuration = configuration;
    }

    @Override // cz.pelvalin.fortuna.repository.BaseOverviewRepositoryImpl
    public String getChannelName() {
        // The name comes from configuration, so a missing topic entry yields whatever getTopicPath
        // returns for an unknown key.
        return this.configuration.getTopicPath("topLiveEventsWidget");
    }

    @Override // cz.pelvalin.fortuna.repository.BaseOverviewRepositoryImpl
    public String getSubscriptionKey() {
        // The key is built on each call by joining with a hyphen; for example, subscription "sub"
        // and device id "d1" give "sub-d1".
        return this.configuration.getSubscription("promotedEvents") + "-" + DeviceInfo.instance.generateDeviceId();
    }

    @Override // cz.pelvalin.fortuna.repository.BaseOverviewRepositoryImpl
    public Object loadOverview(FentaLioModel fentaLioModel, Continuation<? super FentaLioModel> continuation) {
        return null;
    }
}

/*
 * Registers a Koin module that wires startup initializers, the Firebase Remote Config instance and
 * its settings, and a set of named feature switches. Each switch reads the FeatureFlagsProvider's
 * current data value and returns one field, under a string qualifier that callers must use to
 * inject it. Switches declared with single keep the value read on first lookup. Those declared
 * with factory read the data again on every injection.
 */
package cz.pelvalin.fortuna.di

import cz.pelvalin.fortuna.bootstrap.SportsInitializer
import app.config.AppConfiguration
import app.config.DualCurrencyConfig
import app.config.FeatureFlagsProvider
import app.cms.chat.ConfigurationHolder
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import app.home.RemoteFeatureConfig
import melnotro.startup.ContextInitializer
import melnotro.startup.UserClientInitializer
import melnotro.startup.TutorialImageInitializer
import melnotro.startup.PreloadService
import java.util.concurrent.TimeUnit
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

val configModule: Module =
    module {
        // The holder's configuration when resolved: null until the bootstrap has loaded it (the
        // configuration request's own client is built before that), so a factory, not a single.
        factory<AppConfiguration?> { ConfigurationHolder.configuration }

        // Its four arguments are resolved by type from the graph, and a new instance is built on
        // each lookup.
        factory { SportsInitializer(get(), get(), get(), get()) }

        factory { ContextInitializer(get()) }
        factory { UserClientInitializer(get(), get()) }
        factory { TutorialImageInitializer(get()) }
        // This is a single, unlike the initializers above, so every consumer shares one instance.
        single { PreloadService() }

        single { FirebaseRemoteConfig.getInstance() }

        // Remote settings with a minimum fetch interval of three hours
        single {
            // The interval is 3 × 3600 = 10800 seconds.
            FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(TimeUnit.HOURS.toSeconds(3L))
                .build()
        }

        // Bound to the FeatureFlagsProvider interface, so every get<FeatureFlagsProvider>() below
        // gets this same instance.
        single<FeatureFlagsProvider> { RemoteFeatureConfig(get(), get()) }

        // Resolved once and cached, so the flag and endpoint are read on first lookup only. Both
        // must hold: the flag being on while "jalvedorService" has no URL yields false.
        single(named("feature_cb_full")) {
            val flags = get<FeatureFlagsProvider>().data.value
            // && short-circuits, so when the flag is off the configuration is never resolved.
            flags.isCombinedJalvedorEnabled && get<AppConfiguration>().getEndpointUrl("jalvedorService") != null
        }

        single(named("feature_cb_fasttrack")) {
            // The value is cached like the one above, so later changes to data.value are not seen
            // by this qualifier.
            val flags = get<FeatureFlagsProvider>().data.value
            flags.isCBFasttrackEnabled
        }

        // Because this is a factory, a flag change in data.value shows up on the next injection.
        factory(named("feature_theme_switch")) {
            val flags = get<FeatureFlagsProvider>().data.value
            flags.isThemeSwitchEnabled
        }

        factory(named("feature_live_homepage")) {
            val flags = get<FeatureFlagsProvider>().data.value
            flags.isLiveHomepageEnabled
        }

        factory(named("feature_careers")) {
            val flags = get<FeatureFlagsProvider>().data.value
            flags.isCareersEnabled
        }

        factory(named("feature_rating_dialog")) {
            val flags = get<FeatureFlagsProvider>().data.value
            flags.isRatingDialogEnabled
        }

        factory(named("feature_jalvedor_cancellation")) {
            val flags = get<FeatureFlagsProvider>().data.value
            flags.isJalvedorCancellationEnabled
        }

        factory(named("feature_ssbt_scanner")) {
            val flags = get<FeatureFlagsProvider>().data.value
            flags.isSsbtScannerDrawerItemEnabled
        }

        factory(named("feature_pelladex")) {
            val flags = get<FeatureFlagsProvider>().data.value
            flags.isPellaDexEnabled
        }

        factory(named("feature_stake_split")) {
            val flags = get<FeatureFlagsProvider>().data.value
            flags.isStakeSplitEnabled
        }

        // The explicit type parameter binds this qualifier as a DualCurrencyConfig rather than a
        // Boolean.
        factory<DualCurrencyConfig>(named("feature_dual_currency")) {
            val flags = get<FeatureFlagsProvider>().data.value
            flags.dualCurrencyConfig
        }

        factory(named("feature_dual_currency_second_phase")) {
            val flags = get<FeatureFlagsProvider>().data.value
            flags.isDualCurrencySecondPhaseEnabled
        }

        // Like the other factories, this returns whatever data.value holds at the moment of the
        // call.
        factory(named("feature_kyc_registration")) {
            val flags = get<FeatureFlagsProvider>().data.value
            flags.isKycRegistrationEnabled
        }
    }

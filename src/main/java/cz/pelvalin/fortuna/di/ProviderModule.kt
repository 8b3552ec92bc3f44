/*
 * Registers provider classes with Koin. Each factory builds a new instance on every lookup and
 * fills constructor arguments through get(). The debug menu provider is a single shared instance.
 */
package cz.pelvalin.fortuna.di

import cz.pelvalin.fortuna.provider.DebugMenuDataProviderImpl
import cz.pelvalin.fortuna.provider.PersistentDataProviderImpl
import melnotro.callback.ContextCallback
import melnotro.debugmenu.DebugMenuDataProvider
import melnotro.liveevent.LiveEventItem
import melnotro.scoring.ScoreCalculator
import melnotro.settingsstore.SettingsStore
import melnotro.sport.AlertDialogDisplayer
import melnotro.sport.GameProgressCalculator
import melnotro.sport.OverviewDependencies
import melnotro.sport.SportBackgroundProvider
import melnotro.text.StringTranslator
import org.koin.dsl.bind
import org.koin.dsl.module

val providerModule =
    module {
        // The bind clause also registers this factory under the named type, so requests for
        // StringTranslator use it.
        factory {
            SportBackgroundProvider(get())
        } bind StringTranslator::class

        factory {
            GameProgressCalculator()
        } bind ScoreCalculator::class

        factory {
            // Both arguments are resolved by type at each lookup; a missing definition fails at
            // runtime.
            PersistentDataProviderImpl(
                get(),
                get()
            )
        } bind SettingsStore::class

        factory {
            AlertDialogDisplayer()
        } bind ContextCallback::class

        factory {
            OverviewDependencies(
                get(),
                get()
            )
        } bind LiveEventItem::class

        // Created on first request, then reused.
        single<DebugMenuDataProvider> { DebugMenuDataProviderImpl() }
    }

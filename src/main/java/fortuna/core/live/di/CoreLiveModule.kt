/*
 * Koin factories building account-state use cases and a favorite-match saver fresh on each
 * injection.
 */
package fortuna.core.live.di

import fortuna.core.live.domain.SaveFavoriteMatchIdsUseCase
import melnotro.account.GetUserIdUseCase
import melnotro.account.ObserveBiometricEnabledUseCase
import melnotro.account.ObserveLoggedInUseCase
import melnotro.account.ObserveTokensUseCase
import org.koin.dsl.module

val coreLiveModule =
    module {
        factory { ObserveLoggedInUseCase(get()) }
        factory { ObserveTokensUseCase(get()) }
        factory { ObserveBiometricEnabledUseCase(get()) }
        factory { GetUserIdUseCase(get()) }
        // Both constructor arguments resolve by type from the container, so their bindings must be
        // loaded.
        factory { SaveFavoriteMatchIdsUseCase(get(), get()) }
    }

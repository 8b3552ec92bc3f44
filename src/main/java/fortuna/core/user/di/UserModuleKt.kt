/*
 * Registers a Koin module supplying user-state use cases: two are created fresh per injection, one
 * shared.
 */
package fortuna.core.user.di

import fortuna.core.user.domain.ListenInAppNotificationUseCase
import melnotro.userstate.ObserveUserStatesUseCase
import melnotro.userstate.UserEventsUseCase
import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

public val userModule: Module = module {
    factoryOf(::ObserveUserStatesUseCase)

    factoryOf(::UserEventsUseCase)

    // singleOf keeps one instance per Koin container, so every consumer shares it, unlike the
    // factories above.
    singleOf(::ListenInAppNotificationUseCase)
}

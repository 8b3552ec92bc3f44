/*
 * Koin factories for a time provider and a repository-backed time use case.
 */
package fortuna.core.datetime.di

import melnotro.time.CurrentTimeProvider
import melnotro.time.TimeRepository
import melnotro.time.TimeUseCase
import org.koin.dsl.module

val dateTimeModule =
    module {
        factory<CurrentTimeProvider> { CurrentTimeProvider() }
        // Resolution fails unless some loaded module binds TimeRepository.
        factory { TimeUseCase(get<TimeRepository>()) }
    }

/*
 * Declares a Koin module that wires the web message mapper, use cases and overview view model,
 * resolving each constructor argument by type from the container.
 */
package fortuna.core.webmessage.di

import fortuna.core.webmessage.data.WebMessageMapper
import fortuna.core.webmessage.domain.ObserveHomeWebMessagesUseCase
import fortuna.core.webmessage.presentation.WebMessagesOverviewViewModel
import melnotro.webmessage.DismissWebMessageUseCase
import melnotro.webmessage.ObserveWebMessagesUseCase
import melnotro.webmessage.RefreshWebMessagesUseCase
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val webMessageModule = module {
    // A factory definition creates a fresh instance on every resolution instead of sharing one.
    factory { WebMessageMapper() }
    factory { RefreshWebMessagesUseCase(get()) }
    factory { ObserveHomeWebMessagesUseCase(get(), get()) }
    factory { ObserveWebMessagesUseCase(get()) }
    factory { DismissWebMessageUseCase(get()) }

    viewModel {
        // Each of the five arguments is resolved by type when the view model is created, so each
        // needs a definition in a loaded module or resolution fails.
        WebMessagesOverviewViewModel(get(), get(), get(), get(), get())
    }
}

/*
 * Builds a ChatViewModel for Koin by resolving ChatController, ChatListener and
 * LocalisationService from the given scope. The parameter holder is ignored, so each call creates
 * a fresh view model wired only to dependencies registered in the scope.
 */
package cz.pelvalin.fortuna.di

import androidx.lifecycle.ViewModel
import fortuna.core.chat.presentation.ChatViewModel
import melnotro.localisation.LocalisationService
import melnotro.chat.ChatController
import melnotro.chat.ChatListener
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ChatViewModelFactory : Function2<Scope, ParametersHolder, ViewModel> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder,
    ): ViewModel = ChatViewModel(
        chatRepository = p1.get<ChatController>(),
        chatNavigation = p1.get<ChatListener>(),
        string = p1.get<LocalisationService>(),
    )
}

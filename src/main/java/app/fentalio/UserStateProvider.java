/*
 * Gives collectors the user repository's shared flow of user events; each call returns that flow
 * directly, with no filtering or mapping.
 */
package app.fentalio;

import cz.pelvalin.fortuna.repository.UserRepository;

import kotlin.jvm.internal.Intrinsics;

public final class UserStateProvider {
   public final UserRepository userRepository;

   public UserStateProvider(UserRepository userRepository) {
      Intrinsics.checkNotNullParameter(userRepository, "userRepository");
      this.userRepository = userRepository;
   }

   public final kotlinx.coroutines.flow.SharedFlow<UserRepository.UserEvent> observeUser() {
      return this.userRepository.getUserEventsFlow();
   }
}

package app.fentalio;

import cz.pelvalin.fortuna.repository.UserRepository;

import melnotro.mz.Intrinsics;

/**
 * Exposes the user repository's event stream and nothing else.
 */
public final class UserStateProvider {
   public final UserRepository userRepository;

   public UserStateProvider(UserRepository userRepository) {
      Intrinsics.checkNotNullParameter(userRepository, "userRepository");
      this.userRepository = userRepository;
   }

   public final melnotro.d00.m<UserRepository.UserEvent> observeUser() {
      return this.userRepository.getUserEventsFlow();
   }
}

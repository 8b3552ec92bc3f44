package melnotro.account

import cz.pelvalin.fortuna.repository.UserRepository

/** The logged-in user's id. */
class GetUserIdUseCase(private val userRepository: UserRepository)

package melnotro.account

import melnotro.userstate.UserStateRepository

/** Whether a user is logged in. */
class ObserveLoggedInUseCase(private val userStateRepository: UserStateRepository)

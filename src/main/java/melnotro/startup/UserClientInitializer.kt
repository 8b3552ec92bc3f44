package melnotro.startup

import cz.pelvalin.fortuna.repository.UserRepository
import cz.pelvalin.fortuna.services.rest.service.ClientService

/**
 * Start-up helper that configModule registers with the user's repository and the client service.
 */
class UserClientInitializer(val userRepository: UserRepository, val clientService: ClientService)

package melnotro.account

import melnotro.accountsession.SessionStore

/** The session tokens of the logged-in user. */
class ObserveTokensUseCase(private val sessionStore: SessionStore)

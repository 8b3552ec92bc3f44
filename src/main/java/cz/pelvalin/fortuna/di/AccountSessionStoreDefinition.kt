/*
 * Builds the SessionStore for the Koin container: an AccountSessionStore given the AccountManager
 * and three String values, which are told apart only by their named qualifiers.
 */
package cz.pelvalin.fortuna.di

import android.accounts.AccountManager
import melnotro.accountsession.AccountSessionStore
import melnotro.accountsession.SessionStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

object AccountSessionStoreDefinition : (Scope, ParametersHolder) -> SessionStore {
   override fun invoke(
      scope: Scope,
      parameters: ParametersHolder,
   ): SessionStore {
      // The three Strings share one type, so each qualifier alone decides which value fills which
      // constructor slot.
      return AccountSessionStore(
         scope.get<AccountManager>(),
         scope.get<String>(named("restEndpoint")),
         scope.get<String>(named("accountType")),
         scope.get<String>(named("accountName")),
      )
   }
}

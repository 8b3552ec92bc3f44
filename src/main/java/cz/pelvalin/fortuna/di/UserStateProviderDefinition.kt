/*
 * Supplies a UserStateProvider to Koin, built from one dependency that the given scope looks up by
 * type.
 */
package cz.pelvalin.fortuna.di

import app.fentalio.UserStateProvider
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope

internal class UserStateProviderDefinition : Lambda<UserStateProvider>(2), Function2<Scope, ParametersHolder, UserStateProvider> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): UserStateProvider {
        // The parameters are not read.
        return UserStateProvider(scope.get())
    }

    companion object {
        val instance = UserStateProviderDefinition()
    }
}

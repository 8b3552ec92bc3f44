/*
 * Creates a UserLoginChecker for Koin from one dependency that the scope resolves by the
 * constructor's parameter type.
 */
package cz.pelvalin.fortuna.di

import app.fentalio.UserLoginChecker
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope

internal class UserLoginCheckerDefinition : Lambda<UserLoginChecker>(2), Function2<Scope, ParametersHolder, UserLoginChecker> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): UserLoginChecker {
        // The parameters are not used.
        return UserLoginChecker(scope.get())
    }

    companion object {
        val instance = UserLoginCheckerDefinition()
    }
}

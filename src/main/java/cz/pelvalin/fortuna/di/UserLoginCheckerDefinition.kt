package cz.pelvalin.fortuna.di

import app.fentalio.UserLoginChecker
import melnotro.x30.a_2
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope

internal class UserLoginCheckerDefinition : Lambda<UserLoginChecker>(2), Function2<Scope, a_2, UserLoginChecker> {
    override fun invoke(scope: Scope, parameters: a_2): UserLoginChecker {
        // Builds a new checker on each call from one scope-resolved dependency.
        return UserLoginChecker(scope.get())
    }

    companion object {
        val instance = UserLoginCheckerDefinition()
    }
}

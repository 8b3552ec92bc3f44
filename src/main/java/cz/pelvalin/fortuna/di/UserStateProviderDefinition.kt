package cz.pelvalin.fortuna.di

import app.fentalio.UserStateProvider
import melnotro.x30.a_2
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope

internal class UserStateProviderDefinition : Lambda<UserStateProvider>(2), Function2<Scope, a_2, UserStateProvider> {
    override fun invoke(scope: Scope, parameters: a_2): UserStateProvider {
        // Has one scope-resolved dependency. A fresh provider is constructed whenever this lambda
        // runs.
        return UserStateProvider(scope.get())
    }

    companion object {
        val instance = UserStateProviderDefinition()
    }
}

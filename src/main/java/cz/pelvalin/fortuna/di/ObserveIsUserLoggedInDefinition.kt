/*
 * Exposes ObserveIsUserLoggedInUseCaseImpl under the BooleanFlowSupplier type, so the type this
 * definition declares is BooleanFlowSupplier rather than the implementation.
 */
package cz.pelvalin.fortuna.di

import cz.pelvalin.fortuna.usecases.ObserveIsUserLoggedInUseCaseImpl
import melnotro.userstate.BooleanFlowSupplier
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope

internal class ObserveIsUserLoggedInDefinition : Lambda<BooleanFlowSupplier>(2), Function2<Scope, ParametersHolder, BooleanFlowSupplier> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): BooleanFlowSupplier {
        // Its single dependency is resolved by type from the scope, and the parameters are
        // ignored.
        return ObserveIsUserLoggedInUseCaseImpl(
            scope.get()
        )
    }

    companion object {
        val instance = ObserveIsUserLoggedInDefinition()
    }
}

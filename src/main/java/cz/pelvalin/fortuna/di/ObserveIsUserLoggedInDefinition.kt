package cz.pelvalin.fortuna.di

import cz.pelvalin.fortuna.usecases.ObserveIsUserLoggedInUseCaseImpl
import melnotro.userstate.BooleanFlowSupplier
import melnotro.x30.a_2
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope

/**
 * Returned as BooleanFlowSupplier, so callers depend on that interface rather than the
 * implementation.
 */
internal class ObserveIsUserLoggedInDefinition : Lambda<BooleanFlowSupplier>(2), Function2<Scope, a_2, BooleanFlowSupplier> {
    override fun invoke(scope: Scope, parameters: a_2): BooleanFlowSupplier {
        return ObserveIsUserLoggedInUseCaseImpl(
            scope.get()
        )
    }

    companion object {
        val instance = ObserveIsUserLoggedInDefinition()
    }
}

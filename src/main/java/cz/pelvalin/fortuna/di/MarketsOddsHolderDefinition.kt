package cz.pelvalin.fortuna.di

import app.matchdetail.MarketsOddsHolder
import melnotro.x30.a_2
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope

internal class MarketsOddsHolderDefinition : Lambda<MarketsOddsHolder>(2), Function2<Scope, a_2, MarketsOddsHolder> {
    override fun invoke(scope: Scope, parameters: a_2): MarketsOddsHolder {
        // Each call returns a new holder, so any sharing depends on how this definition is
        // registered.
        return MarketsOddsHolder(scope.get())
    }

    companion object {
        val instance = MarketsOddsHolderDefinition()
    }
}

package cz.pelvalin.fortuna.di

import app.matchdetail.OddsChangeReducer
import melnotro.x30.a_2
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope

internal class OddsChangeReducerDefinition : Lambda<OddsChangeReducer>(2), Function2<Scope, a_2, OddsChangeReducer> {

    override fun invoke(scope: Scope, parameters: a_2): OddsChangeReducer {
        // Needs nothing from the scope. The reducer is built with no dependencies.
        return OddsChangeReducer()
    }

    companion object {
        val instance = OddsChangeReducerDefinition()
    }
}

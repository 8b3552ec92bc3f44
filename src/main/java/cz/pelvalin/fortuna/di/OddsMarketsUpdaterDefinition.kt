/*
 * Produces an OddsMarketsUpdater for Koin from one dependency that the given scope resolves by the
 * constructor's parameter type.
 */
package cz.pelvalin.fortuna.di

import app.matchdetail.OddsMarketsUpdater
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope

internal class OddsMarketsUpdaterDefinition : Lambda<OddsMarketsUpdater>(2), Function2<Scope, ParametersHolder, OddsMarketsUpdater> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): OddsMarketsUpdater {
        // The parameters are not read.
        return OddsMarketsUpdater(scope.get())
    }

    companion object {
        val instance = OddsMarketsUpdaterDefinition()
    }
}

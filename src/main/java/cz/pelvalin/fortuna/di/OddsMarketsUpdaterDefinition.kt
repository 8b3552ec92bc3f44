package cz.pelvalin.fortuna.di

import app.matchdetail.OddsMarketsUpdater
import melnotro.x30.a_2
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope

internal class OddsMarketsUpdaterDefinition : Lambda<OddsMarketsUpdater>(2), Function2<Scope, a_2, OddsMarketsUpdater> {
    override fun invoke(scope: Scope, parameters: a_2): OddsMarketsUpdater {
        // Builds a new updater per call. Its single dependency is resolved from the same scope.
        return OddsMarketsUpdater(scope.get())
    }

    companion object {
        val instance = OddsMarketsUpdaterDefinition()
    }
}

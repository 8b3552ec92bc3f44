/*
 * Koin definition that builds a StatisticsFilterUpdater, filling its single constructor argument
 * from the requesting scope by type.
 */
package cz.pelvalin.fortuna.di

import app.matchdetail.StatisticsFilterUpdater
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope

internal class StatisticsFilterUpdaterDefinition : Lambda<StatisticsFilterUpdater>(2), Function2<Scope, ParametersHolder, StatisticsFilterUpdater> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): StatisticsFilterUpdater {
        // The parameters are ignored, and the lookup throws if the scope cannot supply the
        // dependency.
        return StatisticsFilterUpdater(scope.get())
    }

    companion object {
        val instance = StatisticsFilterUpdaterDefinition()
    }
}

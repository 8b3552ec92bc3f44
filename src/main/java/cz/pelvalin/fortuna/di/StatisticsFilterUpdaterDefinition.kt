package cz.pelvalin.fortuna.di

import app.matchdetail.StatisticsFilterUpdater
import melnotro.x30.a_2
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope

internal class StatisticsFilterUpdaterDefinition : Lambda<StatisticsFilterUpdater>(2), Function2<Scope, a_2, StatisticsFilterUpdater> {
    override fun invoke(scope: Scope, parameters: a_2): StatisticsFilterUpdater {
        // The dependency type is inferred from the constructor signature, so changing that
        // signature changes what Koin resolves.
        return StatisticsFilterUpdater(scope.get())
    }

    companion object {
        val instance = StatisticsFilterUpdaterDefinition()
    }
}

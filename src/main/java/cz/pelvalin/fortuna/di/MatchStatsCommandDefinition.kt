/*
 * Supplies Koin with a new MatchStatsCommand on each invoke, built from one constructor dependency
 * that the scope resolves by type.
 */
package cz.pelvalin.fortuna.di

import app.matchdetail.MatchStatsCommand
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope

internal class MatchStatsCommandDefinition : Lambda<MatchStatsCommand>(2), Function2<Scope, ParametersHolder, MatchStatsCommand> {

    /**
     * The parameters are never read; the only input comes from the scope.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): MatchStatsCommand {
        return MatchStatsCommand(
            scope.get()
        )
    }

    companion object {
        val instance = MatchStatsCommandDefinition()
    }
}

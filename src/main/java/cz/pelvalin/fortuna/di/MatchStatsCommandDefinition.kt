package cz.pelvalin.fortuna.di

import app.matchdetail.MatchStatsCommand
import melnotro.x30.a_2
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope

internal class MatchStatsCommandDefinition : Lambda<MatchStatsCommand>(2), Function2<Scope, a_2, MatchStatsCommand> {

    override fun invoke(scope: Scope, parameters: a_2): MatchStatsCommand {
        // Creates a new command object per invoke. Its dependency is looked up in the given scope.
        return MatchStatsCommand(
            scope.get()
        )
    }

    companion object {
        val instance = MatchStatsCommandDefinition()
    }
}

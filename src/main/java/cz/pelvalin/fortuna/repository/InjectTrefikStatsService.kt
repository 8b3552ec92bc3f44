/*
 * Resolves a TrefikStatsService from Koin on each invocation, so a provider can be handed out and
 * the lookup runs only when called.
 */
package cz.pelvalin.fortuna.repository

import melnotro.api.TrefikStatsService
import kotlin.jvm.functions.Function0
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.qualifier.Qualifier

class InjectTrefikStatsService(private val component: KoinComponent, private val qualifier: Qualifier?, private val parameters: Function0<*>?) : Function0<TrefikStatsService?> {
    @OptIn(org.koin.core.annotation.KoinInternalApi::class)
    override operator fun invoke(): TrefikStatsService? {
        // Scoped components use their own scope, and all others use the root scope.
        val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        // Qualifier and parameters pass through unchanged; null for either means no qualifier or
        // no parameters.
        return scope.get(TrefikStatsService::class, qualifier, parameters as org.koin.core.parameter.ParametersDefinition?)
    }
}

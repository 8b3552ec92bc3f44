/*
 * Resolves a PrematchService from Koin on each invocation, so a provider can be passed wherever a
 * Function0 is expected and the lookup runs only when called.
 */
package cz.pelvalin.fortuna.repository

import cz.pelvalin.fortuna.services.rest.service.PrematchService
import kotlin.jvm.functions.Function0
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.qualifier.Qualifier

class InjectPrematchService(private val component: KoinComponent, private val qualifier: Qualifier?, private val parameters: Function0<*>?) : Function0<PrematchService?> {
    @OptIn(org.koin.core.annotation.KoinInternalApi::class)
    override operator fun invoke(): PrematchService? {
        // Components with their own scope resolve from it; any other component falls back to the
        // Koin root scope.
        val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        // A null qualifier selects the unqualified definition, and null parameters supply none.
        return scope.get(PrematchService::class, qualifier, parameters as org.koin.core.parameter.ParametersDefinition?)
    }
}

package cz.pelvalin.fortuna.repository

import cz.pelvalin.fortuna.services.rest.service.PrematchService
import melnotro.lz.Function0
import melnotro.mz.Reflection
import melnotro.r30.KoinComponent
import melnotro.r30.KoinScopeComponent
import melnotro.y30.Qualifier

/**
 * Lookup is deferred: nothing is resolved until invoke runs.
 */
class MarketsRepositorySpecialInjectDefault1(private val `$this`: KoinComponent, private val qualifier: Qualifier?, private val parameters: Function0<*>?) : Function0<PrematchService?> {
    override operator fun invoke(): PrematchService? {
        // KoinScopeComponent receivers are resolved through themselves, all others through
        // getKoin().
        val scope = if (`$this` is KoinScopeComponent) (`$this` as KoinScopeComponent).u() else `$this`.getKoin().i().e()
        return scope.g(Reflection.b(PrematchService::class.java), qualifier, parameters)
    }
}

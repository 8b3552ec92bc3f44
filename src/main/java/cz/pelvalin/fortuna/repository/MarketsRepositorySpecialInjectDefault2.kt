package cz.pelvalin.fortuna.repository

import melnotro.api.TrefikStatsService
import melnotro.lz.Function0
import melnotro.mz.Reflection
import melnotro.r30.KoinComponent
import melnotro.r30.KoinScopeComponent
import melnotro.y30.Qualifier

/**
 * Deferred lookup; qualifier and parameters are only used when invoke runs.
 */
class MarketsRepositorySpecialInjectDefault2(private val `$this`: KoinComponent, private val qualifier: Qualifier?, private val parameters: Function0<*>?) : Function0<TrefikStatsService?> {
    override operator fun invoke(): TrefikStatsService? {
        // The lookup path depends on whether the receiver is a KoinScopeComponent.
        val scope = if (`$this` is KoinScopeComponent) (`$this` as KoinScopeComponent).u() else `$this`.getKoin().i().e()
        return scope.g(Reflection.b(TrefikStatsService::class.java), qualifier, parameters)
    }
}

/*
 * Chooses and caches the PushManager for Koin. When the scope's Boolean named "gms" is true it
 * builds a FirebasePushManager from scope-provided dependencies, and otherwise a NoOpPushManager.
 * Whichever it makes is stored under the PushManager key for the qualifier.
 */
package cz.pelvalin.fortuna.di

import android.content.Context
import cz.pelvalin.fortuna.model.configuration.LocalConfig
import cz.pelvalin.fortuna.persistence.PersistentData
import cz.pelvalin.fortuna.repository.UserRepository
import melnotro.api.NotificationService
import melnotro.notification.FirebasePushManager
import melnotro.notification.NoOpPushManager
import melnotro.notification.PushManager
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.internal.Lambda
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

class PushManagerFactory(
    private val qualifierName: String?
) : Lambda<Any>(2), Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any = synchronized(serviceCache) {
        val key = PushManager::class.qualifiedName + (qualifierName?.let { "_$it" } ?: "")
        // The "gms" flag is read only on a cache miss, so a stored instance is returned even if
        // the flag would now pick the other kind.
        serviceCache[key] as? PushManager ?: (if (scope.get<Boolean>(named("gms"))) {
            // These dependencies are resolved while the serviceCache lock is held. JVM monitors
            // are reentrant, so a factory reached from here that locks serviceCache on the same
            // thread does not block.
            FirebasePushManager(
                scope.get<Context>(),
                LocalConfig.site,
                scope.get<PersistentData>(),
                scope.get<UserRepository>(),
                scope.get<NotificationService>(),
            )
        } else {
            NoOpPushManager()
        }).also { service -> serviceCache.put(key, service) }
    }
}

package cz.pelvalin.fortuna.di

import org.koin.core.scope.Scope

/** getApiUrl() under the name the cached URL definitions read. */
val apiUrl: String
    get() = getApiUrl()

/** isConnected(scope) called on the scope, as the service factories do. */
fun Scope.isOnline(): Boolean = isConnected(this)

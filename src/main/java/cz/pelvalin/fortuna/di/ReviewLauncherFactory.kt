/*
 * Koin factory that picks the ReviewLauncher implementation from the Boolean binding named gms.
 */
package cz.pelvalin.fortuna.di

import app.home.ActivityCallbacks
import app.home.ReviewLauncher
import app.home.ReviewLauncherImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

object ReviewLauncherFactory : Function2<Scope, ParametersHolder, ReviewLauncher> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ReviewLauncher {
        // The named binding must resolve to a Boolean, and true yields ReviewLauncherImpl with one
        // resolved dependency.
        return if (scope.get(named("gms"))) {
            ReviewLauncherImpl(scope.get())
        } else {
            // Otherwise ActivityCallbacks is returned, built with no dependencies.
            ActivityCallbacks()
        }
    }
}

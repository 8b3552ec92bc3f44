/*
 * Koin factory that builds an AndroidVersionCheckImpl from ConfigurationHolder's current
 * configuration and uses neither the scope nor the parameters.
 */
package cz.pelvalin.fortuna.di

import app.cms.chat.ConfigurationHolder
import app.home.AndroidVersionCheck
import app.home.AndroidVersionCheckImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AndroidVersionCheckFactory : Function2<Scope, ParametersHolder, AndroidVersionCheck> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AndroidVersionCheck {
        // The configuration is read when this runs, not captured when the object is created.
        return AndroidVersionCheckImpl(ConfigurationHolder.configuration)
    }
}

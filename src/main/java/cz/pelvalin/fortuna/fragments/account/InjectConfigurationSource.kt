/*
 * Supplies a ConfigurationSource from the Koin container reached through the given component,
 * passing along the optional qualifier and parameter producer.
 */
package cz.pelvalin.fortuna.fragments.account

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import melnotro.search2.ConfigurationSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class InjectConfigurationSource(
    private val thisInject: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) :
    Function0<ConfigurationSource> {
    /**
     * The container is asked again on every invoke, with no caching here.
     */
    override fun invoke() =
        thisInject.getKoin().get<ConfigurationSource>(ConfigurationSource::class, qualifier, parameters)
}

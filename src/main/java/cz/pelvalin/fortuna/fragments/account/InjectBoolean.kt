/*
 * Supplies a Boolean definition from the Koin container reached through the component, applying
 * the optional qualifier and parameter producer.
 */
package cz.pelvalin.fortuna.fragments.account

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class InjectBoolean(
    private val thisInject: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) :
    Function0<Boolean> {
    /**
     * Each call repeats the lookup.
     */
    override fun invoke(): Boolean = thisInject.getKoin().get<Boolean>(Boolean::class, qualifier, parameters)
}

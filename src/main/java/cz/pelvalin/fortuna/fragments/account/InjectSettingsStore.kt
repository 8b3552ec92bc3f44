/*
 * Supplies a SettingsStore from the Koin container reached through the component, with the
 * optional qualifier and parameter producer.
 */
package cz.pelvalin.fortuna.fragments.account

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import melnotro.settingsstore.SettingsStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class InjectSettingsStore(
    private val thisInject: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) :
    Function0<SettingsStore> {
    /**
     * The lookup runs again on each call; nothing is stored here.
     */
    override fun invoke() = thisInject.getKoin().get<SettingsStore>(SettingsStore::class, qualifier, parameters)
}

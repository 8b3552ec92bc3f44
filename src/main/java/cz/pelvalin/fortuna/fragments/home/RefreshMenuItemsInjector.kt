/*
 * Each invocation asks Koin, through the held component callbacks, for a RefreshMenuItemsUseCase
 * with the stored qualifier and parameters.
 */
package cz.pelvalin.fortuna.fragments.home

import android.content.ComponentCallbacks
import app.debugmenu.RefreshMenuItemsUseCase
import org.koin.android.ext.android.get
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class RefreshMenuItemsInjector(
   private  val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> RefreshMenuItemsUseCase by({
    /**
     * A missing definition fails when the function is invoked, not when the object is constructed.
     */
    callbacks.get<RefreshMenuItemsUseCase>(qualifier, parameters)
})

package cz.pelvalin.fortuna.fragments.ticket

import androidx.lifecycle.ViewModelProvider
import cz.pelvalin.fortuna.viewmodel.UserViewModel
import melnotro.z4.g0
import org.koin.core.scope.Scope

class UserViewModelFactory(
    private val owner: Function0<g0>,
    private val qualifier: melnotro.y30.a_2?,
    private val parameters: Function0<*>?,
    private val scope: Scope
) : Function0<ViewModelProvider.Factory> {
    /**
     * Gets the owner on each invoke rather than at construction, so a factory requested later sees
     * whatever owner the producer gives then.
     */
    override operator fun invoke(): ViewModelProvider.Factory {
        val vmStore = owner()
        return melnotro.p30.a_2.a(vmStore, UserViewModel::class, qualifier, parameters, null, scope)
    }
}

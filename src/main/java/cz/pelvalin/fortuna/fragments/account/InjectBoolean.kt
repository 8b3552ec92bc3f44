package cz.pelvalin.fortuna.fragments.account

import android.content.ComponentCallbacks
import melnotro.j30.a_2
import melnotro.x30.ParametersHolder
import melnotro.y30.Qualifier

class InjectBoolean(
    private val thisInject: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) :
    Function0<Boolean> {
    /**
     * Resolves a Boolean by type on every call; the qualifier selects which Boolean binding
     * applies.
     */
    override fun invoke(): Boolean = a_2.a(thisInject).g(Boolean::class, qualifier, parameters)
}

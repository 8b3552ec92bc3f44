/*
 * Adapts a one-argument function into an androidx Observer that passes each changed value straight
 * to it.
 */
package cz.pelvalin.fortuna.fragments.account

import kotlin.jvm.internal.FunctionAdapter
import androidx.lifecycle.Observer

/** Observer that forwards each value to [function]; equality follows the wrapped function. */
class FunctionObserver(val function: (Any?) -> Unit) : Observer<Any?>,
        FunctionAdapter {
    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    /**
     * Equal to any Observer that is also a FunctionAdapter with an equal delegate, so two wrappers
     * of one function compare equal; hashCode uses the same delegate to keep the contract.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) getFunctionDelegate() == other.getFunctionDelegate() else false
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

}

/*
 * Adapts a function to a LiveData Observer, with equality and hashing based on the wrapped
 * function alone.
 */
package base

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Wraps a lambda function as an [Observer].
 */
class FunctionObserver<T>(private val function: (T) -> Unit, val mode: Int) : Observer<T>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: T) {
        function(value)
    }

    /**
     * Two wrappers around the same function are equal whatever their mode, and hashCode follows
     * the function to match.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> &&
                other is FunctionAdapter &&
                function == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}

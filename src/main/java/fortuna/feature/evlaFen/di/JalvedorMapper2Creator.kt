/*
 * Builds a JalvedorMapper2 whose single constructor argument is resolved from the scope; the
 * declared result type is Any.
 */
package fortuna.feature.evlaFen.di

import melnotro.search2.JalvedorMapper2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class JalvedorMapper2Creator : Function2<Scope, ParametersHolder, Any> {
    /**
     * Needs only currencyParser.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any = JalvedorMapper2(
        scope.get(),
    )
}

/*
 * Builds a JalvedorMapper2, the same type the JalvedorMapper2Creator produces, from one scope
 * lookup, returned as Any.
 */
package fortuna.feature.evlaFen.di

import melnotro.search2.JalvedorMapper2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class JalvedorMapperCreator : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any = JalvedorMapper2(
        scope.get(),
    )
}

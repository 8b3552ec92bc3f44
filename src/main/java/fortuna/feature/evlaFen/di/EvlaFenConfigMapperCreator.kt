/*
 * Creates a new EvlaFenConfigMapper on every call, with no dependencies drawn from the scope.
 */
package fortuna.feature.evlaFen.di

import melnotro.search2.EvlaFenConfigMapper

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class EvlaFenConfigMapperCreator : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any = EvlaFenConfigMapper()
}

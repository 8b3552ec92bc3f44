package fortuna.feature.evlaFen.di

import fortuna.feature.evlaFen.data.JalvedorMapper

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class JalvedorMapperCreator : Function2<Scope, ParametersHolder, Any> {
    /**
     * Typed as Any; the concrete result is fixed only by this constructor call.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any = JalvedorMapper(
        currencyParser = scope.get(),
        timeUseCase = scope.get()
    )
}

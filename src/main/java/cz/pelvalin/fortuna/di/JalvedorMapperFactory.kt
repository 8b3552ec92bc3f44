/*
 * Creates a JalvedorMapper2 with one positional argument resolved from the scope; the type
 * requested is inferred from the constructor's first parameter.
 */
package cz.pelvalin.fortuna.di

import app.home.JalvedorMapper2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class JalvedorMapperFactory : (Scope, ParametersHolder) -> Any {

    override fun invoke(scope: Scope, parameters: ParametersHolder): Any =
        JalvedorMapper2(
            scope.get(),
        )
}

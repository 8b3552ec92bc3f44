/*
 * Supplies a new HeroBannerAutoscrollRepositoryImpl on each call. It needs nothing from the scope,
 * and both arguments are ignored.
 */
package cz.pelvalin.fortuna.di

import cz.pelvalin.fortuna.repository.HeroBannerAutoscrollRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class HeroBannerAutoscrollRepositoryFactory : (Scope, ParametersHolder) -> Any {

    override fun invoke(scope: Scope, parameters: ParametersHolder): Any = HeroBannerAutoscrollRepositoryImpl()
}

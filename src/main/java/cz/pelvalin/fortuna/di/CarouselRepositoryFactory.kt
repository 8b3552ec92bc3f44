/*
 * Builds a CarouselRepository for Koin from one dependency, resolved by type from the calling
 * scope.
 */
package cz.pelvalin.fortuna.di

import app.home.CarouselRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class CarouselRepositoryFactory : Function2<Scope, ParametersHolder, CarouselRepository> {
    /**
     * Injection parameters in p2 are ignored.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder) =
        CarouselRepository(
            p1.get(),
        )
}

/*
 * Koin factory that returns a FlavorBrandLoader as the BrandRepository and takes nothing from the
 * scope.
 */
package cz.pelvalin.fortuna.di

import app.brand.BrandRepository
import app.home.FlavorBrandLoader
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object BrandRepositoryFactory : Function2<Scope, ParametersHolder, BrandRepository> {
    /**
     * The loader's argument is a fixed literal, not a value resolved from the scope.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): BrandRepository =
        FlavorBrandLoader("ro")
}

package fortuna.core.brand.di

import app.brand.BrandLoader
import app.brand.BrandRepository
import org.koin.dsl.module

val brandModule = module {
    // A new BrandLoader is built on every injection, using the shared repository.
    factory { BrandLoader(get<BrandRepository>()) }
}

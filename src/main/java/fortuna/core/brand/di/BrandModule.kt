package fortuna.core.brand.di

import fortuna.core.brand.model.Brand
import app.brand.BrandLoader
import app.brand.BrandRepository
import org.koin.dsl.module

val brandModule = module {
    // A new BrandLoader is built on every injection, using the shared repository.
    factory { BrandLoader(get<BrandRepository>()) }
    // The brand itself, for screens that inject it (menu, stake split).
    factory<Brand> { get<BrandLoader>().loadBrand() }
}

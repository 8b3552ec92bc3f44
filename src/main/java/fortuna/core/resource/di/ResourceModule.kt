/*
 * Koin module supplying a new ResourceStringProvider on each injection.
 */
package fortuna.core.resource.di

import melnotro.resources.ResourceStringProvider
import org.koin.dsl.module

val resourceModule = module {
    factory { ResourceStringProvider(get()) }
}

package cz.pelvalin.fortuna.di

import org.koin.core.module.Module

object RepositoryModuleDefinition : (Module) -> Unit {
   /**
    * Declares nothing, so repositoryModule itself contributes no definitions.
    */
   override fun invoke(module: Module) {
   }
}

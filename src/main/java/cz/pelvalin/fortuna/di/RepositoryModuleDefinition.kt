package cz.pelvalin.fortuna.di

import org.koin.core.module.Module

object RepositoryModuleDefinition : (Module) -> Unit {
   /**
    * Declares nothing itself: it includes the repository definitions of RepositoryModule.kt.
    */
   override fun invoke(module: Module) {
      // The repository definitions themselves stand in RepositoryModule.kt.
      module.includes(repositoryDefinitions)
   }
}

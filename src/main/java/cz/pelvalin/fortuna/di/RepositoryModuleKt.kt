/*
 * Exposes the repository module whose declarations come from RepositoryModuleDefinition.
 */
package cz.pelvalin.fortuna.di

import org.koin.core.module.Module
import org.koin.dsl.module

val repositoryModule: Module = module(moduleDeclaration = RepositoryModuleDefinition)

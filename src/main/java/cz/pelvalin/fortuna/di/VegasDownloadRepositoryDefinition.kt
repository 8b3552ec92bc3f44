/*
 * Builds a VegasDownloadRepository from five scope bindings: the melnotro.dispatch
 * DispatcherProvider, AppConfiguration, the Android DownloadManager, Context and
 * TranslationsRepository.
 */
package cz.pelvalin.fortuna.di

import android.app.DownloadManager
import android.content.Context
import cz.pelvalin.fortuna.repository.TranslationsRepository
import cz.pelvalin.fortuna.repository.VegasDownloadRepository
import app.config.AppConfiguration
import melnotro.dispatch.DispatcherProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object VegasDownloadRepositoryDefinition : (Scope, ParametersHolder) -> VegasDownloadRepository {
   override fun invoke(
      scope: Scope,
      parameters: ParametersHolder,
   ): VegasDownloadRepository {
      // DownloadManager must itself be registered in the container, because get resolves only Koin
      // bindings and does not look up Android system services.
      return VegasDownloadRepository(
         scope.get<DispatcherProvider>(),
         scope.get<AppConfiguration>(),
         scope.get<DownloadManager>(),
         scope.get<Context>(),
         scope.get<TranslationsRepository>(),
      )
   }
}

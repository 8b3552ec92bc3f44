package cz.pelvalin.fortuna.di

import fortuna.feature.evlaFen.data.faq.FaqRepositoryImpl
import melnotro.faq.FaqRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal class FaqRepositoryFactory : Function2<Scope, ParametersHolder, FaqRepository> {
    /**
     * Uses only the API registered under the evlaFenApi qualifier. Injection parameters are
     * ignored.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): FaqRepository =
        FaqRepositoryImpl(
            api = p1.get(named("evlaFenApi")),
        )

    companion object {
        val instance = FaqRepositoryFactory()
    }
}

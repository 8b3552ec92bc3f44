package cz.pelvalin.fortuna.di

import fortuna.feature.evlaFen.data.shareJalvedor.ShareJalvedorRepositoryImpl
import melnotro.sharebetslip.ShareJalvedorRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal class ShareJalvedorRepositoryFactory : Function2<Scope, ParametersHolder, ShareJalvedorRepository> {
    /**
     * The evlaFenApi qualifier must match the name the API was registered under.
     * brandRepository resolves by its type without a qualifier.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): ShareJalvedorRepository =
        ShareJalvedorRepositoryImpl(
            api = p1.get(named("evlaFenApi")),
            brandRepository = p1.get(),
        )

    companion object {
        val instance = ShareJalvedorRepositoryFactory()
    }
}

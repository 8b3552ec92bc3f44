package fortuna.feature.evlaFen.di

import melnotro.interactor.EvlaFenInteractor
import melnotro.presenter.IEvlaFenRepository
import melnotro.x30.a_2
import org.koin.core.scope.Scope

internal object EvlaFenInteractorFactory : (Scope, a_2) -> EvlaFenInteractor {

    override fun invoke(scope: Scope, parameters: a_2): EvlaFenInteractor {
        // This asks for the IEvlaFenRepository interface, so the repository must be registered
        // under that type, not only as EvlaFenRepository.
        return EvlaFenInteractor(scope.get<IEvlaFenRepository>())
    }
}

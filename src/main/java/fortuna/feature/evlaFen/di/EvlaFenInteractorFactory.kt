package fortuna.feature.evlaFen.di

import melnotro.interactor.EvlaFenInteractor
import melnotro.presenter.IEvlaFenRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object EvlaFenInteractorFactory : (Scope, ParametersHolder) -> EvlaFenInteractor {

    override fun invoke(scope: Scope, parameters: ParametersHolder): EvlaFenInteractor {
        // This asks for the IEvlaFenRepository interface, so the repository must be registered
        // under that type, not only as EvlaFenRepository.
        return EvlaFenInteractor(scope.get<IEvlaFenRepository>())
    }
}

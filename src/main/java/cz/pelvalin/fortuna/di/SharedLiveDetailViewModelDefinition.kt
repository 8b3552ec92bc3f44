package cz.pelvalin.fortuna.di

import cz.pelvalin.fortuna.viewmodel.SharedLiveDetailViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class SharedLiveDetailViewModelDefinition
public constructor() : Function2<Scope, ParametersHolder, SharedLiveDetailViewModel> {
  // Every dependency is resolved by type from the calling scope; no call-site parameters are read,
  // so the view model depends only on what that scope provides.
  override fun invoke(p1: Scope, p2: ParametersHolder): SharedLiveDetailViewModel =
    SharedLiveDetailViewModel(
    configuration = p1.get(),
    issueIncidentUseCase = p1.get(),
    muteTeamUseCase = p1.get(),
    removeAllPlayerTopicsUseCase = p1.get(),
    subscribePlayerTopicUseCase = p1.get(),
    setPreferredTeamSideUseCase = p1.get(),
    liveTileDataFlowUseCase = p1.get(),
    removePlayerTopicUseCase = p1.get(),
    stringRepository = p1.get(),
    focusMatchUseCase = p1.get(),
    createMatchDetailStatisticsUseCase = p1.get(),
    leagueTableDataFlowUseCase = p1.get()
  )

  companion object {
    internal val instance = SharedLiveDetailViewModelDefinition()
  }
}

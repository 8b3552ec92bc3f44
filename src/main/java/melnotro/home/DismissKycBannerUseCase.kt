package melnotro.home

/** Registered in homeModule (factoryOf(::DismissKycBannerUseCase)); no file of the tree calls a member of it, so it holds none. */
class DismissKycBannerUseCase

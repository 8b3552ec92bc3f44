package melnotro.home

/** Registered in homeModule (factoryOf(::TrackHomeEventUseCase)); no file of the tree calls a member of it, so it holds none. */
class TrackHomeEventUseCase

package melnotro.contractbase

import fortuna.feature.evlaFen.model.Jalvedor
import fortuna.feature.evlaFen.model.JalvedorRequestOptions
import melnotro.paging.DataState

/** A user profile's pages of betslips for the request options the profile builds. */
interface RootContract : DataState<JalvedorRequestOptions, List<Jalvedor>>

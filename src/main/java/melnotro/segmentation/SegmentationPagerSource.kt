package melnotro.segmentation

import fortuna.feature.evlaFen.model.JalvedorRequestOptions
import melnotro.paging.DataState
import melnotro.search.TopBettor

/** The leaderboard's pages of top bettors for the request options built from its segmentation. */
interface SegmentationPagerSource : DataState<JalvedorRequestOptions, List<TopBettor>>

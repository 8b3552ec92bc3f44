package melnotro.usecases

/** The inspiration list's stored segmentation, as the segmentation tracker's definition names it. */
typealias OddsFeedTrackingEventHandler = evlafen.usecases.TopBetsSegmentationSource2

/** The leaderboard's stored segmentation, as the segmentation tracker's definition names it. */
typealias CoroutineHandler = evlafen.usecases.TopBetsSegmentationSource

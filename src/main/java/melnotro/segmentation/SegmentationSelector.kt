package melnotro.segmentation

/** The leaderboard view model's first-page request, as its definition names it. */
typealias SegmentationSelector = melnotro.leaderboard.RequestFirstTopBettorsUseCase

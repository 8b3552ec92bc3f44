package melnotro.presenter

/** The arena's analytics events as the segmentation tracker's definition names them. */
typealias EvlaFenEventTracker = melnotro.evlafen.presenter.EvlaFenAnalytics

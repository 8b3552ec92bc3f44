package melnotro.evlafen2

import fortuna.feature.evlaFen.domain.base.list.SegmentationLoader
import fortuna.feature.evlaFen.domain.base.list.SegmentationRequestOptions

/** The request options the arena list's first-page loader is built with. */
abstract class LoadOptions(loader: SegmentationLoader) : SegmentationRequestOptions(loader)

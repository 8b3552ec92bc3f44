package melnotro.overview

import melnotro.lazylist.ListProvider

/** The live carousel on the overview, as uiModule provides it (FentaLioCarouselProviderImpl). */
typealias FentaLioCarouselProvider = ListProvider<Unit>

package melnotro.overview

import melnotro.herobanner.InspirationWidgetProvider

/**
 * The live overview's carousel of top live events: an inspiration widget provider (state and list
 * items) that uiModule also registers under this name.
 */
interface FentaLioCarouselProvider : InspirationWidgetProvider

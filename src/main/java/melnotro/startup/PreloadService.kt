package melnotro.startup

/**
 * Started by the bootstrap in the background once the configuration is there: the bootstrap only asks
 * Koin for it, so creating the single instance is the whole start.
 */
class PreloadService

package melnotro.startup

/**
 * Written from its one caller: BootstrapRepository resolves it from Koin in a background launch,
 * whose failures never change the start's outcome.
 */
class PreloadService

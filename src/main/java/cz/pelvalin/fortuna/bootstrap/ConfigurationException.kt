package cz.pelvalin.fortuna.bootstrap

/**
 * The app configuration could not be loaded; the bootstrap treats the app as blocked.
 */
class ConfigurationException : Exception()

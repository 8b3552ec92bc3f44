package app.cms.chat

import app.config.AppConfiguration

import kotlinx.coroutines.flow.MutableSharedFlow

import kotlinx.coroutines.channels.BufferOverflow

/**
 * Holder for AppConfiguration.
 */
object ConfigurationHolder {

  private var configurationValue: AppConfiguration? = null
  private val configChannel = MutableSharedFlow<AppConfiguration?>(1, 0, BufferOverflow.DROP_OLDEST)

  /** Kotlin callers read it as a property, Java callers as getConfiguration(). */
  val configuration: AppConfiguration?
    get() = configurationValue

  @JvmName("getConfigurationValue")
  fun getConfiguration(): AppConfiguration? = configurationValue

  val isConfiguration: Boolean
    get() = synchronized(ConfigurationHolder::class.java) {
      configurationValue != null
    }

  @JvmName("isConfigurationValue")
  fun isConfiguration(): Boolean = isConfiguration

  /**
   * Stores the config before sending it through configChannel, so a collector that reads it on the
   * emission (the clients it builds) finds it. A null config makes isConfiguration return false afterwards.
   */
  fun setConfiguration(config: AppConfiguration?) {
    // isConfiguration takes the same class lock, so it never runs midway through this block.
    synchronized(ConfigurationHolder::class.java) {
      configurationValue = config
      configChannel.tryEmit(config)
    }
  }

  val config: kotlinx.coroutines.flow.Flow<AppConfiguration?>
    get() = configChannel
}

package app.cms.chat;

import app.config.AppConfiguration;

import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

import kotlin.Unit;

import kotlinx.coroutines.channels.BufferOverflow;

/**
 * Holder for AppConfiguration.
 */
public final class ConfigurationHolder {

  public static final ConfigurationHolder INSTANCE = new ConfigurationHolder();

  public static final int $stable = 8;
  private static AppConfiguration configuration;
  private static final MutableSharedFlow<AppConfiguration> configChannel = SharedFlowKt.MutableSharedFlow(1, 0, BufferOverflow.DROP_OLDEST);

  private ConfigurationHolder() {

  }

  public final boolean isConfiguration() {
    synchronized (ConfigurationHolder.class) {
      return configuration != null;
    }
  }

  public final AppConfiguration getConfiguration() {
    return configuration;
  }

  /**
   * Sends the config through configChannel before storing it. A null config makes isConfiguration
   * return false afterwards.
   */
  public final void setConfiguration(AppConfiguration config) {
    // isConfiguration takes the same class lock, so it never runs midway through this block.
    synchronized (ConfigurationHolder.class) {
      configChannel.tryEmit(config);
      configuration = config;
      Unit unitValue = Unit.INSTANCE;
    }
  }

  public final kotlinx.coroutines.flow.Flow<AppConfiguration> getConfig() {
    return configChannel;
  }
}

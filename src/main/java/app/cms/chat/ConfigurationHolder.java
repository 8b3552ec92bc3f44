/*
 * Keeps one process-wide AppConfiguration in a static field and also hands each new value to
 * configChannel, which getConfig returns. Callers either read the stored snapshot or use the
 * object from getConfig.
 */
package app.cms.chat;

import app.config.AppConfiguration;

import melnotro.d00.h;
import melnotro.d00.n;

import kotlin.Unit;

import kotlinx.coroutines.channels.BufferOverflow;

/**
 * Holder for AppConfiguration.
 */
public final class ConfigurationHolder {

  public static final ConfigurationHolder INSTANCE = new ConfigurationHolder();

  public static final int $stable = 8;
  private static AppConfiguration configuration;
  private static final h<AppConfiguration> configChannel = n.b(1, 0, BufferOverflow.DROP_OLDEST, 2, null);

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

  public final void setConfiguration(AppConfiguration config) {
    // Both steps run under the class lock, which isConfiguration also takes, and configChannel
    // receives the value before the field changes.
    synchronized (ConfigurationHolder.class) {
      configChannel.c(config);
      configuration = config;
      Unit unitValue = Unit.INSTANCE;
    }
  }

  public final melnotro.d00.c<AppConfiguration> getConfig() {
    return configChannel;
  }
}

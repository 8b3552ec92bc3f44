package app.contracts;

import melnotro.sports.SportsConfig;

/**
 * A single synchronous getter, so reading the config never suspends.
 */
public interface ConfigProvider {
    SportsConfig getConfig();
}

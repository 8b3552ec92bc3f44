/*
 * Builds a SmartOddsChecker from the FeatureFlagsProvider registered in the Koin container.
 */
package cz.pelvalin.fortuna.di

import app.config.FeatureFlagsProvider
import melnotro.smartodds.SmartOddsChecker
import org.koin.core.definition.Definition

val smartOddsCheckerDefinition: Definition<SmartOddsChecker> = {
    SmartOddsChecker(get<FeatureFlagsProvider>())
}

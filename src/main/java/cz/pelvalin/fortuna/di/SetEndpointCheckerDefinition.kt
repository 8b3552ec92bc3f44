/*
 * Koin definition that builds a SetEndpointChecker from the resolved CurrentEndpointLoader.
 */
package cz.pelvalin.fortuna.di

import app.fentalio.CurrentEndpointLoader
import app.fentalio.SetEndpointChecker
import org.koin.core.definition.Definition

val setEndpointCheckerDefinition: Definition<SetEndpointChecker> = {
    SetEndpointChecker(get<CurrentEndpointLoader>())
}

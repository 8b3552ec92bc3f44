/*
 * Koin definition that constructs a SportColorMap with no dependencies.
 */
package cz.pelvalin.fortuna.di

import melnotro.sportstyle.SportColorMap
import org.koin.core.definition.Definition

val sportColorMapDefinition: Definition<SportColorMap> = {
    SportColorMap()
}

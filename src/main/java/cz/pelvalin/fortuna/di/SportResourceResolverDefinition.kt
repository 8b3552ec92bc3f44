/*
 * Koin definition that constructs a SportResourceResolver with no dependencies.
 */
package cz.pelvalin.fortuna.di

import melnotro.sportstyle.SportResourceResolver
import org.koin.core.definition.Definition

val sportResourceResolverDefinition: Definition<SportResourceResolver> = {
    SportResourceResolver()
}

/*
 * Creates a PrematchLinkMapper through its empty constructor, so this definition needs nothing
 * from the scope or the parameters.
 */
package cz.pelvalin.fortuna.di

import app.fentalio.PrematchLinkMapper
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope

internal class PrematchLinkMapperDefinition : Lambda<PrematchLinkMapper>(2), Function2<Scope, ParametersHolder, PrematchLinkMapper> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): PrematchLinkMapper {
        return PrematchLinkMapper()
    }

    companion object {
        /**
         * A shared, stateless definition instance.
         */
        val instance = PrematchLinkMapperDefinition()
    }
}

package cz.pelvalin.fortuna.di

import app.fentalio.PrematchLinkMapper
import melnotro.x30.a_2
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope

internal class PrematchLinkMapperDefinition : Lambda<PrematchLinkMapper>(2), Function2<Scope, a_2, PrematchLinkMapper> {
    override fun invoke(scope: Scope, parameters: a_2): PrematchLinkMapper {
        // Takes no dependencies, so this definition never touches the scope.
        return PrematchLinkMapper()
    }

    companion object {
        val instance = PrematchLinkMapperDefinition()
    }
}

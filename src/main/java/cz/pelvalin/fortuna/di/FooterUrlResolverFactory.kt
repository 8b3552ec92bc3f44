/*
 * Koin factory that exposes FooterUrlResolverImpl as the FooterUrlResolver and passes it one
 * dependency resolved from the scope by type.
 */
package cz.pelvalin.fortuna.di

import melnotro.data.FooterUrlResolverImpl
import melnotro.home.FooterUrlResolver
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object FooterUrlResolverFactory : Function2<Scope, ParametersHolder, FooterUrlResolver> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): FooterUrlResolver =
        FooterUrlResolverImpl(scope.get())
}

/*
 * Koin factory that builds an AppRatingPolicy from three dependencies resolved by type and one
 * looked up by name.
 */
package cz.pelvalin.fortuna.di

import app.home.AppRatingPolicy
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

object AppRatingPolicyFactory : Function2<Scope, ParametersHolder, AppRatingPolicy> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AppRatingPolicy =
        AppRatingPolicy(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(named("feature_rating_dialog"))
        )
}

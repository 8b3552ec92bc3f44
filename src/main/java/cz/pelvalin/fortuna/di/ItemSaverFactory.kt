/*
 * Creates an ItemSaver per call, resolving its StateSource from the given Koin scope, while the
 * parameters holder is ignored.
 */
package cz.pelvalin.fortuna.di

import app.home.StateSource
import app.fentalio.ItemSaver
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ItemSaverFactory : (Scope, ParametersHolder) -> ItemSaver {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder,
    ): ItemSaver = ItemSaver(p1.get<StateSource>())
}

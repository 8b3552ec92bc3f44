/*
 * Registers ComposeSharedLiveDetailViewModelImpl as a scoped, unqualified definition, so each
 * scope instance builds it once and then reuses it.
 */
package cz.pelvalin.fortuna.di

import cz.pelvalin.fortuna.viewmodel.ComposeSharedLiveDetailViewModelImpl
import org.koin.dsl.ScopeDSL

internal object ComposeSharedLiveDetailViewModelScope : Function1<ScopeDSL, Unit> {
    override fun invoke(scopeDsl: ScopeDSL) {
        scopeDsl.scoped<ComposeSharedLiveDetailViewModelImpl>(null, ComposeSharedLiveDetailViewModelDefinition)
    }
}

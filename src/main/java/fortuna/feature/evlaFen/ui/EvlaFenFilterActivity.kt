/*
 * Shows a filter screen in one of three modes, each backed by its own view model, under the app
 * theme and a loaded brand. Callers build the launch intent with createIntent, which stores the
 * mode and dark-theme flag as extras; the activity reads them back lazily. In onCreate, the mode
 * picks which view model Koin resolves from the scope returned by getEvlaFenScope. The activity
 * passes itself to that view model as the EvlaFenFinisher parameter.
 */
package fortuna.feature.evlaFen.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import fortuna.core.compose.theme.AppTheme
import fortuna.feature.evlaFen.di.getEvlaFenScope
import fortuna.feature.evlaFen.presentation.BaseFilterViewModel
import fortuna.feature.evlaFen.presentation.EvaluatedFilterViewModel
import fortuna.feature.evlaFen.presentation.InspirationFilterViewModel
import fortuna.feature.evlaFen.presentation.TopBettorsFilterViewModel
import app.brand.BrandLoader
import melnotro.evlafen.presenter.EvlaFenFinisher
import org.koin.android.ext.android.inject
import org.koin.android.ext.android.getKoin
import org.koin.androidx.compose.getViewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope

class EvlaFenFilterActivity : ComponentActivity(), EvlaFenFinisher {
    companion object {
        fun createIntent(
            mode: Mode,
            darkTheme: Boolean,
            context: Context
        ): Intent {
            val intent = Intent(context, EvlaFenFilterActivity::class.java)
            // Mode is an enum, so it is stored as a Serializable extra, and the key must match the
            // one read back in mode.
            intent.putExtra("ARG_MODE", mode)
            intent.putExtra("ARG_THEME", darkTheme)
            return intent
        }

        enum class Mode {
            INSPIRATION,
            SETTLED,
            TOP_BETTORS
        }
    }

    /**
     * Resolved when the activity instance is constructed, before onCreate, so Koin must already be
     * started by then.
     */
    private val scope: Scope = getKoin().getEvlaFenScope()
    private val brandProvider: BrandLoader by inject()

    /**
     * Lazy because intent is only available once the activity is attached; an intent not built by
     * createIntent lacks this extra, and the cast then throws.
     */
    private val mode by lazy {
        intent.getSerializableExtra("ARG_MODE") as Mode
    }

    /**
     * Falls back to the light theme when the extra is absent.
     */
    private val darkTheme by lazy {
        intent.getBooleanExtra("ARG_THEME", false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            val brand = brandProvider.loadBrand()
            AppTheme(darkTheme, brand) {
                // Each view model gets this activity as its navigation callback
                val viewModel = when (mode) {
                    Mode.INSPIRATION ->
                        getViewModel<InspirationFilterViewModel>(
                            scope = scope,
                            parameters = { parametersOf(this@EvlaFenFilterActivity as EvlaFenFinisher) }
                        )

                    // For example, createIntent(Mode.SETTLED, true, ctx) lands here and shows
                    // EvaluatedFilterViewModel in the dark theme.
                    Mode.SETTLED ->
                        getViewModel<EvaluatedFilterViewModel>(
                            scope = scope,
                            parameters = { parametersOf(this@EvlaFenFilterActivity as EvlaFenFinisher) }
                        )

                    Mode.TOP_BETTORS ->
                        getViewModel<TopBettorsFilterViewModel>(
                            scope = scope,
                            parameters = { parametersOf(this@EvlaFenFilterActivity as EvlaFenFinisher) }
                        )
                }

                EvlaFenFilterScreen(
                    viewModel = viewModel
                )
            }
        }
    }
}

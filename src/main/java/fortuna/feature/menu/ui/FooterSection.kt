/*
 * Renders the menu footer as text lines from FooterViewModel: a disclaimer, the build version, an
 * optional dual-currency rate and a clock shown only to logged-in users. The clock text and login
 * flag are collected as Compose state, so their changes recompose the footer. A lifecycle observer
 * starts the clock on resume and stops it on pause.
 */
package fortuna.feature.menu.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import fortuna.feature.menu.presentation.FooterViewModel
import fortuna.core.compose.theme.AppTheme
import org.koin.androidx.compose.getViewModel

@Composable
fun FooterSection() {
    val viewModel = getViewModel<FooterViewModel>()
    val clock by viewModel.clockText.collectAsState()
    val userLogged by viewModel.loggedIn.collectAsState()
    val lifecycle = LocalLifecycleOwner.current.lifecycle

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 12.dp, top = 48.dp, bottom = 12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = viewModel.disclaimerText(),
            color = AppTheme.colors.footerText,
            fontSize = 12.sp,
            fontWeight = FontWeight.SemiBold
        )
        Text(
            text = viewModel.buildVersionText(),
            color = AppTheme.colors.footerText,
            fontSize = 10.sp,
            modifier = Modifier
                .padding(top = 8.dp)
        )

        if (viewModel.dualCurrencyConfig.enabled) {
            Text(
                text = viewModel.dualCurrencyRateText(),
                color = AppTheme.colors.footerText,
                fontSize = 12.sp,
                fontWeight = FontWeight.SemiBold,
                modifier = Modifier
                    .padding(top = 8.dp)
            )
        }

        // The clock line appears only while loggedIn is true, and unlike the lines above it has no
        // top padding.
        if (userLogged) {
            Text(
                text = clock,
                color = AppTheme.colors.footerText,
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold
            )
        }
    }

    // Observe the screen lifecycle: run the clock while resumed, stop it when paused
    DisposableEffect(lifecycle){
        val observer = LifecycleEventObserver { _, event ->
            when(event){
                Lifecycle.Event.ON_RESUME ->{
                    // the clock only runs for a logged-in user
                    if(userLogged){
                        viewModel.startClock()
                    }
                }
                // Pause stops the clock whatever the login state, so it does not keep ticking
                // behind a paused screen.
                Lifecycle.Event.ON_PAUSE -> viewModel.stopClock()
                else -> Unit
            }
        }
        // An observer added to an already resumed lifecycle is sent ON_RESUME, so the clock also
        // starts on first display.
        lifecycle.addObserver(observer)
        // Its dispose removes the observer when the footer leaves composition or the lifecycle key
        // changes, so no stale observer calls into the view model.
        LifecycleDisposable(lifecycle, observer)
    }
}

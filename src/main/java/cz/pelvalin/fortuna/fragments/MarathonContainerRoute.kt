package cz.pelvalin.fortuna.fragments

import androidx.compose.runtime.Composable
import fortuna.feature.home.ui.MarathonDetail

/**
 * The marathon screen's content in MarathonContainerFragment: the marathon chosen in the home list
 * (MarathonHolder), with its view model from Koin.
 */
@Composable
fun MarathonContainerRoute() {
    MarathonDetail()
}

package cz.pelvalin.fortuna.fragments

import androidx.compose.runtime.Composable
import fortuna.feature.home.ui.MarathonList

/**
 * The marathons screen's content in MarathonContainerFragment: the list of marathons, with its view
 * model from Koin.
 */
@Composable
fun MarathonContainerRoute() {
    MarathonList()
}

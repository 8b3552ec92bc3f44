/*
 * Holds one shared composable lambda that shows MarathonDetail.
 */
package cz.pelvalin.fortuna.fragments

import androidx.compose.runtime.Composable
import fortuna.feature.home.ui.MarathonDetail

object ComposableSingletons {

    object MarathonContainerFragmentKt {
        val `lambda-1`: @Composable () -> Unit = {
            MarathonDetail()
        }
    }
}

/*
 * Holds two composable lambdas with fixed sample content. One draws a close icon. The other shows
 * the ticket-accepted screen with a bottom sheet that opens and closes through a mode state. A
 * ticket button sets that mode, and an effect copies it into the sheet state the screen reads.
 */
package cz.pelvalin.fortuna.viewholders.ticket

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.painterResource
import cz.pelvalin.fortuna.ro.R
import androidx.compose.ui.graphics.Color
import ticket.ui2.TicketButton
import ticket.ui2.TicketState
import kotlinx.coroutines.launch

internal object `ComposableSingletons$TicketAcceptedScreenKt` {
    /**
     * Draws the close drawable with an empty content description, tinted by Color.Companion.h().
     */
    val `lambda-1`: @Composable () -> Unit = {
        Icon(
            painterResource(id = R.drawable.ic_close),
            contentDescription = "",
            tint = Color.Companion.h()
        )
    }

    val `lambda-2`: @Composable () -> Unit = {
        val coroutineScope = rememberCoroutineScope()
        var mode by remember { mutableStateOf(
            BottomSheetState.Mode.HIDDEN
        ) }
        var state by remember {
            // The sheet state reads mode only once, at first composition. Later changes to mode
            // reach it only through the LaunchedEffect below.
            mutableStateOf(
                BottomSheetState(
                    title = "title",
                    text = (1..200).joinToString(" ") { "Lorem Ipsum" },
                    dismissButton = TicketButton(
                        "Button"
                    ) {
                        // Both sheet buttons and showOmnibus do the same thing: they set mode back
                        // to HIDDEN.
                        mode =
                            BottomSheetState.Mode.HIDDEN
                    },
                    acceptButton = TicketButton(
                        "Button"
                    ) {
                        mode =
                            BottomSheetState.Mode.HIDDEN
                    },
                    checkbox = Checkbox("Checkbox",
                        Checkbox.CheckboxMode.CheckboxActive) { },
                    mode = mode,
                    showOmnibus = {
                        mode =
                            BottomSheetState.Mode.HIDDEN
                    }
                )
            )
        }

        LaunchedEffect(mode) {
            // Reruns whenever mode changes, so the sheet's mode follows it. Without this step the
            // sheet would keep its first mode, HIDDEN.
            state = state.copy(mode = mode)
        }

        showTicketAcceptedScreenInternal(
            TicketState(
                "Title",
                TicketButton("Button") { },
                TicketButton("Button") { },
                "Subtitle",
                "Description",
                TicketButton("Button") {
                    // Setting mode to SHOWN starts the effect above, which copies it into state
                    // and opens the sheet.
                    coroutineScope.launch {
                        mode = BottomSheetState.Mode.SHOWN
                    }
                }
            ),
            state
        )
    }
}

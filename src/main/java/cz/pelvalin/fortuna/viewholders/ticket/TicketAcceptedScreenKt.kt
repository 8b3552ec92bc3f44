/*
 * Shows the screen for an accepted ticket, built with Jetpack Compose, with a modal bottom sheet
 * on top of it. TicketAcceptedScreen gets a TicketAcceptedViewModel from Koin and forwards its
 * three one-off event flows to the caller's callbacks. It also collects the screen state and the
 * sheet state, and passes both down to TicketAcceptedScreenInternal. That composable draws
 * ScreenContent under a ModalBottomSheetLayout and opens or closes the sheet to match the mode in
 * the sheet state. Each button is drawn from a TicketButton, which supplies its title and onClick,
 * so every click goes back to whatever lambdas that state carries.
 */
package cz.pelvalin.fortuna.viewholders.ticket

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import cz.pelvalin.fortuna.ro.R
import cz.pelvalin.fortuna.viewmodel.TicketAcceptedViewModel
import fortuna.core.compose.ui.WebViewText
import fortuna.core.test.TestingTagsEnum
import fortuna.core.ticket.data.TicketKind
import ticket.ui.HtmlColorStyler
import melnotro.livedetail3.ColorPalette
import melnotro.theme.FortunaTheme
import ticket.ui2.TicketButton
import ticket.ui2.TicketState
import org.koin.androidx.compose.getViewModel
import org.koin.core.parameter.parametersOf

/**
 * The screen displayed after the ticket has been accepted.
 * @param onShowTicketClicked invoked when the "show ticket" event is emitted
 */
@Composable
fun TicketAcceptedScreen(
    onShowTicketClicked: () -> Unit,
    onRecreateTicketButtonClicked: () -> Unit,
    onInspirationButtonClicked: () -> Unit,
    getJalvedorId: () -> String?,
    ticketKind: TicketKind,
) {
    // The jalvedor id is passed as the function itself, not its current result.
    val viewModel: TicketAcceptedViewModel = getViewModel {
        // The two values are handed to Koin in this order as the view model's construction
        // parameters; getViewModel only builds them when the view model is first created for this
        // owner.
        parametersOf(getJalvedorId, ticketKind)
    }

    // LaunchedEffect(Unit) starts when the screen enters composition and is cancelled when it
    // leaves. Since the key never changes, the callback invoked is the one captured on the first
    // composition. Each flow gets its own effect because collect suspends, so a second collect in
    // the same block would only start after the first flow completes.
    LaunchedEffect(Unit) {
        viewModel.showTicketEvent.collect {
            onShowTicketClicked()
        }
    }

    LaunchedEffect(Unit) {
        viewModel.prepareSameTicketEvent.collect {
            onRecreateTicketButtonClicked()
        }
    }

    LaunchedEffect(Unit) {
        viewModel.shareEvent.collect {
            onInspirationButtonClicked()
        }
    }

    // These are collected only while the lifecycle is at least STARTED; each new value recomposes
    // this function and is passed down.
    val state by viewModel.state.collectAsStateWithLifecycle()
    val bottomSheetState by viewModel.bottomSheetState.collectAsStateWithLifecycle()

    TicketAcceptedScreenInternal(state = state, bottomSheetState = bottomSheetState)
}

/**
 * A nested composable that is responsible for displaying the ticket accepted screen.
 *
 * @param state the state used in the screen
 * @param bottomSheetState the state of the bottom sheet
 */
@Composable
private fun TicketAcceptedScreenInternal(
    state: TicketState,
    bottomSheetState: BottomSheetState,
) {
    // confirmValueChange refuses every state change requested by gestures, such as a swipe or a
    // scrim tap. The sheet therefore moves only through show() and hide() below. skipHalfExpanded
    // makes it open straight to full size.
    val sheetState = androidx.compose.material.rememberModalBottomSheetState(
        initialValue = androidx.compose.material.ModalBottomSheetValue.Hidden,
        confirmValueChange = { false },
        skipHalfExpanded = true,
    )

    androidx.compose.material.ModalBottomSheetLayout(
        sheetContent = { BottomSheetContent(bottomSheetState) },
        sheetState = sheetState,
        sheetShape = RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp, bottomEnd = 0.dp, bottomStart = 0.dp),
        sheetBackgroundColor = FortunaTheme.colors.background,
    ) {
        ScreenContent(state = state)
    }

    // The effect restarts whenever mode changes, and that cancels any animation still running from
    // the previous mode. The when is exhaustive, so a new Mode needs its own branch here.
    LaunchedEffect(bottomSheetState.mode) {
        when (bottomSheetState.mode) {
            BottomSheetState.Mode.SHOWN -> sheetState.show()
            BottomSheetState.Mode.HIDDEN -> sheetState.hide()
        }
    }
}

/**
 * Lays out the main page top to bottom: fixed spacing, the icon, the title and two secondary
 * buttons. A weighted spacer then pushes the divider and the bottom row to the bottom of the
 * screen.
 */
@Composable
private fun ScreenContent(state: TicketState) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(FortunaTheme.colors.background)
            .testTag(TestingTagsEnum.AcceptedTicket.text),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(128.dp))

        Image(
            painter = painterResource(R.drawable.ic_ticket_accepted),
            contentDescription = ""
        )
        Spacer(modifier = Modifier.height(30.dp))
        Text(
            text = state.title,
            style = FortunaTheme.typography.body.copy(
                color = FortunaTheme.colors.text,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
            )
        )

        Spacer(modifier = Modifier.height(54.dp))

        SecondaryButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .testTag(TestingTagsEnum.AcceptedTicketPrepareSameTicketButton.text),
            button = state.prepareSameTicketButton
        )
        Spacer(modifier = Modifier.height(16.dp))
        SecondaryButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .testTag(TestingTagsEnum.AcceptedTicketShowTickets.text),
            button = state.showTicketButton
        )

        // This spacer takes all height left over in the full-size Column. Example: on a 700dp-tall
        // column whose other children total 500dp, it gets 200dp. This only works while the Column
        // is not made scrollable.
        Spacer(modifier = Modifier.weight(1.0f))
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(FortunaTheme.colors.divider)
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Row measures the unweighted button first, and this weighted column gets the
            // remaining width minus the 8dp gaps.
            Column(
                modifier = Modifier.weight(1.0f)
            ) {
                // A null subtitle or description simply omits that line.
                state.subtitle?.let {
                    Text(
                        text = it,
                        style = FortunaTheme.typography.body.copy(
                            color = FortunaTheme.colors.text,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Medium,
                        )
                    )
                }
                state.description?.let {
                    Text(
                        text = state.description,
                        style = FortunaTheme.typography.body.copy(
                            color = FortunaTheme.colors.textSecondary,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Normal,
                        )
                    )
                }
            }

            // Without a bottom button, the text column fills the whole row.
            state.bottomButton?.let {
                PrimaryButton(
                    modifier = Modifier
                        .testTag(TestingTagsEnum.AcceptedTicketEvlaFenShareButton.text),
                    button = state.bottomButton
                )
            }
        }
    }
}

/**
 * Draws one checkbox line: an icon chosen by checkbox.mode, then the title, then an error line
 * below. Only CheckboxError carries error text.
 */
@Composable
private fun Checkbox(modifier: Modifier, checkbox: Checkbox) {
    Column(
        modifier = modifier
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            Spacer(modifier = Modifier.width(8.dp))
            val resourceId = when (checkbox.mode) {
                Checkbox.CheckboxMode.CheckboxNeutral -> R.drawable.ic_ta_checkbox_checked
                Checkbox.CheckboxMode.CheckboxActive -> R.drawable.ic_ta_checkbox_unchecked
                is Checkbox.CheckboxMode.CheckboxError -> R.drawable.ic_ta_checkbox_error
            }
            Image(
                painter = painterResource(id = resourceId),
                contentDescription = ""
            )
            Spacer(modifier = Modifier.width(16.dp))
            Text(
                text = checkbox.title,
                modifier = Modifier.weight(1.0f),
                style = FortunaTheme.typography.body.copy(
                    color = FortunaTheme.colors.text,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                )
            )
        }

        // The error is null for every mode except CheckboxError.
        val error =
            (checkbox.mode as? Checkbox.CheckboxMode.CheckboxError)?.error

        Spacer(Modifier.height(10.dp))

        // The error Text is always emitted, with an empty string when there is no error. An empty
        // Text still takes one line of height, so the sheet does not jump when an error appears or
        // clears.
        Text(
            text = error ?: "",
            style = FortunaTheme.typography.body.copy(
                color = ColorPalette.lilac,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
            )
        )

    }
}

/**
 * Defined on ColumnScope so that weight can be used on the body Box; ModalBottomSheetLayout gives
 * sheetContent that scope. The sheet stacks a header with a close icon, an HTML body that scrolls
 * and fades at the bottom, an optional checkbox, and the cancel/confirm row.
 */
@Composable
private fun ColumnScope.BottomSheetContent(
    state: BottomSheetState,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = state.title,
            modifier = Modifier
                .weight(1.0f),
            style = FortunaTheme.typography.body.copy(
                color = FortunaTheme.colors.text,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold
            ),
        )

        IconButton(
            onClick = state.onCloseClicked, modifier = Modifier
                .size(16.dp)
        ) {
            Icon(painter = painterResource(id = R.drawable.ic_ta_close), contentDescription = "")
        }
    }

    // The weighted Box gets the sheet height left after the header, the spacer, the checkbox and
    // the button row, so only the body scrolls.
    Box(
        modifier = Modifier
            .weight(1.0f)
            .fillMaxWidth()
    ) {
        // The 64dp bottom padding matches the gradient height below, so the end of the text can
        // scroll out from under the fade.
        Column(
            // Full width, constrained to the intrinsic size of the content (IntrinsicSize.Max)
            Modifier.fillMaxWidth().height(IntrinsicSize.Max)
                .verticalScroll(rememberScrollState())
                .padding(start = 16.dp, end = 16.dp, bottom = 64.dp)
        ) {
            val text = state.text
            // The theme's text and link colours are converted to ARGB ints for HtmlColorStyler;
            // WebViewText then renders the HTML that wrapHtml returns.
            val color = FortunaTheme.colors.text.toArgb()
            val backgroundColor = FortunaTheme.colors.link.toArgb()
            WebViewText(html = HtmlColorStyler(color, backgroundColor).wrapHtml(text))
        }
        // Declared after the Column, so it is drawn on top of the Column. It is aligned to the
        // bottom and fades from transparent to the sheet background over the last 64dp of the
        // visible text.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .height(64.dp)
                .background(
                    brush = Brush.verticalGradient(
                        listOf(
                            Color.Transparent,
                            FortunaTheme.colors.background
                        )
                    )
                )
        )
    }
    Spacer(modifier = Modifier.height(16.dp))

    // clickable comes before padding in the chain, so taps on the 16dp padding also toggle the
    // checkbox.
    state.checkbox?.let { checkbox ->
        Checkbox(modifier = Modifier
            .clickable { checkbox.onClick() }
            .fillMaxWidth()
            .padding(16.dp), checkbox = checkbox)
    }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
        verticalAlignment = Alignment.CenterVertically

    ) {
        // Both buttons weigh 1f and share the width left after padding and the spacer. Example: a
        // 360dp row, minus 32dp of padding and a 16dp spacer, leaves 312dp, so each button is
        // 156dp wide. When there is no confirm button, the weighted Spacer takes its place, so
        // cancel keeps that same half width.
        SecondaryButton(
            modifier = Modifier
                .weight(1f), button = state.cancelButton
        )
        Spacer(modifier = Modifier.width(16.dp))
        state.confirmButton?.let {
            PrimaryButton(
                modifier = Modifier
                    .weight(1f), button = state.confirmButton
            )
        } ?: Spacer(modifier = Modifier.weight(1.0f))
    }
}

/**
 * Passed positionally, the two colours are the button's background and content colours, here the
 * theme's secondary and text colours.
 */
@Composable
private fun SecondaryButton(
    modifier: Modifier,
    button: TicketButton
) {
    Button(
        onClick = button.onClick,
        modifier = modifier,
        shape = RoundedCornerShape(2.dp),
        colors = ButtonDefaults.buttonColors(
            FortunaTheme.colors.secondary,
            FortunaTheme.colors.text
        )
    )
    {
        Text(
            text = button.title,
            style = FortunaTheme.typography.body.copy(
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
            )
        )
    }
}

/**
 * Same as SecondaryButton except for the colours: the theme's primary colour for the background
 * and onPrimary for the content.
 */
@Composable
private fun PrimaryButton(
    modifier: Modifier,
    button: TicketButton
) {
    Button(
        onClick = button.onClick,
        modifier = modifier,
        shape = RoundedCornerShape(2.dp),
        colors = ButtonDefaults.buttonColors(
            FortunaTheme.colors.primary,
            FortunaTheme.colors.onPrimary
        )
    )
    {
        Text(
            text = button.title,
            style = FortunaTheme.typography.body.copy(
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
            )
        )
    }
}

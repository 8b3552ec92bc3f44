package fortuna.core.jalvedor.ui

import androidx.compose.runtime.Composable
import fortuna.core.ticket.data.TicketKind
import melnotro.jalvedor.JalvedorData

/** The collapsed jalvedor bar under the name the activities' fab content calls. */
@Composable
fun showJalvedorFab(data: JalvedorData, onClick: (TicketKind) -> Unit) = JalvedorFab(data, onClick)

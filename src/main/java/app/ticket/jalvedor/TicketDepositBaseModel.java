/*
 * Abstract layer between TicketDepositItem and concrete deposit models; it passes the editing
 * callbacks, keyboard listener, bet value callback, repository and total-win flag straight to the
 * superclass.
 */
package app.ticket.jalvedor;

import cz.pelvalin.fortuna.repository.TranslationsRepository;
import cz.pelvalin.fortuna.widgets.EditTextSelect;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public abstract class TicketDepositBaseModel extends TicketDepositItem {

  public TicketDepositBaseModel(Function0<Unit> onStartEditing, Function0<Unit> onStopEditing, EditTextSelect.KeyboardListener globalKeyboardListener, Function1<? super Double, Unit> onBetValue, TranslationsRepository tm, boolean showTotalWin) {
    super(onStartEditing,
      onStopEditing, globalKeyboardListener,
      onBetValue, tm,  showTotalWin);
  }

}

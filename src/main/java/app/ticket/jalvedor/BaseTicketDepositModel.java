/*
 * Abstract deposit row model that passes the editing callbacks, keyboard listener, bet value
 * callback, translations and enabled flag up to TicketDepositItem. It adds no behaviour of its
 * own, and TicketDepositHolderModel builds on it.
 */
package app.ticket.jalvedor;

import cz.pelvalin.fortuna.repository.TranslationsRepository;
import cz.pelvalin.fortuna.widgets.EditTextSelect;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class BaseTicketDepositModel extends TicketDepositItem {

  public BaseTicketDepositModel(Function0<Unit> onStartEditing, Function0<Unit> onStopEditing,
      EditTextSelect.KeyboardListener globalKeyboardListener, Function1<? super Double, Unit> onBetValue,
      TranslationsRepository tm, boolean enabled) {
    super(onStartEditing, onStopEditing, globalKeyboardListener, onBetValue, tm, enabled);
  }
}

/*
 * Abstract layer between TicketDepositItem and the deposit models. Its constructor passes the
 * editing callbacks, the keyboard listener, the bet-value callback, the translations and the flag
 * on to TicketDepositItem unchanged.
 */
package app.ticket.jalvedor;

import cz.pelvalin.fortuna.repository.TranslationsRepository;
import cz.pelvalin.fortuna.widgets.EditTextSelect;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public abstract class TicketInputBaseModel extends TicketDepositItem {

    public TicketInputBaseModel(Function0<Unit> onStartEditing, Function0<Unit> onStopEditing,
                                EditTextSelect.KeyboardListener globalKeyboardListener,
                                Function1<? super Double, Unit> onBetValue,
                                TranslationsRepository tm, boolean enableSeekBar) {
        super(onStartEditing, onStopEditing, globalKeyboardListener, onBetValue, tm, enableSeekBar);
    }

}

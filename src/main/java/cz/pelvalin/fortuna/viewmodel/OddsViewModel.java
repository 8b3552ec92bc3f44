/*
 * Abstract contract for view models that edit a ticket's odds: subclasses stream ticket state as a
 * Flow and handle add, remove and selection queries. The dispatcher provider is passed on to
 * ScopedViewModel.
 */
package cz.pelvalin.fortuna.viewmodel;

import fortuna.core.odds.data.OddsCommand;

import melnotro.dispatch.DispatcherProvider;
import app.ticket3.TicketData;
import kotlinx.coroutines.Job;

public abstract class OddsViewModel extends ScopedViewModel {
    public OddsViewModel(DispatcherProvider appDispatchers) {
        super(appDispatchers);
    }


    public abstract kotlinx.coroutines.flow.Flow<TicketData> observeState();

    public abstract Job addOdds(OddsCommand.Add add);

    /**
     * Unlike add and remove, which return coroutine Jobs the caller can join or cancel, the
     * selection check answers synchronously.
     */
    public abstract boolean isSelected(OddsCommand.IsSelected isSelected);

    public abstract Job removeOdds(OddsCommand.Remove remove);

}

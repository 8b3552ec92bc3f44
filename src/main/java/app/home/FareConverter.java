/*
 * Adds to LiveEventSource a suspending convert from one FentaLioModel to another.
 */
package app.home;

import app.live.overview.FentaLioModel;
import melnotro.liveevent.LiveEventSource;

public interface FareConverter extends LiveEventSource {
    Object convert(FentaLioModel obj, kotlin.coroutines.Continuation<? super FentaLioModel> continuation);
}

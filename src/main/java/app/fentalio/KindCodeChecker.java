/*
 * Reports whether a code equals the code expected at a given position for a ticket kind, using the
 * selection table looked up once in the constructor.
 */
package app.fentalio;

import fortuna.core.ticket.data.TicketKind;

import app.content.TicketSelections;
import kotlin.jvm.internal.Intrinsics;
import melnotro.odds.binding.IndexedFilter;

public final class KindCodeChecker implements IndexedFilter {
   public final TicketSelections expectedCodes;

   public KindCodeChecker(TicketKind kind) {
      Intrinsics.checkNotNullParameter(kind, "kind");
      this.expectedCodes = TicketSelections.Companion.get(kind);
   }

   @Override
   public boolean matchesFilter(int index, Integer code) {
      boolean matches;
      label23: {
         Integer expected = this.expectedCodes.get(index);
         // A missing expected entry never matches, even when code is null too; for example,
         // expected 3 with code 3 gives true, and no expected entry gives false.
         if (expected != null) {
            if (Intrinsics.areEqual(expected, code)) {
               matches = true;
               break label23;
            }
         }

         matches = false;
      }

      return matches;
   }
}

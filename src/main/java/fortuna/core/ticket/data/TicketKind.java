/*
 * Lists ticket kinds and resolves them from a first letter or a name through the static Companion
 * lookup. The four names start with M, L, E and C, so each letter selects at most one kind. A
 * letter or name that matches none yields null, and an overload substitutes a caller-supplied
 * fallback.
 */
package fortuna.core.ticket.data;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum TicketKind {
  MAIN,
  LIVE,
  EGAMES,
  COMBINED;

  public static final TicketKindLookup Companion = new TicketKindLookup(null);

  /** The lookup's byFirstLetter, callable as TicketKind.byFirstLetter from Kotlin. */
  public static TicketKind byFirstLetter(Character firstLetter) {
    return Companion.byFirstLetter(firstLetter);
  }

  public final char getFirstLetter() {
    // Takes the letter from the constant name, so renaming a constant changes its letter.
    return name().charAt(0);
  }

  public static final class TicketKindLookup {
    private TicketKindLookup() {
    }

    public final TicketKind byFirstLetter(Character firstLetter) {
      for (TicketKind ticketKind : TicketKind.values()) {
        char charAt = ticketKind.name().charAt(0);
        // The comparison is case-sensitive: 'L' gives LIVE, while 'l' and a null letter give null.
        if (firstLetter != null && firstLetter.charValue() == charAt) {
          return ticketKind;
        }
      }
      return null;
    }

    public final TicketKind byName(String name) {
      Intrinsics.checkNotNullParameter(name, "name");
      // Both sides are uppercased with the default locale, so "combined" and "Combined" both find
      // COMBINED.
      String upperCase = name.toUpperCase();
      Intrinsics.checkNotNullExpressionValue(upperCase, "this as java.lang.String).toUpperCase()");
      for (TicketKind ticketKind : TicketKind.values()) {
        String upperCase2 = ticketKind.name().toUpperCase();
        Intrinsics.checkNotNullExpressionValue(upperCase2, "this as java.lang.String).toUpperCase()");
        if (Intrinsics.areEqual(upperCase, upperCase2)) {
          return ticketKind;
        }
      }
      return null;
    }

    public final TicketKind byFirstLetter(Character character, TicketKind orThis) {
      Intrinsics.checkNotNullParameter(orThis, "orThis");
      TicketKind ticketKindByFirstLetter = byFirstLetter(character);
      // Example: 'E' returns EGAMES, while 'X' with orThis MAIN returns MAIN.
      return ticketKindByFirstLetter == null ? orThis : ticketKindByFirstLetter;
    }

    public /* synthetic */ TicketKindLookup(DefaultConstructorMarker defaultConstructorMarker) {
      this();
    }
  }
}

/*
 * Lists ticket currency codes, each tied to a localisation key for its display name.
 * convertToCurrency maps a code one-to-one onto the Currency constant of the same name, and
 * getName resolves the key through a supplied string repository.
 */
package fortuna.core.ticket.data;

import fortuna.core.currency.domain.Currency;
import fortuna.core.localisation.domain.StringKey;

import melnotro.localisation.StringRepository;
import kotlin.jvm.internal.Intrinsics;

import melnotro.util.Cacheable;

import kotlin.NoWhenBranchMatchedException;

@Cacheable
public enum CurrencyCode {
  CZK(StringKey.CURRENCY_CZK),
  USD(StringKey.CURRENCY_USD),
  PLN(StringKey.CURRENCY_PLN),
  EUR(StringKey.CURRENCY_EUR),
  HRK(StringKey.CURRENCY_HRK),
  HUF(StringKey.CURRENCY_HUF),
  GBP(StringKey.CURRENCY_GBP),
  CHF(StringKey.CURRENCY_CHF),
  VND(StringKey.CURRENCY_VND),
  RON(StringKey.CURRENCY_RON),
  LOYALTY_POINT(StringKey.CURRENCY_LOYALTY_POINT);

  /**
   * Key looked up by getName; each code has its own key.
   */
  private final StringKey stringKey;

  CurrencyCode(final StringKey stringKey) {
    this.stringKey = stringKey;
  }

  public final Currency convertToCurrency() {
    switch (this) {
      case CZK:
        return Currency.CZK;
      case USD:
        return Currency.USD;
      case PLN:
        return Currency.PLN;
      case EUR:
        return Currency.EUR;
      case HRK:
        return Currency.HRK;
      case HUF:
        return Currency.HUF;
      case GBP:
        return Currency.GBP;
      case CHF:
        return Currency.CHF;
      case VND:
        return Currency.VND;
      case RON:
        return Currency.RON;
      case LOYALTY_POINT:
        return Currency.LOYALTY_POINT;
      // Every constant has a case above, so this throw is reached only if a code is added without
      // extending the switch.
      default:
        throw new NoWhenBranchMatchedException();
    }
  }

  public final String getName(StringRepository translations){
    // Fails fast on a null repository before any lookup is attempted.
    Intrinsics.checkNotNullParameter(translations,"translations");
    return translations.lookup(stringKey.getIdentifier());
  }
}

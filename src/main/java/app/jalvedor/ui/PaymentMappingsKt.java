/*
 * Null-tolerant conversion helpers. Boxed numbers become doubles, with 0.0 for null, and
 * payment-type names map to a PaymentKind.
 */
package app.jalvedor.ui;

import fortuna.core.jalvedor.model.jalvedor.PaymentType;
import fortuna.core.ticket.data.PaymentKind;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentMappingsKt {
  public static final double doubleOrZero(Double d) {
    return d != null ? d.doubleValue() : 0.0d;
  }

  public static final double intAsDoubleOrZero(Integer num) {
    return num != null ? (double) num.intValue() : 0.0d;
  }

  /**
   * Uses an exact, case-sensitive match against PaymentType constant names. ACCOUNT gives CREDIT
   * and LOYALTY_POINTS gives POINTS. NONE, CASH, TOKEN, null and any other string give
   * UNSUPPORTED.
   */
  public static final PaymentKind toPaymentKind(String str) {
    if (Intrinsics.areEqual(str, PaymentType.NONE.name())) {
      return PaymentKind.UNSUPPORTED;
    }
    if (Intrinsics.areEqual(str, PaymentType.CASH.name())) {
      return PaymentKind.UNSUPPORTED;
    }
    if (Intrinsics.areEqual(str, PaymentType.TOKEN.name())) {
      return PaymentKind.UNSUPPORTED;
    }
    return Intrinsics.areEqual(str, PaymentType.ACCOUNT.name()) ? PaymentKind.CREDIT : Intrinsics.areEqual(str, PaymentType.LOYALTY_POINTS.name()) ? PaymentKind.POINTS : PaymentKind.UNSUPPORTED;
  }
}

/*
 * Maps each contact form subject to the key used to look up its display text.
 */
package app.cms.chat;

import fortuna.core.config.data.ContactFormSubject;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class ContactFormTranslationsKt {
  public static final String getTranslationKey(ContactFormSubject contactFormSubject) {
    // A null subject fails checkNotNullParameter with a NullPointerException before the switch
    // runs.
    Intrinsics.checkNotNullParameter(contactFormSubject, "<this>");

    switch (contactFormSubject) {
      // NONE is the only case that maps to a hint key rather than a contactform.subject.* key.
      case NONE:
        return "contactform.subjecthint";
      case REGISTRATION:
        return "contactform.subject.registration";
      case CASINO:
        return "contactform.subject.casino";
      case ONLINE_SPORTBOOK:
        return "contactform.subject.onlinesportbook";
      case MOBILE_PRODUCTS:
        return "contactform.subject.mobileproducts";
      case RETAIL_SPORTBOOK:
        return "contactform.subject.retailsportbook";
      case DEPOSIT_WITHDRAWAL:
        return "contactform.subject.depositwithdrawal";
      case JALVEDOR:
        return "contactform.subject.jalvedor";
      case OTHER:
        return "contactform.subject.other";
      case LIVE:
        return "contactform.subject.live";
      case DEPOSIT_WITHDRAWAL_OLD:
        return "contactform.subject.depositOrWithdrawalOld";
      case MOBILE_APPS:
        return "contactform.subject.mobileApps";
      case WITHDRAWAL_FOR_TICKET:
        return "contactform.subject.withdrawalForTicket";
      // Reached only for a constant not listed above, such as one added to ContactFormSubject
      // without a matching case here. It throws instead of returning a key.
      default:
        throw new NoWhenBranchMatchedException();
    }
  }
}

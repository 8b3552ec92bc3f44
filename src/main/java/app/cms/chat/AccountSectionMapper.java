/*
 * Turns an account section's type into an Android view id. Each listed type gets a fixed id from
 * the app's resources, and a missing or unlisted type gets a newly generated id.
 */
package app.cms.chat;

import android.view.View;

import cz.pelvalin.fortuna.ro.R;

import fortuna.core.config.data.AccountSection;

import kotlin.jvm.internal.Intrinsics;

public final class AccountSectionMapper {
  public static final int getId(AccountSection accountSection) {
    Intrinsics.checkNotNullParameter(accountSection, "<this>");

    AccountSection.AccountSectionType id = accountSection.getId();
    // The null check must come before the switch, because switching on a null enum throws
    // NullPointerException.
    if (id == null) {
      return View.generateViewId();
    }

    switch (id) {
      case FINANCE:
        return R.id.account_section_finance;

      case DEPOSIT:
        return R.id.account_section_deposit;

      case WITHDRAWAL:
        return R.id.account_section_withdrawal;

      case TRANSACTIONS:
        return R.id.account_section_transactions;

      case FORTUNA_CARD:
        return R.id.account_section_fortunaCard;

      case TRANSFER:
        return R.id.account_section_transfer;

      case TRANSACTION_HISTORY:
        return R.id.account_section_transactionHistory;

      case BONUSES:
        return R.id.account_section_bonuses;

      case REFER_A_FRIEND:
        return R.id.account_section_referAFriend;

      case BARCODE:
        return R.id.account_section_barcode;

      case STATUS_CHECK:
        return R.id.account_section_statusCheck;

      case SETTINGS:
        return R.id.account_section_settings;

      case PAYMENT_INFO:
        return R.id.account_section_paymentInfo;

      // View.generateViewId() returns a new id on every call, so an untyped or unlisted section
      // gets a different id each time getId runs, unlike the fixed resource ids above.
      default:
        return View.generateViewId();
    }
  }
}

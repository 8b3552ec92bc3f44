/*
 * Models a balance as either the Unknown singleton or a UserBalance. A UserBalance has an id, an
 * amount and a currency, each of which may be null, plus a flag for hiding the balance.
 * UserBalance is a value type: equals, hashCode and toString all cover the four fields, so two
 * instances with the same fields compare equal and hash alike.
 */
package melnotro.outcome;

import fortuna.core.currency.domain.Currency;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class Balance {

    public static final class Unknown extends Balance {
        public static final Unknown INSTANCE = new Unknown();

        public Unknown() {
            // Subclasses pass null to the marker constructor, which only forwards to the
            // no-argument one.
            super(null);
        }
    }

    public static final class UserBalance extends Balance {
        public final Double balance;
        public final boolean balanceHidden;
        public final Currency currency;
        public final Integer userId;

        public UserBalance(Integer num, Double d2, Currency currency, boolean z) {
            super(null);
            this.userId = num;
            this.balance = d2;
            this.currency = currency;
            this.balanceHidden = z;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof UserBalance)) {
                return false;
            }
            UserBalance userBalance = (UserBalance) obj;
            // Id and balance are compared with null-tolerant equality, the currency by reference.
            return Intrinsics.areEqual(this.userId, userBalance.userId) && Intrinsics.areEqual(this.balance, userBalance.balance) && this.currency == userBalance.currency && this.balanceHidden == userBalance.balanceHidden;
        }

        public final Double getBalance() {
            return this.balance;
        }

        public final boolean getBalanceHidden() {
            return this.balanceHidden;
        }

        public final Currency getCurrency() {
            return this.currency;
        }

        public final Integer getUserId() {
            return this.userId;
        }

        @Override
        public int hashCode() {
            Integer num = this.userId;
            // Each field is folded in with a multiplier of 31, with nulls counting as 0 and the
            // flag as 1 or 0. With all fields null and the flag true, the hash is
            // ((0*31+0)*31+0)*31+1 = 1.
            int iHashCode = (num == null ? 0 : num.hashCode()) * 31;
            Double d2 = this.balance;
            int iHashCode2 = (iHashCode + (d2 == null ? 0 : d2.hashCode())) * 31;
            Currency currency = this.currency;
            int iHashCode3 = (iHashCode2 + (currency != null ? currency.hashCode() : 0)) * 31;
            boolean z = this.balanceHidden;
            int i4 = z ? 1 : 0;
            return iHashCode3 + i4;
        }

        @Override
        public String toString() {
            return "User(id=" + this.userId + ", balance=" + this.balance + ", currency=" + this.currency + ", balanceHidden=" + this.balanceHidden + ")";
        }
    }

    public Balance() {
    }

    public /* synthetic */ Balance(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }
}

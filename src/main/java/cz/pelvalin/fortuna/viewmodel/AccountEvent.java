/*
 * Defines the one-off account events that a view model can emit and a screen can react to by
 * checking the concrete subclass. Events that carry no data are singletons reached through
 * INSTANCE. Events that carry data are immutable holders whose equals, hashCode and toString are
 * built from their fields. Three of them take an optional value and offer a mask constructor plus
 * a no-argument constructor that fill in a default. Every subclass goes through the marker-taking
 * base constructor by passing null.
 */
package cz.pelvalin.fortuna.viewmodel;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

/**
 * Has no fields of its own, so all event data lives in the subclasses, and a handler must downcast
 * to read it.
 */
public abstract class AccountEvent {

    public static final class Logout extends AccountEvent {
        /**
         * Logout has no equals override, so equality is by identity. A test with equals only
         * matches this shared INSTANCE, not a separately constructed Logout, and the same holds
         * for each singleton event below.
         */
        public static final Logout INSTANCE = new Logout();

        public Logout() {
            super(null);
        }
    }

    public static final class Close extends AccountEvent {

        /**
         * Like the other data-less events, Close is compared by identity, so emitters should pass
         * INSTANCE.
         */
        public static final Close INSTANCE = new Close();

        public Close() {
            super(null);
        }
    }

    public static final class Back extends AccountEvent {

        public static final Back INSTANCE = new Back();

        public Back() {
            super(null);
        }
    }

    public static final class Register extends AccountEvent {
        public static final Register INSTANCE = new Register();

        public Register() {
            super(null);
        }
    }

    public static final class LoginSuccess extends AccountEvent {
        public static final LoginSuccess INSTANCE = new LoginSuccess();

        public LoginSuccess() {
            super(null);
        }
    }

    public static final class LoginFailed extends AccountEvent {
        /**
         * May be null, and equals and hashCode treat null as a value of its own (hash 0).
         */
        public final Integer betsysErrorId;
        /**
         * May be null; toString then prints "null" through Arrays.toString.
         */
        public final int[] remainingTime;

        /**
         * The array is kept as passed, not copied, so a caller that later writes into it also
         * changes what this event reports.
         */
        public LoginFailed(Integer betsysErrorId, int[] remainingTime) {
            super(null);
            this.betsysErrorId = betsysErrorId;
            this.remainingTime = remainingTime;
        }

        public final Integer getBetsysErrorId() {
            return betsysErrorId;
        }

        public final int[] getRemainingTime() {
            return remainingTime;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof LoginFailed)) return false;
            LoginFailed loginFailed = (LoginFailed) other;
            if (!Intrinsics.areEqual(this.betsysErrorId, loginFailed.betsysErrorId)) return false;
            if (!Intrinsics.areEqual(this.remainingTime, loginFailed.remainingTime)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            // With betsysErrorId 5 and remainingTime null, this starts at 5 and the next line
            // gives 5 * 31 + 0 = 155.
            int result = betsysErrorId == null ? 0 : betsysErrorId.hashCode();
            // Arrays.hashCode makes the hash depend on the array's contents rather than its
            // identity.
            result = result * 31 + (remainingTime != null ? Arrays.hashCode(remainingTime) : 0);
            return result;
        }

        @Override
        public String toString() {
            // Arrays.toString prints the elements, for example "[1, 30]", instead of the array's
            // identity string.
            return "LoginFailed(betsysErrorId=" + betsysErrorId + ", remainingTime=" + Arrays.toString(remainingTime) + ')';
        }
    }

    public static final class Cancel extends AccountEvent {

        public static final Cancel INSTANCE = new Cancel();

        public Cancel() {
            super(null);
        }
    }

    public static final class ResetPassword extends AccountEvent {

        public static final ResetPassword INSTANCE = new ResetPassword();

        public ResetPassword() {
            super(null);
        }
    }

    public static final class ForgotPassword extends AccountEvent {

        public static final ForgotPassword INSTANCE = new ForgotPassword();

        public ForgotPassword() {
            super(null);
        }
    }

    public static final class Retry extends AccountEvent {

        public static final Retry INSTANCE = new Retry();

        public Retry() {
            super(null);
        }
    }

    public static final class ChangeUsername extends AccountEvent {

        /**
         * The only state of this event, so two ChangeUsername events are equal exactly when both
         * flags match.
         */
        public final boolean optional;

        public ChangeUsername(boolean optional) {
            super(null);
            this.optional = optional;
        }

        public final boolean getOptional() {
            return optional;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof ChangeUsername)) return false;
            ChangeUsername changeUsername = (ChangeUsername) other;
            if (this.optional != changeUsername.optional) return false;
            return true;
        }

        @Override
        public int hashCode() {
            // Only two hash values are possible: 1 for true and 0 for false.
            return optional ? 1 : 0;
        }

        @Override
        public String toString() {
            return "ChangeUsername(optional=" + optional + ')';
        }
    }

    public static final class UsernameChanged extends AccountEvent {

        public final String newUsername;

        public UsernameChanged(String newUsername) {
            super(null);
            // Kotlin's check throws at once on a null name, so newUsername is never null
            // afterwards and hashCode below can call it directly.
            Intrinsics.checkNotNullParameter(newUsername, "newUsername");
            this.newUsername = newUsername;
        }

        public final String getNewUsername() {
            return this.newUsername;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof UsernameChanged)) return false;
            UsernameChanged usernameChanged = (UsernameChanged) other;
            if (!Intrinsics.areEqual(this.newUsername, usernameChanged.newUsername)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            // Cannot fail with a null reference because the constructor rejected null.
            return newUsername.hashCode();
        }

        @Override
        public String toString() {
            return "UsernameChanged(newUsername=" + newUsername + ')';
        }
    }

    public static final class UsernameChangeError extends AccountEvent {

        /**
         * Defaults to false when the no-argument constructor is used.
         */
        public final boolean usernameExists;

        public UsernameChangeError(boolean usernameExists) {
            super(null);
            this.usernameExists = usernameExists;
        }

        // Bit 0 of the mask selects the default value (false)
        public UsernameChangeError(boolean usernameExists, int mask, DefaultConstructorMarker marker) {
            // With mask 1 the argument is ignored and false is stored; with mask 0 the passed
            // usernameExists is stored unchanged.
            this((mask & 1) != 0 ? false : usernameExists);
        }

        public UsernameChangeError() {
            // Passes mask 1, so the stored flag becomes false whatever the first argument is.
            this(false, 1, null);
        }

        public final boolean getUsernameExists() {
            return this.usernameExists;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof UsernameChangeError)) return false;
            UsernameChangeError usernameChangeError = (UsernameChangeError) other;
            if (this.usernameExists != usernameChangeError.usernameExists)
                return false;
            return true;
        }

        @Override
        public int hashCode() {
            // Matches the flag's truth value so that equal events share a hash: 1 or 0.
            return usernameExists ? 1 : 0;
        }

        @Override
        public String toString() {
            return "UsernameChangeError(usernameExists=" + usernameExists + ')';
        }
    }

    public static final class VerificationFailed extends AccountEvent {

        /**
         * Nullable like LoginFailed's field of the same name, but this event carries no
         * remaining-time array.
         */
        public final Integer betsysErrorId;

        public VerificationFailed(Integer betsysErrorId) {
            super(null);
            this.betsysErrorId = betsysErrorId;
        }

        public final Integer getBetsysErrorId() {
            return this.betsysErrorId;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof VerificationFailed)) return false;
            VerificationFailed verificationFailed = (VerificationFailed) other;
            if (!Intrinsics.areEqual(this.betsysErrorId, verificationFailed.betsysErrorId)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            // A null id hashes to 0, so VerificationFailed(null) and VerificationFailed(0) share a
            // hash but are still unequal under equals.
            return betsysErrorId == null ? 0 : betsysErrorId.hashCode();
        }

        @Override
        public String toString() {
            return "VerificationFailed(betsysErrorId=" + betsysErrorId + ')';
        }
    }

    public static final class PasswordChanged extends AccountEvent {

        public final String newPassword;

        public PasswordChanged(String newPassword) {
            super(null);
            // Rejects a null value before storing it, so hashCode and equals can rely on a
            // non-null newPassword.
            Intrinsics.checkNotNullParameter(newPassword, "newPassword");
            this.newPassword = newPassword;
        }

        public final String getNewPassword() {
            return this.newPassword;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof PasswordChanged)) return false;
            PasswordChanged passwordChanged = (PasswordChanged) other;
            if (!Intrinsics.areEqual(this.newPassword, passwordChanged.newPassword)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            return newPassword.hashCode();
        }

        @Override
        public String toString() {
            return "PasswordChanged(newPassword=" + newPassword + ')';
        }
    }

    public static final class ShowLimits extends AccountEvent {

        public static final ShowLimits INSTANCE = new ShowLimits();

        public ShowLimits() {
            super(null);
        }
    }

    public static final class BiometricLoginError extends AccountEvent {
        /**
         * Equality relies on the concrete CharSequence's own equals: two Strings compare by
         * content, while other implementations may not.
         */
        public final CharSequence errorString;

        public BiometricLoginError(CharSequence errorString) {
            super(null);
            this.errorString = errorString;
        }

        // Bit 0 of the mask selects the default value (null)
        public BiometricLoginError(CharSequence errorString, int mask, DefaultConstructorMarker marker) {
            // With mask 1 the stored text is null whatever was passed; with mask 0 the argument is
            // kept.
            this((mask & 1) != 0 ? null : errorString);
        }

        public BiometricLoginError() {
            // Builds the event with no error text, so getErrorString returns null.
            this(null, 1, null);
        }

        public final CharSequence getErrorString() {
            return this.errorString;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof BiometricLoginError)) return false;
            BiometricLoginError biometricLoginError = (BiometricLoginError) other;
            if (!Intrinsics.areEqual(this.errorString, biometricLoginError.errorString)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            // A null errorString hashes to 0, consistent with equals treating two nulls as equal.
            return this.errorString == null ? 0 : this.errorString.hashCode();
        }

        @Override
        public String toString() {
            return "BiometricLoginError(errorString=" + this.errorString + ')';
        }
    }

    public static final class DailyLimitExceeded extends AccountEvent {

        /**
         * Nullable; the no-argument constructor leaves it null.
         */
        public final String playerMessage;

        public DailyLimitExceeded(String playerMessage) {
            super(null);
            this.playerMessage = playerMessage;
        }

        // Bit 0 of the mask selects the default value (null)
        public DailyLimitExceeded(String playerMessage, int mask, DefaultConstructorMarker marker) {
            // Same default rule as the other mask constructors: bit 0 set stores null.
            this((mask & 1) != 0 ? null : playerMessage);
        }

        public DailyLimitExceeded() {
            this(null, 1, null);
        }

        public final String getPlayerMessage() {
            return this.playerMessage;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof DailyLimitExceeded)) return false;
            DailyLimitExceeded dailyLimitExceeded = (DailyLimitExceeded) other;
            if (!Intrinsics.areEqual(this.playerMessage, dailyLimitExceeded.playerMessage)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            // A null playerMessage gives hash 0.
            return this.playerMessage == null ? 0 : this.playerMessage.hashCode();
        }

        @Override
        public String toString() {
            return "DailyLimitExceeded(playerMessage=" + playerMessage + ')';
        }
    }

    public static final class FinishPreregistration extends AccountEvent {

        public final String webViewUrl;

        public FinishPreregistration(String webViewUrl) {
            super(null);
            // The URL is required, so a null webViewUrl fails here rather than when the event is
            // handled.
            Intrinsics.checkNotNullParameter(webViewUrl, "webViewUrl");
            this.webViewUrl = webViewUrl;
        }

        public final String getWebViewUrl() {
            return this.webViewUrl;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof FinishPreregistration)) return false;
            FinishPreregistration finishPreregistration = (FinishPreregistration) other;
            if (!Intrinsics.areEqual(this.webViewUrl, finishPreregistration.webViewUrl)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            return webViewUrl.hashCode();
        }

        @Override
        public String toString() {
            return "FinishPreregistration(webViewUrl=" + webViewUrl + ')';
        }
    }

    public static final class AcceptTc extends AccountEvent {

        public final String tcUrl;
        public final String tcVersion;

        public AcceptTc(String tcUrl, String tcVersion) {
            super(null);
            // Both values are required, so each is checked before either is stored.
            Intrinsics.checkNotNullParameter(tcUrl, "tcUrl");
            Intrinsics.checkNotNullParameter(tcVersion, "tcVersion");
            this.tcUrl = tcUrl;
            this.tcVersion = tcVersion;
        }

        public final String getTcUrl() {
            return this.tcUrl;
        }

        public final String getTcVersion() {
            return this.tcVersion;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof AcceptTc)) return false;
            AcceptTc acceptTc = (AcceptTc) other;
            if (!Intrinsics.areEqual(this.tcUrl, acceptTc.tcUrl)) return false;
            if (!Intrinsics.areEqual(this.tcVersion, acceptTc.tcVersion)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            // With hash values 2 for tcUrl and 3 for tcVersion this gives 2 * 31 + 3 = 65;
            // swapping them gives 3 * 31 + 2 = 95, so the field order matters.
            return (tcUrl.hashCode() * 31) + tcVersion.hashCode();
        }

        @Override
        public String toString() {
            return "AcceptTC(tcUrl=" + tcUrl + ", tcVersion=" + tcVersion + ')';
        }
    }

    /**
     * Kept free of logic because every subclass reaches it through the marker constructor below.
     */
    public AccountEvent() {
    }

    /**
     * The marker argument is ignored; subclasses pass null and the call simply delegates to the
     * no-argument constructor.
     */
    public AccountEvent(DefaultConstructorMarker marker) {
        this();
    }
}

/*
 * Keeps a small web session in Android AccountManager user data on one shared account.
 * storeCookies keeps only cookies named in sensitiveCookieNames and writes each under its own name
 * through putUserData, and getCookies reads those same keys back for requests to the baseUrl host.
 * Every read and write first goes through getOrCreateAccount. It uses the first account of
 * sharedAccountType, or adds one named sharedAccountName. When no account can be had, the getters
 * return null (getCookies returns an empty map) and the setters do nothing. The session start time
 * is kept on the same account under its own key.
 */
package melnotro.accountsession;

import android.accounts.Account;
import android.accounts.AccountManager;

import okhttp3.Cookie;
import okhttp3.HttpUrl;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;


import kotlin.collections.CollectionsKt;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class AccountSessionStore implements SessionStore {
    /**
     * Whitelist of cookie names that are stored, returned and cleared. Each name is also the
     * user-data key it lives under, so the "pt-tmp" cookie written by storeCookies is the value
     * getPtTmpToken reads.
     */
    public static final List<String> sensitiveCookieNames = CollectionsKt.listOf(new String[]{"auth_token", "SESSION", "pt-tmp"});
    @Deprecated
    public static final Companion companion = new Companion(null);
    public final AccountManager accountManager;
    public final String baseUrl;
    public final String sharedAccountName;
    public final String sharedAccountType;

    /**
     * All four arguments must be non-null. baseUrl is kept as a plain string and parsed only when
     * a host is compared, so a malformed baseUrl shows up as an exception from storeCookies or
     * getCookies rather than here.
     */
    public AccountSessionStore(AccountManager accountManager, String baseUrl, String sharedAccountType, String sharedAccountName) {
        Intrinsics.checkParameterIsNotNull(accountManager, "accountManager");
        Intrinsics.checkParameterIsNotNull(baseUrl, "baseUrl");
        Intrinsics.checkParameterIsNotNull(sharedAccountType, "sharedAccountType");
        Intrinsics.checkParameterIsNotNull(sharedAccountName, "sharedAccountName");
        this.accountManager = accountManager;
        this.baseUrl = baseUrl;
        this.sharedAccountType = sharedAccountType;
        this.sharedAccountName = sharedAccountName;
    }

    /**
     * Has no members of its own; the marker constructor only delegates to the no-argument one.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    @Override
    public void clearCookies() {
        // Writes null for each whitelisted name, which removes those three entries; other keys on
        // the account, such as sessionStart, are left as they are.
        Iterator<String> it = sensitiveCookieNames.iterator();
        while (it.hasNext()) {
            putUserData(it.next(), null);
        }
    }

    @Override
    public void storeCookies(HttpUrl url, List<Cookie> cookies) {
        Intrinsics.checkParameterIsNotNull(url, "url");
        Intrinsics.checkParameterIsNotNull(cookies, "cookies");
        // Cookies are kept only when url.host() matches that of baseUrl. For any other URL the call
        // does nothing. baseUrl is parsed again on every call.
        if (Intrinsics.areEqual(url.host(), HttpUrl.get(this.baseUrl).host())) {
            // Cookies whose names are not in the whitelist are dropped. If the list holds the same
            // name twice, the later cookie overwrites the earlier one. A blank value deletes the
            // key instead of storing it.
            for (Cookie cookie : cookies) {
                if (sensitiveCookieNames.contains(cookie.name())) {
                    putUserData(cookie.name(), cookie.value());
                }
            }
        }
    }

    @Override
    public void setSessionStart(Long sessionStart) {
        Account orCreateAccount = getOrCreateAccount();
        if (orCreateAccount != null) {
            // A null argument removes the key. Otherwise the Long is stored as its decimal string,
            // for example 1500 becomes "1500".
            this.accountManager.setUserData(orCreateAccount, "sessionStart", sessionStart != null ? sessionStart.toString() : null);
        }
    }

    @Override
    public Long getSessionStart() {
        Account orCreateAccount = getOrCreateAccount();
        if (orCreateAccount != null) {
            String userData = this.accountManager.getUserData(orCreateAccount, "sessionStart");
            if (userData != null) {
                // toLongOrNull turns a stored string that does not parse, such as "abc", into null
                // instead of throwing.
                return kotlin.text.StringsKt.toLongOrNull(userData);
            }
            return null;
        }
        return null;
    }

    @Override
    public String getPtTmpToken() {
        Account orCreateAccount = getOrCreateAccount();
        if (orCreateAccount != null) {
            // Reads the "pt-tmp" key directly rather than going through getCookies, so no host
            // check applies here.
            return this.accountManager.getUserData(orCreateAccount, "pt-tmp");
        }
        return null;
    }

    @Override
    public Map<String, String> getCookies(HttpUrl url) {
        Intrinsics.checkParameterIsNotNull(url, "url");
        // Entries follow the order of sensitiveCookieNames: auth_token, SESSION, then pt-tmp.
        // Names with no stored value are left out, and a host that does not match baseUrl gives an
        // empty map.
        Map linkedHashMap = new LinkedHashMap<>();
        if (Intrinsics.areEqual(url.host(), HttpUrl.get(this.baseUrl).host())) {
            for (String cookieName : sensitiveCookieNames) {
                String userData = getUserData(cookieName);
                if (userData != null) {
                    linkedHashMap.put(cookieName, userData);
                }
            }
        }
        return kotlin.collections.MapsKt.toMap(linkedHashMap);
    }

    // Uses the first account of the shared type, creating one when none exists yet.
    public final Account getOrCreateAccount() {
        Account account;
        Account[] accounts = this.accountManager.getAccountsByType(this.sharedAccountType);
        // Uses the first entry even when several accounts of the type exist, and does not compare
        // its name with sharedAccountName.
        if (accounts.length != 0) {
            return accounts[0];
        }
        try {
            account = new Account(this.sharedAccountName, this.sharedAccountType);
            // Adds the account with no password and no extras. Any exception thrown while building
            // or adding it is swallowed and becomes a null result, which every caller treats as no
            // store.
            this.accountManager.addAccountExplicitly(account, null, null);
        } catch (Exception unused) {
            account = null;
        }
        return account;
    }

    // A null or blank value clears the stored entry.
    public final void putUserData(String key, String value) {
        Account orCreateAccount = getOrCreateAccount();
        if (orCreateAccount != null) {
            this.accountManager.setUserData(orCreateAccount, key, (value == null || kotlin.text.StringsKt.isBlank(value)) ? null : value);
        }
    }

    /**
     * Returns null both when the key is unset and when no account could be obtained, so callers
     * cannot tell these two cases apart.
     */
    public final String getUserData(String key) {
        Account orCreateAccount = getOrCreateAccount();
        if (orCreateAccount != null) {
            return this.accountManager.getUserData(orCreateAccount, key);
        }
        return null;
    }
}

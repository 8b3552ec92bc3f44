/*
 * Contract for a session store that keeps cookies per URL, a nullable session start time and a
 * pt-tmp token; AccountSessionStore implements it.
 */
package melnotro.accountsession;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

import java.util.List;
import java.util.Map;

public interface SessionStore {
    void clearCookies();

    void storeCookies(HttpUrl httpUrl, List<Cookie> cookies);

    void setSessionStart(Long sessionStart);

    Long getSessionStart();

    String getPtTmpToken();

    Map<String, String> getCookies(HttpUrl httpUrl);
}

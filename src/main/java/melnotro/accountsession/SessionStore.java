package melnotro.accountsession;

import melnotro.m00.l;
import melnotro.m00.t;

import java.util.List;
import java.util.Map;

/**
 * Session state: cookies per URL, session start time and the pt-tmp token.
 */
public interface SessionStore {
    void clearCookies();

    void storeCookies(t httpUrl, List<l> cookies);

    void setSessionStart(Long sessionStart);

    Long getSessionStart();

    String getPtTmpToken();

    Map<String, String> getCookies(t httpUrl);
}

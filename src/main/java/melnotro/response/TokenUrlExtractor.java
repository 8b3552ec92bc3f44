/*
 * Returns the URL of the response's token, or null when the response has no token.
 */
package melnotro.response;

import melnotro.sportsman.SportsmanResponse;
import melnotro.sportsman.Token;

public final class TokenUrlExtractor {

  public TokenUrlExtractor() {}

  public final String extractTokenUrl(SportsmanResponse response) {
    Token token = response.getToken();
    return token != null ? token.getUrl() : null;
  }
}

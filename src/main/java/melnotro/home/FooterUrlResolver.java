/*
 * Turns a footer link identifier into the URL string to open.
 */
package melnotro.home;

import fortuna.feature.home.model.FooterUrl;

public interface FooterUrlResolver {
    String resolve(FooterUrl footerUrl);
}

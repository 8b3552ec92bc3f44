/*
 * Supplies the footer links and text keys for a given brand.
 */
package melnotro.home;

import fortuna.core.brand.model.Brand;

import app.home.model.FooterItems;

public interface FooterRepository {
    FooterItems loadFooter(Brand brand);
}

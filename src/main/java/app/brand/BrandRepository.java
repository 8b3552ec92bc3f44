/*
 * Supplies a Brand through load, which takes no arguments.
 */
package app.brand;

import fortuna.core.brand.model.Brand;

public interface BrandRepository {
    Brand load();
}

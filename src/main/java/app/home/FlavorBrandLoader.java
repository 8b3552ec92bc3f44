/*
 * Chooses the Brand for the flavor string fixed at construction. A play variant maps to the same
 * brand as its base code, so czplay gives CZ and casaplay gives CP.
 */
package app.home;

import fortuna.core.brand.model.Brand;

import app.brand.BrandRepository;
import kotlin.jvm.internal.Intrinsics;

public final class FlavorBrandLoader implements BrandRepository {

    public final String flavor;

    public FlavorBrandLoader(String flavor) {
        Intrinsics.checkNotNullParameter(flavor, "flavor");
        this.flavor = flavor;
    }

    @Override
    public Brand load() {
        // Matching is exact, so a string such as "CZ" or "de" ends in IllegalStateException.
        switch (this.flavor) {
            case "cz":
            case "czplay":
                return Brand.CZ;

            case "hr":
                return Brand.HR;
            case "pl":
                return Brand.PL;
            case "casa":
            case "casaplay":
                return Brand.CP;
            case "ro":
            case "roplay":
                return Brand.RO;
            case "sk":
                return Brand.SK;
            default:
                throw new IllegalStateException("Unknown flavor".toString());
        }
    }
}

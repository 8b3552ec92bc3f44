/*
 * Converts a TopBettorDto into the domain TopBettor, mapping brand and country by enum constant
 * name.
 */
package melnotro.segmentation;

import fortuna.core.brand.model.Brand;
import fortuna.feature.evlaFen.data.BrandDto;
import fortuna.feature.evlaFen.data.CountryDto;
import fortuna.feature.evlaFen.model.Country;

import melnotro.search.TopBettor;
import melnotro.topbettor.TopBettorDto;

public final class SegmentationMapper {

    private static final Brand toBrand(BrandDto brandDto) {
        // Enum valueOf throws IllegalArgumentException when no domain constant has the DTO's name.
        return Brand.valueOf(brandDto.name());
    }

    private static final Country toCountry(CountryDto countryDto) {
        return Country.valueOf(countryDto.name());
    }

    public static final TopBettor toDomain(TopBettorDto topBettorDto) {
        Country country;
        String username = topBettorDto.getUsername();
        CountryDto country2 = topBettorDto.getCountry();
        // A missing country stays null in the result.
        if (country2 != null) {
            country = toCountry(country2);
        } else {
            country = null;
        }
        // Credited IPs are boxed into an Integer; the other fields are passed through as they are.
        return new TopBettor(username, toBrand(topBettorDto.getBrand()), country, topBettorDto.getPosition(), Integer.valueOf(topBettorDto.getCreditedIps()), topBettorDto.getJalvedorCount());
    }
}

/*
 * Adapts a SportResourceResolver to the StringTranslator interface. Translating a sport name
 * returns the resolver's sport image URL for that name, so code expecting a text-to-text
 * translation receives an image address instead.
 */
package melnotro.sport;

import kotlin.jvm.internal.Intrinsics;
import melnotro.sportstyle.SportResourceResolver;
import melnotro.text.StringTranslator;

public final class SportBackgroundProvider implements StringTranslator {
    public final SportResourceResolver sportBackgroundUrlMapper;

    public SportBackgroundProvider(SportResourceResolver sportBackgroundUrlMapper) {
        Intrinsics.checkNotNullParameter(sportBackgroundUrlMapper, "sportBackgroundUrlMapper");
        this.sportBackgroundUrlMapper = sportBackgroundUrlMapper;
    }

    @Override
    public String translate(String sportName) {
        Intrinsics.checkNotNullParameter(sportName, "sportName");
        return this.sportBackgroundUrlMapper.getSportImageUrl(sportName);
    }
}

package melnotro.util;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marker put on classes and properties whose values may be kept between uses.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface Cacheable {
}

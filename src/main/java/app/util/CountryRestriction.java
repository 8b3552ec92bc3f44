package app.util;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Runtime retention keeps both arrays readable through reflection. Each defaults to an empty array
 * when not given.
 */
@Target({ElementType.FIELD, ElementType.LOCAL_VARIABLE})
@Retention(RetentionPolicy.RUNTIME)
/**
 * Specifies a country restriction.
 */
public @interface CountryRestriction {
    /**
     * List of allowed countries.
     */
    String[] allowedCountries() default {};

    /**
     * List of allowed parameters.
     */
    String[] params() default {};
}

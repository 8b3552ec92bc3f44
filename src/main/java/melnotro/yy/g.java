/*
 * Documented, class-retained annotation whose empty target list forbids applying it directly to
 * declarations.
 */
package melnotro.yy;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.CLASS)
@Target({})
public @interface g {
}

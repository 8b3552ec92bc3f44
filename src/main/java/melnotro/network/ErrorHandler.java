/*
 * Method annotation naming an ExceptionMapper subclass, kept at runtime so reflection can read it.
 */
package melnotro.network;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface ErrorHandler {
    Class<? extends ExceptionMapper> value();
}

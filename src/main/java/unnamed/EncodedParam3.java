/*
 * Runtime-visible parameter annotation carrying an encoding name that defaults to binary, plus an
 * optional value string.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.PARAMETER)
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface EncodedParam3 {
    String encoding() default "binary";

    String value() default "";
}

/*
 * An annotation holding an array of label strings, recorded in class files but not kept at
 * runtime.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface Labels {
    String[] value() default {""};
}

/*
 * Runtime-retained annotation that names a class; when omitted, with defaults to SerialSaver.
 */
package serialization;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface SerialWith {
    Class with() default SerialSaver.class;
}

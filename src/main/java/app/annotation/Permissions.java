/*
 * Marks a method with the permission names it needs; the annotation is kept at runtime so code can
 * read it by reflection while the app runs.
 */
package app.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Permissions {
    /**
     * Required, since no default is declared; it may be an empty array.
     */
    String[] value();
}

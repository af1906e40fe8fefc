/*
 * Maps a class to a TypeConverter; supports reports whether resolve applies.
 */
package unnamed;

public interface ClassResolver {
    TypeConverter resolve(Class<?> cls);

    boolean supports(Class<?> cls);
}

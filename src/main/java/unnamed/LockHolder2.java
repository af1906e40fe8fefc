/*
 * Holds one TypefaceFactory per instance in a final field named lock, created together with the
 * holder.
 */
package unnamed;

public final class LockHolder2 {
   public final TypefaceFactory lock = new TypefaceFactory();
}

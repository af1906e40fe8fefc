package unnamed;

import java.security.GeneralSecurityException;

/**
 * Creates primitives from keys.
 */
public interface PrimitiveFactory<KeyT extends Key2, PrimitiveT> {

  /**
   * @param key key for the primitive to be created.
   * @return a primitive matching {@code key}.
   * @throws GeneralSecurityException if the key cannot be used to create a primitive.
   */
  public PrimitiveT createPrimitive(KeyT key) throws GeneralSecurityException;
}

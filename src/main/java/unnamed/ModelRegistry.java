/*
 * Holds two empty maps, an optional listener that starts null, a default option and static encoder
 * and decoder defaults, with no logic of its own.
 */
package unnamed;

import java.util.HashMap;

public final class ModelRegistry {
  public final HashMap entries = new HashMap();
  public final HashMap keyIndex = new HashMap();
  public RegistryListener listener = null;
  public final RegistryOption defaultOption = RegistryOptions.DEFAULT;

  public static final NoOpListener2 DEFAULT_ENCODER = new NoOpListener2();
  public static final DefaultDecoder DEFAULT_DECODER = new DefaultDecoder();

  
  public ModelRegistry() {
  }
}

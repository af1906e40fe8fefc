/*
 * Holds a map from class-triple keys to load chains, a shared placeholder chain and an atomic key
 * slot.
 */
package unnamed;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

public final class ConverterRegistry {

  /**
   * The placeholder is typed Object throughout and holds one decode step with an empty decoder
   * list and an identity transcoder.
   */
  @SuppressWarnings("rawtypes")
  public static final LoadChain<?, ?, ?> EMPTY_DESCRIPTOR =
      new LoadChain(
          Object.class,
          Object.class,
          Object.class,
          Collections.singletonList(
              new DecodeStep(
                  Object.class,
                  Object.class,
                  Object.class,
                  Collections.emptyList(),
                  new IdentityTranscoder(),
                  null)),
          null);
  public final MutableArrayMap<ClassTripleKey, LoadChain<?, ?, ?>>
      cachedDecodePaths = new MutableArrayMap<>();
  public final AtomicReference<ClassTripleKey> key = new AtomicReference<>();
}

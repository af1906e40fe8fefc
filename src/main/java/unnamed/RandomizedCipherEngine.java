package unnamed;

import java.security.SecureRandom;

/** Wraps a CipherEngine together with a random source. */
public final class RandomizedCipherEngine implements CipherEngine {
  public final SecureRandom random;
  public final CipherEngine delegate;

  /**
   * @param inner wrapped engine
   * @param rng explicit SecureRandom, or null for the default source
   */
  public RandomizedCipherEngine(CipherEngine inner, SecureRandom rng) {
    // A null rng falls back to RandomSource.get(). An explicit SecureRandom is kept as given.
    if (rng == null) {
      rng = RandomSource.get();
    } else {
      ThreadLocal localRandom = RandomSource.LOCAL_RANDOM;
    }
    this.random = rng;
    this.delegate = inner;
  }
}

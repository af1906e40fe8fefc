/*
 * Contract for seeding from a SecureRandom, processing a byte array and filling an output array by
 * count.
 */
package unnamed;

import java.security.SecureRandom;

public interface SeededGenerator {

  void seed(SecureRandom secureRandom) throws IllegalArgumentException;

  int process(byte[] data) throws ProcessingException;

  int fill(int count, byte[] output);
}

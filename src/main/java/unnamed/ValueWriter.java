/*
 * Chainable writer of named values: every add overload takes a clg field and a value, returns a
 * ValueWriter, and may throw IOException.
 */
package unnamed;

import java.io.IOException;

public interface ValueWriter {

   ValueWriter add(clg field, boolean value) throws IOException;

   ValueWriter add(clg field, int value) throws IOException;

   ValueWriter add(clg field, double value) throws IOException;

   ValueWriter add(clg field, long value) throws IOException;

   ValueWriter add(clg field, Object value) throws IOException;
}

/*
 * Writer contract whose calls return a writer for chaining and may throw IOException.
 */
package unnamed;

import java.io.IOException;

public interface FluentWriter {
   FluentWriter setFlag(boolean flag) throws IOException;

   FluentWriter writeValue(String value) throws IOException;
}

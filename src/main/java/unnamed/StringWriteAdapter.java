/*
 * Element writer that casts the value to String and the target to FluentWriter, then writes the
 * string as a value.
 */
package unnamed;

import java.io.IOException;

public final class StringWriteAdapter implements ElementWriter {
    @Override // unnamed.ElementWriter
    public final void write(Object obj, Object obj2) throws IOException {
        String stringValue = (String) obj;
        FluentWriter fluentWriter = (FluentWriter) obj2;
        fluentWriter.writeValue(stringValue);
    }
}

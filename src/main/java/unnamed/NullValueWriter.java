/*
 * Writes a JSON name followed by the literal null, ignoring the object argument.
 */
package unnamed;

public final class NullValueWriter implements JsonStreamWriter.ValueWriter {
    @Override
    public final void writeValue(JsonStreamWriter writer, String str, Object obj) {
        writer.writeName(str);
        writer.out.write("null");
    }
}

/*
 * Writes a SizeSpec as a named JSON object. For width 10 and height 20 it emits { "width": 10,
 * "height": 20 }.
 */
package unnamed;

public final class SizeJsonWriter implements JsonTraceWriter.ValueWriter {
    @Override
    public final void write(JsonTraceWriter writer, String name, Object value) {
        writer.name(name);
        SizeSpec size = (SizeSpec) value;
        writer.out.write("{ \"width\": " + size.getWidth() + ", \"height\": " + size.getHeight() + " }");
    }
}

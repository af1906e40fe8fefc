/*
 * Writes a field as its key followed by the Boolean value's text, true or false.
 */
package unnamed;

public final class BooleanValueWriter implements FieldWriter.Listener {

    @Override
    public final void writeField(FieldWriter fieldWriter, String fieldName, Object fieldValue) {
        fieldWriter.writeKey(fieldName);
        fieldWriter.out.write(((Boolean)fieldValue).toString());
    }
}

/*
 * PDF object source whose PDF name and string form both come from PdfNames.SIZED_STRING;
 * subclasses supply only size().
 */
package unnamed;

public abstract class SizedStringType implements PdfObjectSource {
    public abstract int size();

    @Override
    public final PdfBaseObject toPdfObject() {
        return PdfNames.get(PdfNames.SIZED_STRING.value);
    }

    @Override
    public final String toString() {
        return PdfNames.SIZED_STRING.value;
    }
}

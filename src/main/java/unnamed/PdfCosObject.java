/*
 * Wraps a PdfBaseObject together with an object number and a generation number. Writing goes to
 * the wrapped object, and toString shows the two numbers.
 */
package unnamed;

import java.io.IOException;

public final class PdfCosObject extends PdfBaseObject implements PdfWritable {
    public long objectNumber;
    public int generationNumber;
    public boolean resolved = false;
    public PdfBaseObject baseObject;

    public PdfCosObject(PdfBaseObject pdfBaseObject) throws IOException {
        this.baseObject = pdfBaseObject;
    }

    @Override
    public final Object writeTo(PdfWriter pdfWriter) throws IOException {
        PdfBaseObject pdfBaseObject = this.baseObject;
        // With no wrapped object, the NULL constant is written and null is returned instead of a
        // delegate result.
        if (pdfBaseObject != null) {
            return pdfBaseObject.writeTo(pdfWriter);
        }
        PdfObjectConstants.NULL.writeTo(pdfWriter);
        return null;
    }

    @Override
    public final String toString() {
        return StringBuilderUtil.appendAndFinish(new StringBuilder("COSObject{").append(this.objectNumber).append(", "), "}", this.generationNumber);
    }
}

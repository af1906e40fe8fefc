/*
 * Ordered PDF array of PdfBaseObject items backed by an ArrayList, with typed reads and
 * serialization. getObject unwraps PdfCosObject wrappers and turns PdfObjectConstants into null,
 * while get returns items as stored. writeTo emits the items between the writer's opening and
 * closing tokens. For each item it chooses whether to write it in place or through the writer's a
 * and o calls.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

public final class PdfArray extends PdfBaseObject implements Iterable<PdfBaseObject>, PdfWritable {
    public final ArrayList items = new ArrayList();

    public final void add(PdfBaseObject pdfBaseObject) {
        this.items.add(pdfBaseObject);
    }

    public final PdfBaseObject get(int i) {
        return (PdfBaseObject) this.items.get(i);
    }

    public final int getIntOrDefault(int i, int i2) {
        PdfBaseObject pdfBaseObject;
        // Returns the default when the index is past the end or the item is not a PdfNumber; a
        // negative index still throws. Example: with items [a number, a name], getIntOrDefault(1,
        // 7) and getIntOrDefault(2, 7) both return 7.
        return (i >= this.items.size() || !((pdfBaseObject = get(i)) instanceof PdfNumber)) ? i2 : ((PdfNumber) pdfBaseObject).H();
    }

    public final PdfBaseObject getObject(int i) {
        PdfBaseObject pdfBaseObject = (PdfBaseObject) this.items.get(i);
        if (pdfBaseObject instanceof PdfCosObject) {
            pdfBaseObject = ((PdfCosObject) pdfBaseObject).base;
        }
        // A PdfObjectConstants item, whether wrapped or direct, is reported as null.
        if (pdfBaseObject instanceof PdfObjectConstants) {
            return null;
        }
        return pdfBaseObject;
    }

    public final PdfBaseObject removeAt(int i) {
        return (PdfBaseObject) this.items.remove(i);
    }

    public final boolean remove(PdfBaseObject pdfBaseObject) {
        return this.items.remove(pdfBaseObject);
    }

    public final void set(int i, PdfBaseObject pdfBaseObject) {
        this.items.set(i, pdfBaseObject);
    }

    @Override // java.lang.Iterable
    public final Iterator<PdfBaseObject> iterator() {
        return this.items.iterator();
    }

    public final float[] toFloatArray() {
        int size = this.items.size();
        float[] fArr = new float[size];
        for (int i = 0; i < size; i++) {
            PdfBaseObject object = getObject(i);
            // Items that are not numbers after unwrapping become 0.0f, so the result always has
            // exactly one entry per item.
            fArr[i] = object instanceof PdfNumber ? ((PdfNumber) object).A() : 0.0f;
        }
        return fArr;
    }

    @Override
    public final String toString() {
        return "COSArray{" + this.items + "}";
    }

    @Override
    public final Object writeTo(PdfWriter writer) throws IOException {
        writer.d.write(PdfWriter.I);
        Iterator it = this.items.iterator();
        int i = 0;
        while (it.hasNext()) {
            PdfBaseObject pdfBaseObject = (PdfBaseObject) it.next();
            if (pdfBaseObject instanceof PdfDictionary) {
                // Dictionaries with flag a set are written through m; other dictionaries go
                // through a and then o.
                if (((PdfDictionary) pdfBaseObject).a) {
                    writer.m((PdfDictionary) pdfBaseObject);
                } else {
                    writer.a(pdfBaseObject);
                    writer.o(pdfBaseObject);
                }
            } else if (pdfBaseObject instanceof PdfCosObject) {
                PdfBaseObject pdfBaseObject2 = ((PdfCosObject) pdfBaseObject).base;
                // A wrapped item is written through a and o when writer.p is set or its target is
                // a dictionary or null; otherwise its target is written in place.
                if (writer.p || (pdfBaseObject2 instanceof PdfDictionary) || pdfBaseObject2 == null) {
                    writer.a(pdfBaseObject);
                    writer.o(pdfBaseObject);
                } else {
                    pdfBaseObject2.writeTo(writer);
                }
            } else if (pdfBaseObject == null) {
                // A null slot is written as PdfObjectConstants.c.
                PdfObjectConstants.c.writeTo(writer);
            } else {
                pdfBaseObject.writeTo(writer);
            }
            i++;
            // No separator follows the last item. Example with 12 items: t is written after items
            // 1 to 9 and after item 11, a line end after item 10, and nothing after item 12.
            if (it.hasNext()) {
                // Break the line after every tenth element
                if (i % 10 == 0) {
                    writer.d.endLineIfNeeded();
                } else {
                    writer.d.write(PdfWriter.t);
                }
            }
        }
        writer.d.write(PdfWriter.J);
        writer.d.endLineIfNeeded();
        return null;
    }
}

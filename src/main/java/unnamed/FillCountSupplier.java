/*
 * Supplies an array-size count from an XMLBeans element on each get(). Kind 0 reads the background
 * fill style list's group-fill count, and any other kind reads the run's comment-range-start
 * count.
 */
package unnamed;

import java.util.function.Supplier;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTBackgroundFillStyleListImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTDirContentRunImpl;

public final class FillCountSupplier implements Supplier {
    /**
     * The source must be of the implementation class that matches the kind, otherwise get() throws
     * ClassCastException.
     */
    public final int kind;
    public final XmlComplexContentImpl source;
    public FillCountSupplier(final XmlComplexContentImpl source, final int kind)
    {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object get ()
    {
        final int kind = this.kind;
        final XmlComplexContentImpl source = this.source;
        final Object get;
        switch (kind)
        {
            default:
                // The int count is boxed to Integer to fit the Object result. It is read fresh on
                // every call, not cached.
                get = ((CTDirContentRunImpl)source).sizeOfCommentRangeStartArray();
                break;
            case 0:
                get = ((CTBackgroundFillStyleListImpl)source).sizeOfGrpFillArray();
                break;
        }
        return get;
    }
}

/*
 * Predicate that is true only when the ZIP extra field is an UnparseableExtraFieldData. A null
 * argument gives false, and an argument that is not a ZipExtraField throws ClassCastException.
 */
package unnamed;

import java.util.function.Predicate;

import org.apache.commons.compress.archivers.zip.UnparseableExtraFieldData;
import org.apache.commons.compress.archivers.zip.ZipExtraField;

public final class UnparseableExtraFieldFilter implements Predicate {
    @Override
    public final boolean test(Object obj) {
        return UnparseableExtraFieldData.class.isInstance((ZipExtraField) obj);
    }
}

/*
 * Creates an STTrueFalseBlank.Enum array of the requested length, as
 * Collection.toArray(IntFunction) expects; all entries start null.
 */
package unnamed;

import java.util.function.IntFunction;

import org.openxmlformats.schemas.officeDocument.x2006.sharedTypes.STTrueFalseBlank;

public final class TrueFalseBlankArrayFactory implements IntFunction {
    @Override
    public final Object apply(int i) {
        return new STTrueFalseBlank.Enum[i];
    }
}

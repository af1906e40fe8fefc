/*
 * Maps small method ids to the numeric codes stored for them. encodeMethod is a fixed switch, and
 * decodeMethod inverts it by trying each id from OrdinalRange.of(3). The class also serves as a
 * ModelSource.ResultProvider and holds two Compose helpers that emit a sized modifier into the
 * composer.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;

public final class CompressionMethods implements ModelSource.ResultProvider {
    public static int decodeMethod(int compressionMethod) throws StorageException {
        // Linear search over the candidate ids: for example, a code of 8 returns 2 when 2 is among
        // them.
        for (int method : OrdinalRange.of(3)) {
            if(encodeMethod(method) == compressionMethod)
                return method;
        }
        StorageErrors.fail("Unknown compression method");
        // Reached only if StorageErrors.fail returns.
        return 0;
    }

    public static int encodeMethod(int method) {
        switch(method){
            case 1:
                return 0;
            case 2:
                return 8;
            case 3:
                return 99;
            default:
                // `throw null` raises NullPointerException, so any id other than 1, 2 or 3 fails
                // here.
                throw null;
        }
    }
    
    @Override
    public ChartModel get() {
        // Builds a new ExternalLinkPart on every call.
        return new ExternalLinkPart();
    }
    
    public static Modifier layoutTwoSides(Modifier.Companion left, float weight, Composer composer, Modifier.Companion modifier2, float weight2) {
        FieldMath.emit(composer, ComposeUnits.height(left, weight));
        return SizeKt.fillMaxWidth(modifier2, weight2);
    }
    
    public static void layoutOneSide(Modifier.Companion modifier1, float weight1, Composer composer, boolean changedFlag) {
        FieldMath.emit(composer, ComposeUnits.width(modifier1, weight1));
        composer.end(changedFlag);
    }
}

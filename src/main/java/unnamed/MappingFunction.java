/*
 * Function1 whose behaviour depends on kind. It either unpacks a drag event value, returns the
 * latest entry of a transcription history, or ignores an Offset.
 */
package unnamed;

import androidx.compose.ui.geometry.Offset;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// SingleParamCallback for mapping
public final class MappingFunction implements Function1 {
    public final int kind;

    public MappingFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // Keeps only the low 32 bits of packedValue as an unsigned long. For example,
                // 0x0000000500000003 gives 3, and a low word of 0xFFFFFFFF gives 4294967295, not
                // -1.
                return new LongValue2(((long) ((int) (((DragEvent2)obj).packedValue & 0xffffffffL))) & 0xffffffffL);
            case 1:
                TranscriptionHistoryVersion version = (TranscriptionHistoryVersion) obj;
                // getClass() throws NullPointerException for a null argument before latest() is
                // called.
                version.getClass();
                return version.latest();
            default:
                // Any other kind only casts the argument to Offset and returns Unit.
                Offset offset = (Offset) obj;
                return Unit.INSTANCE;
        }
    }
}

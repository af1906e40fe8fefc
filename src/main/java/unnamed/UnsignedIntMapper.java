/*
 * Maps an input by kind. Kind 0 turns a DragEvent's a field into a LongValue2 holding its low 32
 * bits as an unsigned number. Any other kind returns a TranscriptionHistoryVersion's id.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class UnsignedIntMapper implements Function1 {
    public final int kind;

    public UnsignedIntMapper(int i) {
        this.kind = i;
    }

    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // The masks keep the low 32 bits without sign extension, e.g. 0xFFFFFFFF yields
                // 4294967295 rather than -1.
                return new LongValue2(((long) ((int) (((DragEvent) obj).a & 4294967295L))) & 4294967295L);
            default:
                TranscriptionHistoryVersion transcriptionHistoryVersion = (TranscriptionHistoryVersion) obj;
                // A null version fails here with NullPointerException before getId is called.
                transcriptionHistoryVersion.getClass();
                return transcriptionHistoryVersion.getId();
        }
    }
}

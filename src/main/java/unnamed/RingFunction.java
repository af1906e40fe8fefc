/*
 * Chooses by kind. kind 0 returns a NoteRecord's id, and any other kind passes a Long handle to
 * FfiRingClient.callWithHandle and returns its result.
 */
package unnamed;

import com.prirelia.ring.internal.FfiRingClient;

public final class RingFunction implements Lambda1 {

    public final int kind;

    public RingFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object p1) {
        switch (kind) {
            case 0: {
                NoteRecord note = (NoteRecord) p1;
                return note.getId();
            }
            default: {
                return FfiRingClient.callWithHandle((Long) p1);
            }
        }
    }
}

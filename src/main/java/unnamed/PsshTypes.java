/*
 * Container for PSSH data, where each instance keeps only the system id passed to its constructor.
 */
package unnamed;

import java.util.UUID;

public final class PsshTypes {

    public static final class PsshData {
        public final UUID systemId;

        public PsshData(UUID systemId, int version, byte[] data,
                        UUID[] keyIds) {
            this.systemId = systemId;
        }
    }
}

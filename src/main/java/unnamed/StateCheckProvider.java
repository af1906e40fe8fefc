/*
 * Supplies a single DefaultChunkReader as the default extractors, and has a helper that throws
 * IllegalStateException with msg followed by errorCode.
 */
package unnamed;

public final class StateCheckProvider implements ExtractorsFactory {
    @Override
    public ChunkReader2[] createDefaultExtractors() {
        return new ChunkReader2[]{new DefaultChunkReader()};
    }

    public static void throwIllegalState(Object errorCode, String msg) {
        // For example, msg "code: " with errorCode 4 gives "code: 4".
        StringBuilder sb = new StringBuilder(msg);
        sb.append(errorCode);
        throw new IllegalStateException(sb.toString());
    }
}

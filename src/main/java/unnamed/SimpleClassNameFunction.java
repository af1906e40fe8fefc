/*
 * Returns the runtime simple class name of the Wrapper that a ChunkReader2 input returns from
 * asWrapper.
 */
package unnamed;

public final class SimpleClassNameFunction implements Converter {
    @Override
    public final Object apply(Object obj) {
        ChunkReader2 chunkReader2 = (ChunkReader2) obj;
        Wrapper asWrapper = chunkReader2.asWrapper();
        return asWrapper.getClass().getSimpleName();
    }
}

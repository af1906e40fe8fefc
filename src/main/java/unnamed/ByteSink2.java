/*
 * Declares a byte sink that reports its size, accepts option-tagged chunks and can be finished.
 */
package unnamed;

public interface ByteSink2 {
    public int size();

    public void write(FlagOption option, byte[] data, int length);

    public void finish(FlagOption option);
}

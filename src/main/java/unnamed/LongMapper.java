/*
 * Maps a long either together with its element index or by its value alone.
 */
package unnamed;

public interface LongMapper {
    long mapWithIndex(int index, long value);

    long mapValue(long value);
}

package unnamed;

/**
 * Exposes an integer index and an integer offset through two getters.
 */
public interface IndexOffset {
    int getIndex();

    int getOffset();
}

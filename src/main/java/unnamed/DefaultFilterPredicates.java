package unnamed;

/**
 * Both checks default to false, so nothing is skipped unless overridden.
 */
public interface DefaultFilterPredicates {
    default boolean shouldSkipEntry(Criterion criterion) {
        return false;
    }

    default boolean shouldSkipItem(ylp change) {
        return false;
    }
}

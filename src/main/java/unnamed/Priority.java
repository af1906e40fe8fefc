package unnamed;

/**
 * Five priority levels, declared from lowest to highest, so ordinal order matches ascending
 * priority.
 */
public enum Priority {
    LOWEST,
    LOW,
    MEDIUM,
    HIGH,
    HIGHEST
}

/*
 * Abstract contract for a config exposing name, count and mode; loading the class sets
 * DEFAULT_FLAG to 0 and constructs ConfigVariant objects with 1, 4 and 2.
 */
package unnamed;

public abstract class ConfigBase {
    public static final int DEFAULT_FLAG;

    public abstract String getName();

    public abstract int getCount();

    public abstract int getMode();

    static {
        DEFAULT_FLAG = 0;
        new ConfigVariant(1);
        new ConfigVariant(4);
        new ConfigVariant(2);
    }
}

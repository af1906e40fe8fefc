package unnamed;

public final class DefaultConfigHolder {
    /**
     * Created once at class load; every reader shares this same instance.
     */
    public static final jic DEFAULT_CONFIG = new jic(-435366321, new DefaultConfigContent(), false);
}

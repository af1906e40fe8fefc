package unnamed;

public final class RegistryHolder {
    /**
     * A single static map keyed by String, shared by every caller in the process: the link parse
     * of each note (LinkParseActivity's one processor per note).
     */
    public static final java.util.Map<String, LinkParseProcessor> registry = new java.util.concurrent.ConcurrentHashMap<>();
}

package unnamed;

public final class RegistryHolder {
    /**
     * A single static map keyed by String, shared by every caller in the process.
     */
    public static final RegistryMap<String, RegistryEntry> registry = new RegistryMap<>();
}

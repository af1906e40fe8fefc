package unnamed;

public final class ConfigHolder2 {
    public static final jic CONFIG;

    static {
        // Built once at class load and shared through CONFIG.
        NodeLayoutContent nodeLayoutContent = new NodeLayoutContent();
        CONFIG = new jic(1179452858, nodeLayoutContent, false);
    }
}

package unnamed;

public final class ConfigHolder9 {
    public static final jic DEFAULT_CONFIG = new jic(945406310, new ConfigContentLambda(0), false);
}

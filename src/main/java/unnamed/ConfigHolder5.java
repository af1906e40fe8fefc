package unnamed;

public final class ConfigHolder5 {
    public static final ComposableLambdaImpl instance = new ComposableLambdaImpl(1940450699, new ConfigContentLambda(), false);
}

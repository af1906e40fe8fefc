package unnamed;

public interface SessionConfigHolder extends Modifier3.Listener {
    SemanticsConfiguration getSessionConfig();
}

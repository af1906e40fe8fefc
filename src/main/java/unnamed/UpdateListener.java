package unnamed;

/**
 * Receives update notifications, each carrying a DeactivateLambda.
 */
public interface UpdateListener {
    void onUpdate(DeactivateLambda deactivateLambda);
}

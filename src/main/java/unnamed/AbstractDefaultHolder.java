package unnamed;

/**
 * Base class whose instances start with the shared empty {@link ExtraFields}.
 */
public abstract class AbstractDefaultHolder extends GeneratedMessage implements DynamicMessage {
    /**
     * Final and shared, so every instance holds the same EMPTY object.
     */
    protected final ExtraFields extraFields = ExtraFields.EMPTY;
}

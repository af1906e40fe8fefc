package unnamed;

// Helper for throwing argument exceptions.
public final class ArgumentErrors {

    // Throws an {@link IllegalArgumentException} composed from the given fragments.
    public static void fail(String prefix, Object subject, Object reason, Object suffix) {
        String message = new StringBuilder(prefix)
                .append(subject)
                .append(reason)
                .append(suffix)
                .toString();
        throw new IllegalArgumentException(message);
    }
}

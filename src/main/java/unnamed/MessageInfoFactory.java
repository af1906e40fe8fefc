/*
 * Shared factory that accepts only GeneratedMessage subclasses: isSupported checks assignability,
 * and messageInfoFor gets the info through GeneratedMessage.r and then w(3).
 */
package unnamed;

public final class MessageInfoFactory implements ClassRegistry3 {
    public static final MessageInfoFactory INSTANCE;

    static {
        INSTANCE = new MessageInfoFactory();
    }

    @Override
    public final boolean isSupported(final Class clazz) {
        return GeneratedMessage.class.isAssignableFrom(clazz);
    }

    @Override
    public final MessageInfoBase messageInfoFor(final Class clazz) {
        if (GeneratedMessage.class.isAssignableFrom(clazz)) {
            try {
                return (MessageInfoBase)GeneratedMessage.r(clazz.asSubclass(GeneratedMessage.class)).w(3);
            }
            catch (final Exception ex) {
                // Any failure is rethrown as a runtime error that names the class, with the
                // original exception attached.
                ExceptionThrower.throwRuntime("Unable to get message info for ".concat(clazz.getName()), ex);
                return null;
            }
        }
        // Classes outside GeneratedMessage reach this error, which names them.
        Logger2.illegalArgument("Unsupported message type: ".concat(clazz.getName()));
        return null;
    }
}

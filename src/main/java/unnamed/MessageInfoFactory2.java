/*
 * Singleton provider that resolves message info only for GeneratedMessageBase subclasses. For
 * those it looks up the class's instance through GeneratedMessageBase.f and casts the result of
 * q(3, null) to ExtensionInfo.
 */
package unnamed;

public final class MessageInfoFactory2 implements MessageInfoProvider {
    public static final MessageInfoFactory2 INSTANCE = new MessageInfoFactory2();

    @Override
    public final ExtensionInfo messageInfoFor(Class messageType) {
        if (GeneratedMessageBase.class.isAssignableFrom(messageType)) {
            try {
                GeneratedMessageBase defaultInstance =
                        GeneratedMessageBase.f(messageType.asSubclass(GeneratedMessageBase.class));
                return (ExtensionInfo) defaultInstance.q(3, null);
            } catch (Exception e) {
                ExceptionThrower.throwRuntime(
                        "Unable to get message info for ".concat(messageType.getName()), e);
                return null;
            }
        }
        // Other classes are reported through Logger2.a with their name, and null is returned.
        Logger2.a("Unsupported message type: ".concat(messageType.getName()));
        return null;
    }

    @Override
    public final boolean isSupported(Class messageType) {
        // Uses the same assignability test as messageInfoFor, so keep the two in step.
        return GeneratedMessageBase.class.isAssignableFrom(messageType);
    }
}

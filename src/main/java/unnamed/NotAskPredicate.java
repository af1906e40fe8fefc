package unnamed;

/**
 * Keeps entries whose kind is anything but Ask. A null argument throws.
 */
public final class NotAskPredicate implements SingleParamCallback {
    @Override // unnamed.SingleParamCallback
    public final Object invoke(Object obj) {
        ChatGroup promptEntry = (ChatGroup) obj;
        promptEntry.getClass();
        return promptEntry.kind.getValue() != ChatItemKind.Ask;
    }
}

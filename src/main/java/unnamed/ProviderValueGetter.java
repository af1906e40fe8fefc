/*
 * Reads the current value of the chat channel's state each time it is invoked.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ProviderValueGetter implements Function0 {
    public final AskChatChannel provider;

    public ProviderValueGetter(AskChatChannel askChatChannel) {
        this.provider = askChatChannel;
    }

    @Override
    public final Object invoke() {
        return this.provider.getState().getValue();
    }
}

package unnamed;

import java.util.Objects;

public final class BaseRequestHolder extends BaseMessage implements ConfigurableBase {
    // Not meant to be called: always throws NullPointerException.
    public BaseRequestHolder() {
        super(Objects.<MessageBuilder>requireNonNull(null));
    }

    public BaseRequestHolder(MessageBuilder builder) {
        super(builder);
    }
}

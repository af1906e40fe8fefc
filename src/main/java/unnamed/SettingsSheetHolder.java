/*
 * BaseContinuation subclass marked Stateful that hands a GeneratedMessageLite to its parent.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class SettingsSheetHolder extends BaseContinuation implements Stateful {
    public SettingsSheetHolder(GeneratedMessageLite generatedMessageLite) {
        super(generatedMessageLite);
    }
}

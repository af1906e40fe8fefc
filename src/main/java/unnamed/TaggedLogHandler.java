/*
 * Log handler that, before each publish, gives the event a small size when a reference is tagged
 * eye3tag and neither a preset nor a size is set. It then hands the event to the base handler, and
 * a null config throws at construction.
 */
package unnamed;

import java.util.Objects;
import java.util.logging.Level;

public final class TaggedLogHandler extends BaseLogHandler implements XmlMarker {

    public final DefaultInstanceHolder config;

    public TaggedLogHandler(DefaultInstanceHolder config, Level level) {
        super(level);
        this.config = Objects.requireNonNull(config);
    }

    @Override
    public LogKind getKind() {
        return LogKind.TAGGED;
    }

    @Override
    public boolean publish(LogEvent e) {
        BaseCodec references = getReferences();
        int index = 0;
        // References are scanned in order and the loop stops at the first eye3tag entry, so later
        // entries are never checked; if none match, nothing is set.
        for (int size = references.size(); index < size; index++) {
            if ("eye3tag".equals(references.get(index).tag)) {
                // Only the first tagged entry matters; give it a small size unless one is already set.
                if (references.find(EyeKeys.PRESET) == null && references.find(EyeKeys.SIZE) == null) {
                    set(EyeKeys.SIZE, Size2.SMALL);
                }
                break;
            }
        }
        return super.publish(e);
    }

    @Override
    public DefaultInstanceHolder getConfig() {
        return config;
    }

    @Override
    public TaggedLogHandler asHandler() {
        return this;
    }
}

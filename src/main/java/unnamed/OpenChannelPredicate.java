package unnamed;

import java.nio.channels.SeekableByteChannel;
import java.util.function.Predicate;

/**
 * Casts each tested object to a seekable byte channel and accepts it only while the channel is
 * open.
 */
public final class OpenChannelPredicate
        implements Predicate {
    @Override
    public final boolean test(Object object) {
        return ((SeekableByteChannel)object).isOpen();
    }
}

/*
 * Looks up the media3 MIDI extractor's no-argument constructor by reflection. The lookup throws
 * ClassNotFoundException when that module is not on the classpath. A static helper pairs a
 * HolderKey with a new IntValueHolder.
 */
package unnamed;

import java.lang.reflect.Constructor;

public final class MidiExtractorConstructorProvider implements ExtractorsFactory.ExtensionLoader.ConstructorSupplier {
    public MidiExtractorConstructorProvider() {
    }

    @Override
    public final Constructor getConstructor2() throws ClassNotFoundException, NoSuchMethodException {
        // asSubclass checks that the loaded class is a ChunkReader2 before the constructor is
        // fetched, and throws ClassCastException if it is not.
        return Class.forName("androidx.media3.decoder.midi.MidiExtractor").asSubclass(ChunkReader2.class).getConstructor(null);
    }

    public static Pair createPair(int value, HolderKey key) {
        IntValueHolder holder = new IntValueHolder(value);
        return new Pair<>(key, holder);
    }
}

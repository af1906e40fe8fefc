/*
 * Decorates a state provider: lookups, provisioning and snapshots go to a ProvidedValues store
 * built from a fallback map and an adapter around the wrapped provider, while composable content
 * is rendered through a ValueCleaner. Before each snapshot, every key held in cache is checked
 * against the cleaner, whose own stored values are pruned, and only then is the store's snapshot
 * taken.
 */
package unnamed;

import java.util.List;
import java.util.Map;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Wraps a {@link StateProvider} and, when a snapshot is taken, drops stored values of keys that the
 * cleaner no longer tracks.
 */
public final class CachedStateHolder implements StateProvider, StateContentHolder {

    public final ProvidedValues store;
    public final ValueCleaner cleaner;
    public final MutableScatterSet<Object> cache;

    /**
     * The adapter over wrappedProvider, built with argument 1, becomes the store's source
     * alongside fallback; cleaner is kept exactly as given.
     */
    public CachedStateHolder(StateProvider wrappedProvider, Map fallback, ValueCleaner cleaner) {
        ActivityResultAdapter activityResultRegistryImpl =
                new ActivityResultAdapter(wrappedProvider, 1);
        CachedValueFactory cachedValueFactory = SaveableRegistries.registryLocal;
        this.store = new ProvidedValues(fallback, activityResultRegistryImpl);
        this.cleaner = cleaner;
        this.cache = EmptyChannels.createChannel();
    }

    @Override
    public final boolean contains(Object obj) {
        return store.contains(obj);
    }

    @Override
    public final void renderContent(Object obj, ComposableLambdaImpl composableLambdaImpl, Composer composer, int i) {
        Composer composerImpl = composer.startRestartGroup(-858296452);
        // Each parameter has a three-bit slot in the changed mask; when the caller left a slot at
        // zero, the composer is asked, giving 4 or 2 for obj, 32 or 16 for the lambda and 256 or
        // 128 for this, where the higher value means changed.
        int i2 = i | (((i & 6) == 0) ? (composerImpl.changedInstance(obj) ? 4 : 2) : 0);
        int i3 = i2 | (((i & 0x30) == 0) ? (composerImpl.changedInstance(composableLambdaImpl) ? 32 : 16) : 0);
        int i4 = i3 | (((i & 0x180) == 0) ? (composerImpl.changedInstance(this) ? 256 : 128) : 0);

        // The body is skipped only when all three compare unchanged and bit 0 is clear: with i = 0
        // and nothing changed, i4 = 2|16|128 = 146, and 146 & 0x93 equals 146.
        if (composerImpl.shouldExecute((i4 & 0x93) != 146, i4 & 1)) {
            // Only the obj and lambda bits, mask 0x7E, are forwarded to the cleaner.
            cleaner.renderContent(obj, composableLambdaImpl, composerImpl, i4 & 0x7E);

            boolean changed = composerImpl.changedInstance(this) | composerImpl.changedInstance(obj);
            Object nextSlot = composerImpl.rememberedValue();
            // The effect lambda is rebuilt when this or obj changed, or on first composition when
            // the slot is still empty; otherwise the remembered instance is reused.
            if (changed || nextSlot == Composer.Companion.getEmpty()) {
                nextSlot = new RememberedLambda(0, this, obj);
                composerImpl.updateRememberedValue(nextSlot);
            }
            PreferenceEffects.disposableEffect(obj, (Function1) nextSlot, composerImpl);
        } else {
            composerImpl.skipToGroupEnd();
        }

        androidx.compose.runtime.ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            // On recomposition the callback re-enters renderContent with the original i, not the
            // computed i4.
            endRestartGroup.updateScope(new RecomposeCallback(this, obj, composableLambdaImpl, i));
        }
    }

    @Override
    public final Map<String, List<Object>> snapshot() {
        ScatterSet set = cache;
        Object[] objArr = set.b;
        // Control bytes are packed eight per long; a byte below 128 marks an occupied slot whose
        // key sits at the same position in objArr.
        long[] jArr = set.a;
        int length = jArr.length - 2;

        // Walk every occupied slot of the key set and drop values whose key is no longer tracked
        if (length >= 0) {
            int i = 0;
            while (true) {
                long j = jArr[i];
                long j2 = ((~j << 7) & j & 0x8080808080808080L);
                // Groups whose eight control bytes are all empty or deleted are passed over
                // without a per-slot scan.
                if (j2 != 0x8080808080808080L) {
                    // The final group scans 7 slots and every earlier group 8: for i = length, ~0
                    // >>> 31 is 1; for i < length it is 0. After that short group the loop ends.
                    int i2 = 8 - ((~(i - length)) >>> 31);
                    for (int i3 = 0; i3 < i2; i3++) {
                        if (((j & 0xFF) < 128)) {
                            Object obj = objArr[(i << 3) + i3];
                            ValueCleaner b2 = cleaner;
                            // When insert on the cleaner's entries returns null, obj's value is
                            // removed from the cleaner's own store, not from this.store.
                            if (b2.entries.insert(obj) == null) {
                                b2.store.remove(obj);
                            }
                        }
                        j >>= 8;
                    }
                    if (i2 != 8) break;
                }
                if (i == length) break;
                i++;
            }
        }
        // The snapshot itself comes from store, after the pruning pass has finished.
        return store.snapshot();
    }

    @Override
    public final StateProvider.Entry provide(String key, Function0<? extends Object> factory) {
        return store.provide(key, factory);
    }

    @Override
    public final Object get(String key) {
        return store.get(key);
    }
}

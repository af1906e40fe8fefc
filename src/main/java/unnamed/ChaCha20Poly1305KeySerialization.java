/*
 * Gathers three unrelated pieces of code. One is a composable that draws a Spacer whose modifier
 * comes from y7f.a. One is a helper that closes a resource with respect to an exception already in
 * flight. One is a key parser that checks the type URL and key version of a serialized
 * ChaCha20Poly1305 key and then builds the key object from its bytes and the serialization's other
 * parts.
 */
package unnamed;

import android.content.res.TypedArray;

import java.security.GeneralSecurityException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

public final class ChaCha20Poly1305KeySerialization implements w040 {
    /**
     * Bits 1-2 of i carry the caller's change state for modifier2 and bits 4-5 carry it for
     * content. When a field is 0, the composer is asked and the answer is recorded as 4/32
     * (changed) or 2/16 (unchanged). Example: both unchanged and bit 0 clear gives changed = 18,
     * so (changed & 19) == 18 and the body can be skipped.
     */
    public static final void renderContent(final Modifier modifier2, final Function1 content, Composer composer, final int i) {
        Composer composerB = composer.startRestartGroup(-932836462);
        int changed;
        if ((i & 6) == 0) {
            changed = (composerB.changed(modifier2) ? 4 : 2) | i;
        } else {
            changed = i;
        }
        if ((i & 48) == 0) {
            changed |= composerB.changedInstance(content) ? 32 : 16;
        }
        // shouldExecute receives whether something may have changed, plus bit 0 of the flags, and
        // returns false only when the group may be skipped.
        if (composerB.shouldExecute((changed & 19) != 18, changed & 1)) {
            SpacerKt.Spacer(y7f.a(modifier2, content), composerB, 0);
        } else {
            composerB.skipToGroupEnd();
        }
        // A non-null scope means this group can be recomposed, so a restart lambda is attached.
        ScopeUpdateScope scopeUpdate = composerB.endRestartGroup();
        if (scopeUpdate != null) {
            // Runs this function again with the same arguments on recomposition
            scopeUpdate.updateScope(new kxa(modifier2, i, 0, content));
        }
    }

    /**
     * When th is non-null, a failure while closing is added to th as a suppressed exception and is
     * not thrown. When th is null, close failures propagate unchecked through sneakyThrow. A null
     * resource does nothing.
     */
    public static final void closeResource(AutoCloseable autoCloseable, Throwable th) {
        try {
            if (autoCloseable == null) {
                return;
            }
            if (th != null) {
                try {
                    AutoCloseables.close(autoCloseable);
                    return;
                } catch (Throwable th2) {
                    SuppressedExceptions.add(th, th2);
                    return;
                }
            }
            if (autoCloseable instanceof AutoCloseable) {
                autoCloseable.close();
                return;
            }
            if (autoCloseable instanceof ExecutorService) {
                ExecutorService executorService = (ExecutorService) autoCloseable;
                // The common pool is never shut down by this helper.
                if (executorService == ForkJoinPool.commonPool()) {
                    return;
                }
                boolean terminated = executorService.isTerminated();
                if (terminated) {
                    return;
                }
                executorService.shutdown();
                boolean interrupted = false;
                // Waits in one-day slices until termination. The first interrupt switches to
                // shutdownNow, later interrupts are only absorbed, and the thread's interrupt
                // status is restored after the loop.
                while (!terminated) {
                    try {
                        terminated = executorService.awaitTermination(1L, TimeUnit.DAYS);
                    } catch (InterruptedException unused) {
                        if (!interrupted) {
                            executorService.shutdownNow();
                            interrupted = true;
                        }
                    }
                }
                if (interrupted) {
                    Thread.currentThread().interrupt();
                    return;
                }
                return;
            }
            if (autoCloseable instanceof TypedArray) {
                ((TypedArray) autoCloseable).recycle();
            } else {
                Errors.fail();
            }
        } catch (Throwable thrown) {
            // Rethrows whatever was thrown, checked or not, without wrapping it.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public r6 b(n120 serialization) throws GeneralSecurityException {
        if (!serialization.a.equals("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key")) {
            Logger2.error("Wrong type URL in call to ChaCha20Poly1305ProtoSerialization.parseKey");
            return null;
        }
        try {
            mt40 keyProto = mt40.w(serialization.b, ExtensionRegistryLite.getEmptyRegistry());
            if (keyProto.v() != 0) {
                throw new GeneralSecurityException("Only version 0 keys are accepted");
            }
            return kd20.p(xw20.b(serialization.d), new j010(h010.a(keyProto.A().v())), serialization.e);
        } catch (InvalidProtocolBufferException unused) {
            // A malformed protobuf payload is reported through ParseFailures.fail, and null is
            // returned only if that call returns.
            ParseFailures.fail("Parsing ChaCha20Poly1305Key failed");
            return null;
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

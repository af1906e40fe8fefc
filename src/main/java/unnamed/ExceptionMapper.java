/*
 * Turns a Java throwable, its cause chain and its suppressed exceptions into Sentry exception
 * records. collectExceptions walks each throwable and unwraps Sentry's wrapper type to get its
 * mechanism, thread and snapshot flag. It asks the stack trace helper held in the field for
 * frames, then pushes the record built by buildSentryException onto the front of a deque. Ids and
 * parent ids come from a shared AtomicInteger, and suppressed exceptions recurse with the same
 * counter, seen-set and deque. The second constructor builds the helper from a checked array of
 * byte arrays.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import kotlin.jvm.internal.Intrinsics;

public final class ExceptionMapper {
    /**
     * collectExceptions casts this to m7t, so it must be one when exceptions are collected; the
     * byte-array constructor fills it with the result of c7z.c.
     */
    public final Object stackTraceHelper;

    public ExceptionMapper(Object stackTraceHelper) {
        this.stackTraceHelper = stackTraceHelper;
    }

    /**
     * Construction stops with an exception if any entry is null, if the outer length differs from
     * params.d, or if any entry's length differs from params.b.
     */
    public ExceptionMapper(hoy params, byte[][] publicKey) {
        for (int i = 0; i < publicKey.length; i++) {
            if (publicKey[i] == null) {
                fz2.c("publicKey byte array == null");
                throw null;
            }
        }
        if (publicKey.length != params.d) {
            Intrinsics.throwIllegalArgument("wrong publicKey size");
            throw null;
        }
        for (int i = 0; i < publicKey.length; i++) {
            if (publicKey[i].length != params.b) {
                Intrinsics.throwIllegalArgument("wrong publicKey format");
                throw null;
            }
        }
        this.stackTraceHelper = c7z.c(publicKey);
    }

    public static io.sentry.protocol.t buildSentryException(Throwable throwable, io.sentry.protocol.m mechanism, Long threadId, List frames, boolean isSnapshot) {
        final Package exPackage = throwable.getClass().getPackage();
        final String fullExceptionType = throwable.getClass().getName();
        final io.sentry.protocol.t sentryException = new io.sentry.protocol.t();
        String exceptionMessage = throwable.getMessage();

        // Drops the package prefix, so java.lang.IllegalStateException becomes
        // IllegalStateException. Without a package the full name is kept and the package field
        // stays null.
        String exceptionType = exPackage != null ? fullExceptionType.replace(exPackage.getName() + ".", "") : fullExceptionType;
        String exceptionPackageName = exPackage != null ? exPackage.getName() : null;
        // A null or empty frame list leaves the stack trace unset rather than attaching an empty
        // one.
        if (frames != null && !frames.isEmpty()) {
            final io.sentry.protocol.z stacktrace = new io.sentry.protocol.z(frames);
            if (isSnapshot) {
                stacktrace.c_3 = Boolean.TRUE;
            }
            sentryException.e = stacktrace;
        }
        sentryException.d = threadId;
        sentryException.a = exceptionType;
        sentryException.f = mechanism;
        sentryException.c = exceptionPackageName;
        sentryException.b_3 = exceptionMessage;
        return sentryException;
    }

    /**
     * Records are added with addFirst, so the deque ends up with later causes and suppressed
     * children ahead of the exception they belong to, and the thrown exception last.
     */
    public void collectExceptions(Throwable throwable, AtomicInteger exceptionId, HashSet circularityDetector, ArrayDeque result, String rootMechanism) {
        // The first exception's parent is whatever id the counter holds on entry.
        int parentId = exceptionId.get();
        Throwable currentThrowable = throwable;
        String mechanism = rootMechanism;
        // Stops at the end of the cause chain or at a throwable already in the set, which keeps
        // cyclic cause or suppressed links from looping forever.
        while (currentThrowable != null && circularityDetector.add(currentThrowable)) {
            // A null label becomes chained, and this includes every cause after the first, because
            // the label is reset to null at the end of each pass.
            if (mechanism == null) {
                mechanism = "chained";
            }

            io.sentry.protocol.m sentryMechanism;
            final Throwable currentUnwrappedThrowable;
            Thread thread;
            boolean snapshot;
            // Sentry's wrapper brings its own mechanism, inner throwable, thread and snapshot
            // flag. A plain throwable gets a fresh mechanism, the current thread and no snapshot.
            if (currentThrowable instanceof io.sentry.exception.a) {
                io.sentry.exception.a currentEx = (io.sentry.exception.a) currentThrowable;
                sentryMechanism = currentEx.a;
                currentUnwrappedThrowable = currentEx.b;
                thread = currentEx.c;
                snapshot = currentEx.d;
            } else {
                sentryMechanism = new io.sentry.protocol.m();
                currentUnwrappedThrowable = currentThrowable;
                thread = Thread.currentThread();
                snapshot = false;
            }

            // Only an explicit FALSE in the mechanism's d field sets this; null or TRUE leave it
            // false.
            final boolean thrownFromCaughtException = Boolean.FALSE.equals(sentryMechanism.d);
            ArrayList frames = ((m7t) stackTraceHelper).b(currentUnwrappedThrowable.getStackTrace(), thrownFromCaughtException);
            // A null thread, which only the wrapper can supply, gives a null thread id.
            result.addFirst(buildSentryException(currentUnwrappedThrowable, sentryMechanism, thread != null ? thread.getId() : null, frames, snapshot));

            // The record built above holds this same mechanism object, so the label and id changes
            // made below still show in it.
            if (sentryMechanism.a == null) {
                sentryMechanism.a = mechanism;
            }
            // With a counter starting at -1, the root gets no parent and takes id 0; its cause
            // then finds 0 here, records parent 0 and takes id 1.
            if (exceptionId.get() >= 0) {
                sentryMechanism.i = parentId;
            }
            // The id given to this exception becomes the parent id of the next one in the chain.
            parentId = exceptionId.incrementAndGet();
            sentryMechanism.h = parentId;

            // Suppressed children share the counter, set and deque, so they take their ids before
            // this throwable's cause takes one.
            Throwable[] suppressed = currentUnwrappedThrowable.getSuppressed();
            if (suppressed != null && suppressed.length > 0) {
                for (Throwable child : suppressed) {
                    collectExceptions(child, exceptionId, circularityDetector, result, "suppressed");
                }
            }

            currentThrowable = currentUnwrappedThrowable.getCause();
            mechanism = null;
        }
    }
}

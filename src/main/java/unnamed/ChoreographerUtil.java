/*
 * Lets a coroutine wait for the next display frame. awaitFrame builds a cancellable continuation,
 * posts a frame callback wrapping it, and returns the continuation's result.
 * Choreographer.getInstance gives the instance for the calling thread's looper, so when none is
 * cached and the caller is not on the main looper, registration is dispatched to the main
 * dispatcher instead.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import java.lang.reflect.Method;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ChoreographerUtil {

    public static final int DEFAULT_LEVEL = 0;

    /**
     * postFrameCallback sets this on first use, and it is read without locking; volatile makes the
     * stored instance visible to other threads.
     */
    private static volatile Choreographer choreographer;

    static {
        Object handlerInvocation;
        try {
            // Any failure while building the main-looper dispatcher is held as Result2.Failure and
            // turned into null, so loading the class does not fail.
            handlerInvocation = new HandlerFrameDispatcher(createAsyncHandler(Looper.getMainLooper()));
        } catch (Throwable e) {
            handlerInvocation = new Result2.Failure(e);
        }
        Object mainChoreographerDispatcher = handlerInvocation instanceof Result2.Failure ? null : handlerInvocation;
        FrameDispatcher dispatcher = (FrameDispatcher) mainChoreographerDispatcher;
    }

    public static final Handler createAsyncHandler(Looper looper) {
        try {
            // Handler.createAsync is looked up by reflection, and any failure is rethrown through
            // rethrow without wrapping.
            Method method = Handler.class.getDeclaredMethod("createAsync", new Class[]{Looper.class});
            Object invoke = method.invoke(null, looper);
            // getClass() throws a NullPointerException if the call returned null.
            invoke.getClass();
            return (Handler) invoke;
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public static final void postFrameCallback(CancellableContinuation3 cancellableContinuation3) {
        Choreographer c = choreographer;
        if (c == null) {
            // Fetched for the calling thread; awaitFrame calls this directly only when already on
            // the main looper.
            c = Choreographer.getInstance();
            c.getClass();
            choreographer = c;
        }
        c.postFrameCallback(new FrameCallbackAdapter(cancellableContinuation3));
    }

    public static final Object awaitFrame(ContinuationImpl<? super Long> completion) {
        Choreographer c = choreographer;
        // With a cached Choreographer the callback is posted directly, without the main-thread
        // check.
        if (c != null) {
            CancellableContinuation3 continuation =
                    new CancellableContinuation3<Long>(1, ContinuationUtils.intercepted(completion));
            continuation.prepare();
            c.postFrameCallback(new FrameCallbackAdapter(continuation));
            return continuation.getResult();
        }
        CancellableContinuation3 continuation =
                new CancellableContinuation3<Long>(1, ContinuationUtils.intercepted(completion));
        continuation.prepare();
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // 不在主线程时转到主线程再注册帧回调。
            CoroutineContextType dispatcher = DefaultStyles.primaryStyle;
            MainDispatcher.main.dispatch(continuation.context, new TaskRunnable2(continuation));
        } else {
            postFrameCallback(continuation);
        }
        return continuation.getResult();
    }

    /**
     * The unchecked cast lets a checked Throwable escape without being wrapped; this method never
     * returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

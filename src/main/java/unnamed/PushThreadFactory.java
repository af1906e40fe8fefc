/*
 * Thread factory that hands each runnable unchanged to the push SDK helper b.b and returns the
 * thread that helper gives back.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class PushThreadFactory implements ThreadFactory {

    @Override
    public Thread newThread(Runnable runnable) {
        return com.meizu.cloud.pushsdk.k.b.b(runnable);
    }
}

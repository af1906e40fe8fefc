/*
 * Thread factory that logs each creation and names each thread with a counter starting at 1.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NumberedThreadFactory implements ThreadFactory {
    public final AtomicInteger threadCounter = new AtomicInteger(1);
    
    @Override
    public Thread newThread(Runnable r) {
        TaskLogger.log("TaskHelper", "newThread create coreSize=4 kat=2");
        // getAndIncrement on the atomic counter gives concurrent callers distinct numbers: #1, #2,
        // and so on.
        return new Thread(r, "MspTaskHelper NEW #" + threadCounter.getAndIncrement());
    }
    
}

/*
 * ThreadFactory that wraps each runnable in a NamedRunnable holding this factory and creates the
 * thread with the platform default factory. Each thread is named with the prefix and a running
 * counter, such as "Pool Thread #0" and then "Pool Thread #1".
 */
package unnamed;

import android.os.StrictMode;

import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public final class NamedThreadFactory2 implements ThreadFactory {
  public static final ThreadFactory defaultFactory = Executors.defaultThreadFactory();
  /**
   * Starts at 0 and is per factory instance. getAndIncrement gives concurrent newThread calls
   * distinct numbers.
   */
  public final AtomicLong threadCount = new AtomicLong();
  public final String namePrefix;
  public final int priority;
  public final StrictMode.ThreadPolicy threadPolicy;

  public NamedThreadFactory2(String namePrefix, int priority, StrictMode.ThreadPolicy threadPolicy) {
    this.namePrefix = namePrefix;
    this.priority = priority;
    this.threadPolicy = threadPolicy;
  }

  @Override
  public final Thread newThread(Runnable runnable) {
    NamedRunnable namedRunnable = new NamedRunnable(this, runnable);
    Thread thread = defaultFactory.newThread(namedRunnable);

    Locale locale = Locale.ROOT;
    long andIncrement = threadCount.getAndIncrement();
    thread.setName(namePrefix + " Thread #" + andIncrement);

    return thread;
  }
}

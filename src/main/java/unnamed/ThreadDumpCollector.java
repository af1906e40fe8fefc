/*
 * Builds Sentry thread records from a map of threads to stack traces. If the calling thread is
 * missing from the map, it is added with its current trace. Every entry then becomes a
 * SentryThread carrying name, priority, id, daemon flag and state. The current flag marks the
 * calling thread or any thread whose id appears in mainThreadIds, but only when addThreadPrefix is
 * false. When snapshot is true, non-empty frames from the frame factory are attached as a snapshot
 * stack trace.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Map;

public final class ThreadDumpCollector {
    public final StackFrameFactory stackTraceBuilder;

    public ThreadDumpCollector(StackFrameFactory stackTraceBuilder) {
        this.stackTraceBuilder = stackTraceBuilder;
    }

    public final ArrayList<io.sentry.protocol.SentryThread> buildThreadSnapshots(Map<Thread, StackTraceElement[]> threadsMap, ArrayList<Long> mainThreadIds, boolean addThreadPrefix, boolean snapshot) {
        // This is the thread calling the method, whichever thread that is.
        Thread mainThread = Thread.currentThread();
        // An empty map returns null rather than an empty list, and the calling thread is not added
        // in that case.
        if (threadsMap.isEmpty()) {
            return null;
        }
        ArrayList threadList = new ArrayList();
        if (!threadsMap.containsKey(mainThread)) {
            // This writes into the caller's map, so the caller also sees the added entry
            // afterwards.
            threadsMap.put(mainThread, mainThread.getStackTrace());
        }
        for (Map.Entry<Thread, StackTraceElement[]> entry : threadsMap.entrySet()) {
            boolean isMainThread;
            Thread thread = (Thread) entry.getKey();
            // With addThreadPrefix true, no thread is marked current, not even the calling one.
            // With it false, a thread whose id 1 appears in mainThreadIds is marked current.
            if (thread == mainThread && !addThreadPrefix) {
                isMainThread = true;
            } else {
                isMainThread = mainThreadIds != null && mainThreadIds.contains(Long.valueOf(thread.getId())) && !addThreadPrefix;
            }
            StackTraceElement[] frames = entry.getValue();
            Thread entryThread = (Thread) entry.getKey();
            io.sentry.protocol.SentryThread sentryThread = new io.sentry.protocol.SentryThread();
            sentryThread.name = entryThread.getName();
            sentryThread.priority = entryThread.getPriority();
            sentryThread.id = entryThread.getId();
            sentryThread.daemon = entryThread.isDaemon();
            sentryThread.state = entryThread.getState().name();
            sentryThread.current = isMainThread;
            if (snapshot) {
                ArrayList frameList = this.stackTraceBuilder.buildFrames(frames, false);
                // A null or empty frame list leaves stacktrace unset rather than attaching an
                // empty trace.
                if (frameList != null && !frameList.isEmpty()) {
                    io.sentry.protocol.SentryStackTrace stackTrace = new io.sentry.protocol.SentryStackTrace(frameList);
                    stackTrace.snapshot = Boolean.TRUE;
                    sentryThread.stacktrace = stackTrace;
                }
            }
            threadList.add(sentryThread);
        }
        return threadList;
    }
}

/*
 * Writes each log event's formatted text as one line to a print stream, with a level and a stream
 * that can be swapped at runtime. Both fields are volatile, so writeEvent and getLevel read them
 * without the lock, which only serializes changes. close restores the constructor's level and
 * stream and closes the stream that was in use, unless it is System.out or System.err. setStream
 * closes the stream it replaces unless that is the constructor's stream.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.Objects;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * A {@link PrintStream} logger implementation.
 */
public class PrintStreamLogger implements Logger {
    /**
     * Serializes changes to level and stream; readers do not take it.
     */
    private final Lock lock = new ReentrantLock();
    private final LogContext defaultLevel;
    private final PrintStream defaultStream;
    private volatile LogContext level;
    private volatile PrintStream stream;

    /**
     * Creates a stream logger.
     *
     * @param level the logging level
     */
    public PrintStreamLogger(LogContext level) {
        this(level, System.out);
    }

    /**
     * Creates a stream logger.
     *
     * @param level  the logging level
     * @param stream the stream used for logging
     */
    public PrintStreamLogger(LogContext level, PrintStream stream) {
        this.defaultLevel = Objects.requireNonNull(level, "level");
        this.level = level;
        this.defaultStream = Objects.requireNonNull(stream, "stream");
        this.stream = stream;
    }

    private static void closeQuietly(final OutputStream stream) {

        // The process-wide standard streams are never closed, so a logger built on System.out
        // leaves it usable.
        if (stream == System.out || stream == System.err) {
            return;
        }

        try {
            stream.close();
        } catch (final IOException ex) {
            // A failure while closing is printed to standard error instead of being thrown.
            ex.printStackTrace(System.err);
        }
    }

    @Override
    public final LogContext getLevel() {
        return this.level;
    }

    @Override
    public final void writeEvent(LogEvent data) {
        Objects.requireNonNull(data, "data");
        final String s = data.format();
        // No level check happens here: every event passed in is written, and the stream field is
        // read once for the line.
        this.stream.println(s);
    }

    @Override
    public final void close() {
        this.lock.lock();
        final PrintStream old;
        try {
            // The swap happens under the lock, while the old stream is closed after unlocking so a
            // slow close does not hold up other setters.
            old = this.stream;
            this.stream = this.defaultStream;
            this.level = this.defaultLevel;
        } finally {
            this.lock.unlock();
        }
        closeQuietly(old);
    }

    /**
     * Does nothing; the arguments are ignored.
     *
     * @deprecated has no effect
     */
    @Deprecated
    public final void setGroups(String... groups) {
    }

    public final void setLevel(LogContext level) {
        Objects.requireNonNull(level, "level");
        // An equal level returns without taking the lock.
        if (!this.level.equals(level)) {
            this.lock.lock();
            try {
                this.level = level;
            } finally {
                this.lock.unlock();
            }
        }
    }

    public final void setStream(PrintStream stream) {
        Objects.requireNonNull(stream, "stream");
        // Unlocked fast check, repeated under the lock because another thread may install the same
        // stream in between; only the thread that actually replaced the stream closes the old one.
        if (this.stream != stream) {
            this.lock.lock();
            final PrintStream old;
            try {
                if (this.stream == stream) {
                    old = null;
                } else {
                    old = this.stream;
                    this.stream = stream;
                }
            } finally {
                this.lock.unlock();
            }
            // The constructor's stream is left open so that close can fall back to it.
            if (old != null && old != this.defaultStream) {
                closeQuietly(old);
            }
        }
    }
}

/*
 * Factory that gives each name a new LevelLogger, all sharing the level, handler set and clock
 * given at construction. Nothing is cached, so equal names get distinct loggers.
 */
package unnamed;

import java.util.Set;
import java.util.logging.Level;

public final class LoggerProvider implements LoggerFactory {
    public final LogClock clock;
    public final Level level;
    public final Set handlers;

    public LoggerProvider(Level level, Set set, LogClock logClock) {
        this.level = level;
        this.handlers = set;
        this.clock = logClock;
    }

    @Override // unnamed.LoggerFactory
    public final CodedOutput create(String str) {
        return new LevelLogger(str, this.level, this.handlers, this.clock);
    }
}

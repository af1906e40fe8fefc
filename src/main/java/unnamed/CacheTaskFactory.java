/*
 * Creates cache tasks from a context and options; a static check reports whether a cache directory
 * path is set, logging at INFO when it is not.
 */
package unnamed;

public interface CacheTaskFactory {

    public CacheTask create(TaskContext taskContext, TaskOptions options);

    static boolean hasValidCacheDir(TaskLogger taskLogger, String value) {
        boolean isInvalid = value == null || value.isEmpty();
        if (isInvalid) {
            taskLogger.log(LogLevel.INFO, "No cached dir path is defined in options.");
            return false;
        } else {
            return true;
        }
    }
}

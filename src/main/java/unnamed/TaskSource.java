/*
 * Anything that can hand back the source handle for a task.
 */
package unnamed;

public interface TaskSource {
    SourceHandle getSource();
}

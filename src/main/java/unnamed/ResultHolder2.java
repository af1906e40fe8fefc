/*
 * Holds a single ii30 given at construction and has no behaviour of its own.
 */
package unnamed;

public final class ResultHolder2 {
    public final ii30 source;

    public ResultHolder2(ii30 scanner) {
        this.source = scanner;
    }
}

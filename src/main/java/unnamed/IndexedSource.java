/*
 * ItemSequence that also yields further ItemSequences through leftOf and rightOf, each taking an
 * int.
 */
package unnamed;

public interface IndexedSource<T> extends ItemSequence<T> {
    ItemSequence<T> leftOf(int i);

    ItemSequence<T> rightOf(int i);
}

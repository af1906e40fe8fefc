/*
 * Implements StatefulItem with no fields or methods of its own.
 */
package unnamed;

public final class EmptyGifImpl implements StatefulItem {
}

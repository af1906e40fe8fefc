/*
 * Something spanning from a start to an end as long values, with an int depth and an int index.
 */
package unnamed;

public interface Ranged {
    long getStart();

    long getEnd();

    int getDepth();

    int getIndex();
}

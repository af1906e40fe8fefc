/*
 * Mutable holder for six nullable Long values, each starting as null.
 */
package unnamed;

public final class LongValueHolder {
    public Long firstValue;
    public Long secondValue;
    public Long thirdValue;
    public Long fourthValue;
    public Long fifthValue;
    public Long sixthValue;
}

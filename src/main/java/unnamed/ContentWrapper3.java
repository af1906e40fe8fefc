/*
 * WrapperBase subclass that adds nothing and only hands its source to the superclass.
 */
package unnamed;

public final class ContentWrapper3 extends WrapperBase {
    public ContentWrapper3(WrapperSource source) {
        super(source);
    }
}

/*
 * Masks text for display by replacing each character with a bullet, keeping the length so offsets
 * map one to one.
 */
package unnamed;

import kotlin.text.StringsKt;

public final class BulletMaskTransformation implements TextMaskTransform {
    public final char mask;

    /**
     * The int argument is ignored, so the mask is always U+2022.
     */
    public BulletMaskTransformation(int i) {
        mask = '\u2022';
    }

    @Override
    public final TransformedTextResult transform(StyledText styledText) {
        // The output length equals the input length, so "abc" becomes three bullets and the
        // identity offset mapping stays valid.
        return new TransformedTextResult(new StyledText(StringsKt.repeat(String.valueOf(this.mask), styledText.text.length())), IdentityOffsetMapping.Companion.IDENTITY);
    }

    @Override
    public final boolean equals(Object obj) {
        // Two instances are equal when they are the same object or share a mask character,
        // matching hashCode.
        if (this != obj) {
            if ((obj instanceof BulletMaskTransformation) && this.mask == ((BulletMaskTransformation) obj).mask) {
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Character.hashCode(this.mask);
    }
}

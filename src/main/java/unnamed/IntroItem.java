/*
 * A value object holding three int ids for an intro item's title, subtitle and image. Equality,
 * hashing and the text form all use the three fields.
 */
package unnamed;

public final class IntroItem {
    public final int title;
    public final int subTitle;
    public final int image;

    public IntroItem(int i, int i2, int i3) {
        this.title = i;
        this.subTitle = i2;
        this.image = i3;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IntroItem)) {
            return false;
        }
        IntroItem other = (IntroItem) obj;
        return this.title == other.title && this.subTitle == other.subTitle && this.image == other.image;
    }

    @Override
    public final int hashCode() {
        int iHashCode = Integer.hashCode(this.title);
        // Passes title times 31 and the subtitle to HashUtils.combine, then adds the image's hash.
        // Items equal on all three fields therefore hash alike.
        return Integer.hashCode(this.image) + HashUtils.combine(this.subTitle, iHashCode * 31, 31);
    }

    @Override
    public final String toString() {
        int i = this.title;
        int i2 = this.subTitle;
        return StringUtils.appendAndBuild(SummaryFormatter.startWithTwoInts(i, i2, "NoteFuncIntroItem(title=", ", subTitle=", ", image="), ")", this.image);
    }
}

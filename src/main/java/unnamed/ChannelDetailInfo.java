/*
 * Value type pairing a title resource with an icon resource, while its hash and text form also
 * include one fixed description resource.
 */
package unnamed;

import com.lorleto.prirelia.R;

public final class ChannelDetailInfo {
    public final int titleRes;
    public final int iconRes;

    public ChannelDetailInfo(int titleRes, int iconRes) {
        this.titleRes = titleRes;
        this.iconRes = iconRes;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChannelDetailInfo)) {
            return false;
        }
        ChannelDetailInfo other = (ChannelDetailInfo) obj;
        // Equality compares only title and icon; the description is the same constant for every
        // instance, so leaving it out keeps equals consistent with hashCode.
        return this.titleRes == other.titleRes && this.iconRes == other.iconRes;
    }

    @Override
    public final int hashCode() {
        // Uses the 31-multiplier pattern over title, the constant description, then icon:
        // (title*31 + description)*31 + icon.
        int hash = (Integer.hashCode(this.titleRes) * 31 + Integer.hashCode(R.string.channel_idea_shell_description)) * 31;
        return Integer.hashCode(this.iconRes) + hash;
    }

    @Override
    public final String toString() {
        return "ChannelDetailInfo(titleRes=" + this.titleRes + ", descriptionRes=" + R.string.channel_idea_shell_description + ", iconRes=" + this.iconRes + ")";
    }
}

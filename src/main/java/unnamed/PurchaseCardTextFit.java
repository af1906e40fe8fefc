package unnamed;

/**
 * Value object holding two packed size longs, one for a purchase card's name and one for its
 * footer. equals compares each pair through Color2.a. hashCode combines the two Long hashes.
 * toString formats each value through Color2.d.
 */
public final class PurchaseCardTextFit {
    public final long nameFontSize;
    public final long footerFontSize;

    public PurchaseCardTextFit(long nameFontSize, long footerFontSize) {
        this.nameFontSize = nameFontSize;
        this.footerFontSize = footerFontSize;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PurchaseCardTextFit)) {
            return false;
        }
        PurchaseCardTextFit purchaseCardTextFit = (PurchaseCardTextFit) obj;
        // The name size is checked first, and a mismatch returns false without checking the
        // footer.
        if (!Color2.a(this.nameFontSize, purchaseCardTextFit.nameFontSize)) {
            return false;
        }
        if (!Color2.a(this.footerFontSize, purchaseCardTextFit.footerFontSize)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        ColorKtUtils[] unitTypes = Color2.b;
        // Computed as nameHash*31 + footerHash. For example, hashes 2 and 5 give 67, while swapped
        // they give 5*31+2 = 157, so the order of the fields matters.
        return Long.hashCode(this.footerFontSize) + (Long.hashCode(this.nameFontSize) * 31);
    }

    @Override
    public final String toString() {
        return StringConcatKt.b("PurchaseCardTextFit(nameFontSize=", Color2.d(this.nameFontSize), ", footerFontSize=", Color2.d(this.footerFontSize), ")");
    }
}

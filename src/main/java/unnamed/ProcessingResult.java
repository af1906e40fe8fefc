/*
 * Value type bundling a status, a text parcel, line box parcels and a cold-call flag, with
 * equality, hashing and text output over all four. Equality accepts any ProcessingResultBase and
 * compares through its getters, so an instance of another subclass with the same four values is
 * equal to this one.
 */
package unnamed;

public final class ProcessingResult extends ProcessingResultBase {
    public final StatusHolder status;
    public final StringListParcelable textParcel;
    public final LineBoxParcelList lineBoxParcels;
    public final boolean fromColdCall;

    public ProcessingResult(StatusHolder statusHolder, StringListParcelable stringListParcelable, LineBoxParcelList lineBoxParcelList, boolean fromColdCall) {
        this.status = statusHolder;
        this.textParcel = stringListParcelable;
        // lineBoxParcels must be non-null: a null value is reported through ErrorReporter2 and
        // construction ends by throwing.
        if (lineBoxParcelList == null) {
            ErrorReporter2.report("Null lineBoxParcels");
            throw null;
        }
        this.lineBoxParcels = lineBoxParcelList;
        this.fromColdCall = fromColdCall;
    }

    @Override // unnamed.ProcessingResultBase
    public final LineBoxParcelList getLineBoxParcels() {
        return this.lineBoxParcels;
    }

    @Override // unnamed.ProcessingResultBase
    public final StringListParcelable getTextParcel() {
        return this.textParcel;
    }

    @Override // unnamed.ProcessingResultBase
    public final ValueHolder getStatus() {
        return this.status;
    }

    @Override // unnamed.ProcessingResultBase
    public final boolean isFromColdCall() {
        return this.fromColdCall;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ProcessingResultBase) {
            ProcessingResultBase processingResultBase = (ProcessingResultBase) obj;
            // Fields are compared in declaration order with equals, and the flag with ==, so the
            // first mismatch ends the check.
            if (this.status.equals(processingResultBase.getStatus()) && this.textParcel.equals(processingResultBase.getTextParcel()) && this.lineBoxParcels.equals(processingResultBase.getLineBoxParcels()) && this.fromColdCall == processingResultBase.isFromColdCall()) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        // Each object field's hash is folded in declaration order by XOR and multiplication with
        // 1000003. The flag then contributes 1231 for true or 1237 for false, the same values
        // Boolean.hashCode uses. For example, two results that differ only in the flag have hashes
        // whose XOR is 1231 ^ 1237.
        return (this.fromColdCall ? 1231 : 1237) ^ ((((((this.status.hashCode() ^ 1000003) * 1000003) ^ this.textParcel.hashCode()) * 1000003) ^ this.lineBoxParcels.hashCode()) * 1000003);
    }

    public final String toString() {
        String statusText = this.status.toString();
        String textParcelText = this.textParcel.toString();
        String lineBoxText = this.lineBoxParcels.toString();
        boolean coldCall = this.fromColdCall;
        // The output reads VkpResults{status=..., textParcel=..., lineBoxParcels=...,
        // fromColdCall=true|false}, built from each field's toString.
        StringBuilder sb = StringBuilderFactory.create("VkpResults{status=", statusText, ", textParcel=", textParcelText, ", lineBoxParcels=");
        sb.append(lineBoxText);
        sb.append(", fromColdCall=");
        sb.append(coldCall);
        sb.append("}");
        return sb.toString();
    }
}

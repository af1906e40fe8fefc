/*
 * Placeholder call site with fixed values: "<unknown class>" and "<unknown method>" for the names,
 * 0 from c and null from d.
 */
package unnamed;

public final class UnknownStackFrame extends CallSiteInfo {
    @Override // unnamed.CallSiteInfo
    public final String a() {
        return "<unknown class>";
    }

    @Override // unnamed.CallSiteInfo
    public final String b() {
        return "<unknown method>";
    }

    @Override // unnamed.CallSiteInfo
    public final int c() {
        return 0;
    }

    @Override // unnamed.CallSiteInfo
    public final String d() {
        return null;
    }
}

/*
 * Holds object identifiers as interface constants, which are built in declaration order when the
 * interface initializes. The two static builders create and branch several identifiers but keep
 * only the values they return. The last three constants are copied from SignatureOids.
 */
package unnamed;

public interface OidRegistry {
    Oid baseOid = new Oid("1.3.6.1.4.1.8301.3.1.3.5.3.2");
    Oid baseSubOid = createBaseSub();

    static Oid createBaseSub() {
        ErrorThrowers.writeFourStrings(baseOid, "1", "2", "3", "4");
        baseOid.branch("5");
        Oid branchRoot = new Oid("1.3.6.1.4.1.8301.3.1.3.3");
        branchRoot.branch("1");
        branchRoot.branch("2");
        branchRoot.branch("3");
        branchRoot.branch("4");
        branchRoot.branch("5");
        // Only this identifier is kept, and it becomes baseSubOid.
        return new Oid("1.3.6.1.4.1.8301.3.1.3.4.1");
    }

    Oid secondaryOid = new Oid("1.3.6.1.4.1.8301.3.1.3.4.2");
    Oid secondarySubOid = createSecondarySub();

    static Oid createSecondarySub() {
        new Oid("1.3.6.1.4.1.8301.3.1.3.4.2.1");
        new Oid("1.3.6.1.4.1.8301.3.1.3.4.2.2");
        new Oid("1.3.6.1.4.1.8301.3.1.3.4.2.3");
        return SignatureOids.secondarySubOid;
    }

    Oid deviceOid = SignatureOids.deviceOid;
    Oid sessionOid = SignatureOids.sessionOid;
    Oid statusOid = SignatureOids.statusOid;
}

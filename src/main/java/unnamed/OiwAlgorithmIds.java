/*
 * Shared object identifier constants, mostly under the arc 1.3.14.3.2, each named after its final
 * arcs. They are created when the interface is initialized.
 */
package unnamed;

public interface OiwAlgorithmIds {
    ObjectIdentifier ALG_6 = createAlg6();

    // The identifiers created before 1.3.14.3.2.6 are not kept.
    static ObjectIdentifier createAlg6() {
        new ObjectIdentifier("1.3.14.3.2.2");
        new ObjectIdentifier("1.3.14.3.2.3");
        new ObjectIdentifier("1.3.14.3.2.4");
        return new ObjectIdentifier("1.3.14.3.2.6");
    }

    ObjectIdentifier ALG_7 = new ObjectIdentifier("1.3.14.3.2.7");
    ObjectIdentifier ALG_8 = new ObjectIdentifier("1.3.14.3.2.8");
    ObjectIdentifier ALG_9 = new ObjectIdentifier("1.3.14.3.2.9");
    ObjectIdentifier ALG_17 = new ObjectIdentifier("1.3.14.3.2.17");
    ObjectIdentifier ALG_26 = new ObjectIdentifier("1.3.14.3.2.26");
    ObjectIdentifier ALG_27 = new ObjectIdentifier("1.3.14.3.2.27");
    ObjectIdentifier ALG_29 = new ObjectIdentifier("1.3.14.3.2.29");
    ObjectIdentifier ALG_7_1_1 = new ObjectIdentifier("1.3.14.7.2.1.1");
}

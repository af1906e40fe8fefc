/*
 * Converts between an algorithm identifier plus signature value and a two-element ASN.1 sequence;
 * fromObject reads the elements in the same order that toASN1Primitive writes them.
 */
package unnamed;

import java.util.Enumeration;

/**
 * 由算法标识和签名值组成的 ASN.1 序列。
 */
public final class ContractSignature extends EncodableObject {

    public AlgorithmId algorithm;
    public SignatureBytes signatureValue;

    public ContractSignature(AlgorithmId algorithm, byte[] signatureValue) {
        this.algorithm = algorithm;
        this.signatureValue = new ByteArrayWrapper(signatureValue);
    }

    /**
     * Returns an existing ContractSignature as is and null for null; other values go through
     * Asn1Sequence.getInstance, and only the first two elements are read.
     */
    public static ContractSignature fromObject(Object value) {
        if (value instanceof ContractSignature) {
            return (ContractSignature) value;
        }
        if (value != null) {
            Asn1Sequence seq = Asn1Sequence.getInstance(value);
            ContractSignature signature = new ContractSignature();
            Enumeration e = seq.elements();
            signature.algorithm = AlgorithmId.getInstance(e.nextElement());
            signature.signatureValue = SignatureBytes.getInstance(e.nextElement());
            return signature;
        }
        return null;
    }

    @Override
    public final EncodedPrimitive toASN1Primitive() {
        ASN1EncodingVector vec = new ASN1EncodingVector();
        vec.add(this.algorithm);
        vec.add(this.signatureValue);
        return new DerSequence(vec);
    }

    /**
     * fromObject fills both fields right after this call, so they are null only until then.
     */
    public ContractSignature() {
    }
}

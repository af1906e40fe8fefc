/*
 * Models a two-part ASN.1 sequence of an algorithm choice and a parameters choice, and can be
 * parsed from an encodable object or encoded back. getInstance reads the first element as a nested
 * sequence. When its first item equals ALGORITHM_OID, the second item is parsed as
 * SpecificParameters; otherwise the whole nested sequence becomes a generic choice value.
 * toASN1Primitive writes the two fields back in that same order.
 */
package unnamed;

import java.util.Enumeration;

public final class AlgorithmSequence2 extends Asn1Base implements AlgorithmOids {
    public AlgorithmChoice algorithm;
    public ParamsChoice parameters;

    public AlgorithmSequence2(AlgorithmChoice algorithmChoice, ParamsChoice paramsChoice) {
        this.algorithm = algorithmChoice;
        this.parameters = paramsChoice;
    }

    /**
     * Returns the argument unchanged if it already has this type, and null for null input. Other
     * input must have at least two elements, because nextElement is called twice without a
     * hasMoreElements check.
     */
    public static AlgorithmSequence2 getInstance(Object o) {
        if (o instanceof AlgorithmSequence2) {
            return (AlgorithmSequence2) o;
        }
        ParamsChoice paramsChoice = null;
        if (o != null) {
            SequenceParser parser = SequenceParser.getInstance(o);
            AlgorithmSequence2 algorithmSequence2 = new AlgorithmSequence2();
            Enumeration elements = parser.elements();
            SequenceParser instance = SequenceParser.getInstance(((Asn1Encodable) elements.nextElement()).toASN1Primitive());
            if (instance.elementAt(0).equals(AlgorithmOids.ALGORITHM_OID)) {
                algorithmSequence2.algorithm = new AlgorithmChoice(AlgorithmOids.ALGORITHM_OID,
                        SpecificParameters
                                .getInstance(instance.elementAt(1)));
            } else {
                SequenceParser instance2 = SequenceParser.getInstance(instance);
                AlgorithmChoice algorithmChoice = new AlgorithmChoice();
                algorithmChoice.value = ChoiceValue.getInstance(instance2);
                algorithmSequence2.algorithm = algorithmChoice;
            }
            Object nextElement2 = elements.nextElement();
            // A second element that is already a ParamsChoice is kept as is; any other non-null
            // element is parsed as a sequence and wrapped.
            if (nextElement2 instanceof ParamsChoice) {
                paramsChoice = (ParamsChoice) nextElement2;
            } else if (nextElement2 != null) {
                SequenceParser instance3 = SequenceParser.getInstance(nextElement2);
                paramsChoice = new ParamsChoice();
                paramsChoice.value = ChoiceValue.getInstance(instance3);
            }
            algorithmSequence2.parameters = paramsChoice;
            return algorithmSequence2;
        }
        return null;
    }

    @Override
    public final PrimitiveObject toASN1Primitive() {
        ASN1EncodingVector aSN1EncodingVector = new ASN1EncodingVector();
        aSN1EncodingVector.add(this.algorithm);
        aSN1EncodingVector.add(this.parameters);
        return new SequenceWrapper(aSN1EncodingVector);
    }

    public AlgorithmSequence2() {}
}

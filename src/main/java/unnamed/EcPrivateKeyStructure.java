/*
 * Models an elliptic-curve private key as an ASN.1 SEQUENCE holding version 1, the key as an octet
 * string, an optional [0] parameters element and an optional [1] public key. The four-argument
 * constructor builds that sequence from parts, while fromObject wraps an already parsed sequence
 * without checking its contents. getPrivateKeyValue reads the second element back as an unsigned
 * integer. findTaggedObject searches the elements for a context-specific tag and returns either
 * the explicit inner object or the content reinterpreted as a chosen universal type.
 */
package unnamed;

import java.math.BigInteger;
import java.util.Enumeration;

public final class EcPrivateKeyStructure
        extends Asn1Object2
{
    /**
     * Backing ASN.1 sequence that every accessor reads; it stays null after the no-argument
     * constructor until fromObject assigns it.
     */
    public DerSequenceBase sequence;

    public EcPrivateKeyStructure(int orderBitLength, BigInteger key, Asn1BitString publicKey, Asn1Parameters parameters)
    {
        // Rounds the bit length up to whole bytes, e.g. 256 bits gives (256 + 7) / 8 = 32 and 521
        // bits gives 66, so the key's length is fixed by the curve order rather than by its own
        // value.
        byte[] bytes = BigIntegerBytes.toFixedLength((orderBitLength + 7) / 8, key);
        // Capacity 4 covers the most elements the sequence can hold: version, key, parameters and
        // public key.
        EncodableVector v = new EncodableVector(4);
        v.add(new Asn1Integer(1L));
        v.add(new DerOctetString(bytes));
        // Optional fields are added in tag order, [0] before [1]; a null argument simply leaves
        // its element out.
        if (parameters != null)
        {
            v.add(new DerTaggedObject(true, 0, parameters));
        }
        if (publicKey != null)
        {
            v.add(new DerTaggedObject(true, 1, publicKey));
        }
        sequence = new DerSequence(v);
    }

    public static EcPrivateKeyStructure fromObject(Object object)
    {
        if (object instanceof EcPrivateKeyStructure)
        {
            return (EcPrivateKeyStructure) object;
        }
        else if (object != null)
        {
            // The parsed sequence is not validated here; an unexpected layout only shows up when a
            // getter casts its elements.
            DerSequenceBase parsed = DerSequenceBase.parse(object);
            EcPrivateKeyStructure key = new EcPrivateKeyStructure();
            key.sequence = parsed;
            return key;
        }

        // A null argument yields null rather than an exception.
        return null;
    }

    public final BigInteger getPrivateKeyValue()
    {
        // Index 1 holds the key octets, directly after the version at index 0.
        Asn1StreamParser orderSeq = (Asn1StreamParser) sequence.get(1);
        // Signum 1 reads the bytes as a non-negative big-endian number, so a single 0xFF byte
        // gives 255 rather than -1.
        return new BigInteger(1, orderSeq.bytes);
    }

    public final Asn1Object findTaggedObject(int tagNo,
                                        int tagClass)
    {
        Enumeration e = sequence.elements();
        while (e.hasMoreElements())
        {
            Asn1Encodable2 obj = (Asn1Encodable2) e.nextElement();
            if (obj instanceof Asn1TaggedObject)
            {
                Asn1TaggedObject tag = (Asn1TaggedObject)obj;
                // Only context-specific tags (class 128) with the requested number match, and the
                // first match decides the result; later elements are not examined once one
                // matches.
                if (tag.tagClass == 128 && tag.tagNo == tagNo)
                {
                    // A negative tagClass asks for the explicitly tagged inner object as it is; an
                    // implicitly tagged match is reported through CoroutineErrors.log and gives
                    // null.
                    if (tagClass < 0)
                    {
                        if (tag.isExplicit())
                        {
                            Asn1Encodable2 en = tag.object;
                            // The inner object is converted to its primitive form when it is not
                            // already an Asn1Object2.
                            Asn1Object2 asn1o = (en instanceof Asn1Object2) ? (Asn1Object2)en : en.toASN1Primitive();
                            return asn1o.toASN1Primitive();
                        }
                        else
                        {
                            CoroutineErrors.log("object implicit - explicit expected.");
                            return null;
                        }
                    }

                    // Maps the universal tag number to its type descriptor.
                    UniversalType universalType;
                    switch (tagClass)
                    {
                        case 1:
                            universalType = Asn1Boolean.TYPE;
                            break;
                        case 2:
                            universalType = Asn1Integer.TYPE;
                            break;
                        case 3:
                            universalType = Asn1BitString.TYPE;
                            break;
                        case 4:
                            universalType = Asn1StreamParser.TYPE;
                            break;
                        case 5:
                            universalType = Asn1Null.TYPE;
                            break;
                        case 6:
                            universalType = Asn1ObjectIdentifier.TYPE;
                            break;
                        case 7:
                            universalType = Asn1ObjectDescriptor.TYPE;
                            break;
                        case 8:
                            universalType = Asn1External.TYPE;
                            break;
                        case 10:
                            universalType = Asn1Enumerated.TYPE;
                            break;
                        case 12:
                            universalType = Asn1Utf8String.TYPE;
                            break;
                        case 13:
                            universalType = Asn1RelativeOid.TYPE;
                            break;
                        case 16:
                            universalType = DerSequenceBase.TYPE;
                            break;
                        case 17:
                            universalType = Asn1Set.TYPE;
                            break;
                        case 18:
                            universalType = Asn1NumericString.TYPE;
                            break;
                        case 19:
                            universalType = Asn1PrintableString.TYPE;
                            break;
                        case 20:
                            universalType = Asn1T61String.TYPE;
                            break;
                        case 21:
                            universalType = Asn1VideotexString.TYPE;
                            break;
                        case 22:
                            universalType = Asn1Ia5String.TYPE;
                            break;
                        case 23:
                            universalType = Asn1UtcTime.TYPE;
                            break;
                        case 24:
                            universalType = Asn1GeneralizedTime.TYPE;
                            break;
                        case 25:
                            universalType = Asn1GraphicString.TYPE;
                            break;
                        case 26:
                            universalType = Asn1VisibleString.TYPE;
                            break;
                        case 27:
                            universalType = Asn1GeneralString.TYPE;
                            break;
                        case 28:
                            universalType = Asn1UniversalString.TYPE;
                            break;
                        case 30:
                            universalType = Asn1BmpString.TYPE;
                            break;
                        default:
                            universalType = null;
                            break;
                    }
                    // A recognised number reinterprets the tag's base object as that universal
                    // type, e.g. tagClass 3 reads the [tagNo] content as a bit string.
                    if (universalType != null)
                    {
                        return tag.getBaseObject(true, universalType);
                    }

                    Logger2.log(Texts.concat(tagClass, "unsupported UNIVERSAL tag number: "));
                    // Numbers with no mapping, such as 9 or 11, are reported and end the loop, so
                    // the method returns null.
                    break;
                }
            }
        }

        // Also reached when no element carries the requested context tag.
        return null;
    }

    @Override
    public final Asn1Object toASN1Primitive() {
        return sequence;
    }

    public EcPrivateKeyStructure() {}
}

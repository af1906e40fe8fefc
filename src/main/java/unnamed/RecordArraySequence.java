/*
 * An ASN.1 object made of a ContractSignature and an array of n0c entries, read from and written
 * back as a two-element sequence. fromObject returns an existing instance unchanged, returns null
 * for null, and parses anything else.
 */
package unnamed;

public final class RecordArraySequence
    extends ASN1Object
{
    public final ContractSignature identifier;
    public final n0c[] entries;

    public static RecordArraySequence fromObject(Object obj)
    {
        if (obj instanceof RecordArraySequence)
        {
            return (RecordArraySequence)obj;
        }

        return obj != null ? new RecordArraySequence(ASN1Sequence.getInstance(obj)) : null;
    }

    public RecordArraySequence(ASN1Sequence seq)
    {
        // Element 0 becomes the identifier. Element 1 is an inner sequence, and each of its items
        // becomes one entry in order.
        identifier = ContractSignature.fromObject(seq.getObjectAt(0));

        ASN1Sequence tbs = ASN1Sequence.getInstance(seq.getObjectAt(1));

        entries = new n0c[tbs.size()];

        for (int i = 0; i != entries.length; i++)
        {
            entries[i] = n0c.h(tbs.getObjectAt(i));
        }
    }

    public RecordArraySequence(ContractSignature identifier, n0c[] entries)
    {
        this.identifier = identifier;
        this.entries = new n0c[entries.length];
        // The array is copied, so later changes to the caller's array do not reach this object.
        // The entry objects themselves are shared.
        System.arraycopy(entries, 0, this.entries, 0, entries.length);
    }

    @Override
    public final ASN1Primitive toASN1Primitive()
    {
        ASN1EncodingVector v = new ASN1EncodingVector();

        v.add(identifier);
        v.add(new fud(entries));

        return new fud(v);
    }
}

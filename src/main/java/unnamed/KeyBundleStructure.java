/*
 * Encodes a key bundle as one DER sequence whose children come in a fixed order: algorithm
 * identifier, certificate chain, signature, extra certificates, nonce, tag and entries. Each byte
 * array becomes a SequenceStreamParser element, and each group of them is wrapped in its own
 * DerSequence. So even a single value such as the signature sits inside a one-element sequence.
 */
package unnamed;

public final class KeyBundleStructure extends Asn1Object2 {
   public byte[][] chain;
   public DigestAlgorithm parameters;
   public byte[] signature;
   public byte[] tag;
   public byte[][] extraCerts;
   public byte[] nonce;
   public KeyBundleEntry[] entries;
   public o2 algorithm;

   @Override
   public Asn1Object toASN1Primitive() {
      Asn1EncodableSource algorithmData = new Asn1EncodableSource();
      // The algorithm field takes precedence; parameters is used only when algorithm is null.
      algorithmData.add(algorithm!=null?algorithm:this.parameters);

      Asn1EncodableSource chainArray = new Asn1EncodableSource();
      // The array fields are read without a null check, so a null chain, extraCerts or entries
      // throws NullPointerException; an empty array yields an empty sequence.
      for (int j = 0; j < chain.length; j++) {
         chainArray.add(new SequenceStreamParser(chain[j]));
      }
      algorithmData.add(new DerSequence(chainArray));


      Asn1EncodableSource sigArray = new Asn1EncodableSource();
      sigArray.add(new SequenceStreamParser(signature));

      algorithmData.add(new DerSequence(sigArray));


      Asn1EncodableSource extraCertsArray = new Asn1EncodableSource();
      for (int j = 0; j < extraCerts.length; j++) {
         extraCertsArray.add(new SequenceStreamParser(extraCerts[j]));
      }

      algorithmData.add(new DerSequence(extraCertsArray));



      Asn1EncodableSource integrityData = new Asn1EncodableSource();
      integrityData.add(new SequenceStreamParser(nonce));

      algorithmData.add(new DerSequence(integrityData));


      Asn1EncodableSource integrityDat2a = new Asn1EncodableSource();
      integrityDat2a.add(new SequenceStreamParser(tag));

      algorithmData.add(new DerSequence(integrityDat2a));

      Asn1EncodableSource algorithmData1 = new Asn1EncodableSource();
      // Each entry becomes a four-part sequence: groups and subgroups as sequences of sequences,
      // values as a flat sequence, then the checksum bytes. For example, an entry with two groups
      // of three items gives a groups sequence holding two three-element sequences.
      for (int j = 0; j < entries.length; j++) {
         Asn1EncodableSource entryArray = new Asn1EncodableSource();
         // unwrapNested turns the entry's stored groups into byte[][][] before encoding.
         byte[][][] groups = KeyBundleCodec.unwrapNested(entries[j].groups);
         Asn1EncodableSource groupsArray = new Asn1EncodableSource();
         for (int j1 = 0; j1 < groups.length; j1++) {
            Asn1EncodableSource groupArray = new Asn1EncodableSource();
            for (int k = 0; k < groups[j1].length; k++) {
               groupArray.add(new SequenceStreamParser(groups[j1][k]));
            }
            groupsArray.add(new DerSequence(groupArray));
         }
         entryArray.add(new DerSequence(groupsArray));
         byte[][][] subgroups = KeyBundleCodec.unwrapNested(entries[j].subgroups);
         Asn1EncodableSource subgroupsArray = new Asn1EncodableSource();
         for (int j1 = 0; j1 < subgroups.length; j1++) {
            Asn1EncodableSource subgroupArray = new Asn1EncodableSource();
            for (int k = 0; k < subgroups[j1].length; k++) {
               subgroupArray.add(new SequenceStreamParser(subgroups[j1][k]));
            }
            subgroupsArray.add(new DerSequence(subgroupArray));
         }
         entryArray.add(new DerSequence(subgroupsArray));
         byte[][] values = KeyBundleCodec.unwrapFlat(entries[j].values);
         Asn1EncodableSource valuesArray = new Asn1EncodableSource();
         for (int j1 = 0; j1 < values.length; j1++) {
            valuesArray.add(new SequenceStreamParser(values[j1]));
         }
         entryArray.add(new DerSequence(valuesArray));
         entryArray.add(new SequenceStreamParser(KeyBundleCodec.unwrapBytes(entries[j].checksum)));
         algorithmData1.add(new DerSequence(entryArray));
      }
      algorithmData.add(new DerSequence(algorithmData1));



      return new DerSequence(algorithmData);
   }

}

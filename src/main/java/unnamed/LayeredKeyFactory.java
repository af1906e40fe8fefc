/*
 * Converts keys of two types, bx2 for private and dx2 for public, between encoded bytes, the
 * field-level specs thq and xhq, and key objects, acting both as a JCA key factory and as a Bouncy
 * Castle key-info converter. Encoded input goes from engineGeneratePrivate or engineGeneratePublic
 * to generatePrivate or generatePublic. Those walk a nested sequence by fixed index, collect byte
 * blocks and turn them into short arrays through zhq before calling the key constructor.
 * engineGetKeySpec runs the other way. The class keeps no state, so calls need no particular
 * order.
 */
package unnamed;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyFactorySpi;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import org.bouncycastle.jcajce.provider.util.AsymmetricKeyInfoConverter;

public final class LayeredKeyFactory extends KeyFactorySpi implements AsymmetricKeyInfoConverter {
   @Override
   public PrivateKey generatePrivate(zup keyInfo) throws IOException {
      h3 encodedKey = keyInfo.k();
      rhq structure = null;
      if (encodedKey != null) {
         // Elements are read by position: 0 is one of two alternatives, 1 and 3 are flat lists of
         // blocks, 2, 4 and 5 each wrap one block in a one-element list, and 6 holds one entry per
         // layer.
         l3 sequence = l3.y(encodedKey);
         structure = new rhq();
         // Only one of a and b is set, depending on the type of element 0; the other keeps its
         // default.
         if (sequence.z(0) instanceof o2) {
            structure.a = o2.v(sequence.z(0));
         } else {
            structure.b = w2.z(sequence.z(0));
         }

         l3 firstList = (l3)sequence.z(1);
         structure.c = new byte[firstList.size()][];

         for(int i = 0; i < firstList.size(); ++i) {
            structure.c[i] = ((y2)firstList.z(i)).a;
         }

         structure.d = ((y2)((l3)sequence.z(2)).z(0)).a;
         l3 secondList = (l3)sequence.z(3);
         structure.e = new byte[secondList.size()][];

         for(int i = 0; i < secondList.size(); ++i) {
            structure.e[i] = ((y2)secondList.z(i)).a;
         }

         structure.f = ((y2)((l3)sequence.z(4)).z(0)).a;
         structure.g = ((y2)((l3)sequence.z(5)).z(0)).a;
         l3 layerList = (l3)sequence.z(6);
         // Parallel arrays indexed by layer: each entry of element 6 holds two groups of rows, one
         // group of blocks and a single block, in that order.
         byte[][][][] firstBlocks = new byte[layerList.size()][][][];
         byte[][][][] secondBlocks = new byte[layerList.size()][][][];
         byte[][][] thirdBlocks = new byte[layerList.size()][][];
         byte[][] fourthBlocks = new byte[layerList.size()][];

         for(int i = 0; i < layerList.size(); ++i) {
            l3 layerEntry = (l3)layerList.z(i);
            l3 firstGroup = (l3)layerEntry.z(0);
            firstBlocks[i] = new byte[firstGroup.size()][][];

            for(int j = 0; j < firstGroup.size(); ++j) {
               l3 row = (l3)firstGroup.z(j);
               firstBlocks[i][j] = new byte[row.size()][];

               for(int k = 0; k < row.size(); ++k) {
                  firstBlocks[i][j][k] = ((y2)row.z(k)).a;
               }
            }

            l3 secondGroup = (l3)layerEntry.z(1);
            secondBlocks[i] = new byte[secondGroup.size()][][];

            for(int j = 0; j < secondGroup.size(); ++j) {
               l3 row = (l3)secondGroup.z(j);
               secondBlocks[i][j] = new byte[row.size()][];

               for(int k = 0; k < row.size(); ++k) {
                  secondBlocks[i][j][k] = ((y2)row.z(k)).a;
               }
            }

            l3 thirdGroup = (l3)layerEntry.z(2);
            thirdBlocks[i] = new byte[thirdGroup.size()][];

            for(int j = 0; j < thirdGroup.size(); ++j) {
               thirdBlocks[i][j] = ((y2)thirdGroup.z(j)).a;
            }

            fourthBlocks[i] = ((y2)layerEntry.z(3)).a;
         }

         // g holds layer boundaries, so n+1 boundaries give n layers; layer i takes its bounds
         // from g[i] and g[i+1] and its blocks from entry i of the layer list.
         int layerCount = structure.g.length - 1;
         structure.h = new uxj[layerCount];

         for(int i = 0; i < layerCount; ++i) {
            int lower = structure.g[i];
            int upper = structure.g[i + 1];
            short[][][] firstShorts = zhq.f(firstBlocks[i]);
            short[][][] secondShorts = zhq.f(secondBlocks[i]);
            short[][] thirdShorts = zhq.d(thirdBlocks[i]);
            short[] fourthShorts = zhq.b(fourthBlocks[i]);
            uxj layer = new uxj();
            // Masking with 255 reads each boundary byte as unsigned, so a stored byte of -56
            // becomes 200; with bounds 10 and 20 the layer width c is 10.
            layer.a = lower & 255;
            layer.b = upper & 255;
            layer.c = layer.b - layer.a;
            layer.d = firstShorts;
            layer.e = secondShorts;
            layer.f = thirdShorts;
            layer.g = fourthShorts;
            structure.h[i] = layer;
         }
      }

      // zhq.d turns a list of byte blocks into a short matrix and zhq.b turns one block into a
      // short vector, giving the array shapes the bx2 constructor takes.
      short[][] firstMatrix = zhq.d(structure.c);
      short[] firstVector = zhq.b(structure.d);
      short[][] secondMatrix = zhq.d(structure.e);
      short[] secondVector = zhq.b(structure.f);
      // structure.g still holds the raw signed bytes, so the boundaries are masked again for the
      // key.
      int[] boundaries = new int[structure.g.length];

      for(int i = 0; i < structure.g.length; ++i) {
         boundaries[i] = structure.g[i] & 255;
      }

      uxj[] layers = structure.h;
      return new bx2(firstMatrix, firstVector, secondMatrix, secondVector, boundaries, layers);
   }

   @Override
   public PublicKey generatePublic(ylv keyInfo) throws IOException {
      h3 encodedKey = keyInfo.k();
      vhq structure = null;
      if (encodedKey != null) {
         l3 sequence = l3.y(encodedKey);
         structure = new vhq();
         // Element 0 is read as in the private case; element 1 is read with o2.v and its D() value
         // becomes the dx2 size, elements 2 and 3 are block lists read through y2.w, and element 4
         // wraps one block.
         if (sequence.z(0) instanceof o2) {
            structure.a = o2.v(sequence.z(0));
         } else {
            structure.b = w2.z(sequence.z(0));
         }

         structure.c = o2.v(sequence.z(1));
         l3 firstList = l3.y(sequence.z(2));
         structure.d = new byte[firstList.size()][];

         for(int i = 0; i < firstList.size(); ++i) {
            structure.d[i] = y2.w(firstList.z(i)).a;
         }

         l3 secondList = (l3)sequence.z(3);
         structure.e = new byte[secondList.size()][];

         for(int i = 0; i < secondList.size(); ++i) {
            structure.e[i] = y2.w(secondList.z(i)).a;
         }

         structure.f = y2.w(((l3)sequence.z(4)).z(0)).a;
      }

      int size = structure.c.D();
      short[][] firstMatrix = zhq.d(structure.d);
      short[][] secondMatrix = zhq.d(structure.e);
      short[] vector = zhq.b(structure.f);
      return new dx2(size, firstMatrix, secondMatrix, vector);
   }

   @Override
   public final PrivateKey engineGeneratePrivate(KeySpec spec) throws InvalidKeySpecException {
      Object result;
      // A thq spec already holds decoded fields and goes straight to bx2; a PKCS#8 spec is decoded
      // through generatePrivate; any other spec is rejected with its class in the message.
      if (spec instanceof thq) {
         thq privateSpec = (thq)spec;
         result = new bx2(privateSpec.a, privateSpec.b, privateSpec.c, privateSpec.d, privateSpec.e, privateSpec.f);
      } else if (spec instanceof PKCS8EncodedKeySpec) {
         byte[] encoded = ((PKCS8EncodedKeySpec)spec).getEncoded();

         try {
            PrivateKey key = this.generatePrivate(zup.j(h3.s(encoded)));
            return key;
         } catch (Exception e) {
            KeySpecErrors.report(e);
            result = null;
         }
      } else {
         throw new InvalidKeySpecException(SpecMessages.withClassOf(spec, new StringBuilder("Unsupported key specification: "), "."));
      }

      return (PrivateKey)result;
   }

   @Override
   public final PublicKey engineGeneratePublic(KeySpec spec) throws InvalidKeySpecException {
      Object result;
      // Mirrors engineGeneratePrivate: xhq fields go straight to dx2 with d as the size, X.509
      // bytes go through generatePublic, and any other spec goes to KeySpecThrower.
      if (spec instanceof xhq) {
         xhq publicSpec = (xhq)spec;
         result = new dx2(publicSpec.d, publicSpec.a, publicSpec.b, publicSpec.c);
      } else {
         if (!(spec instanceof X509EncodedKeySpec)) {
            KeySpecThrower.throwInvalidKeySpec(spec, "Unknown key specification: ");
            return null;
         }

         byte[] encoded = ((X509EncodedKeySpec)spec).getEncoded();

         try {
            PublicKey key = this.generatePublic(ylv.j(encoded));
            return key;
         } catch (Exception e) {
            KeySpecErrors.report(e);
            result = null;
         }
      }

      return (PublicKey)result;
   }

   @Override
   public final KeySpec engineGetKeySpec(Key key, Class specClass) throws InvalidKeySpecException {
      Object result;
      if (key instanceof bx2) {
         // For a private key, a PKCS#8 spec carries the key's own encoding, while a thq spec is
         // given the key's arrays themselves, so changes to the spec's arrays also reach the key.
         if (PKCS8EncodedKeySpec.class.isAssignableFrom(specClass)) {
            result = new PKCS8EncodedKeySpec(((bx2)key).getEncoded());
         } else {
            if (!thq.class.isAssignableFrom(specClass)) {
               throw new InvalidKeySpecException(ClassMessages.of("Unknown key specification: ", specClass, "."));
            }

            bx2 privateKey = (bx2)key;
            short[][] firstMatrix = privateKey.a;
            short[] firstVector = privateKey.b;
            short[][] secondMatrix = privateKey.c;
            short[] secondVector = privateKey.d;
            // The key's f becomes the spec's e, which is the fifth bx2 constructor argument in
            // both engineGeneratePrivate and generatePrivate, where the boundaries go.
            int[] boundaries = privateKey.f;
            uxj[] layers = privateKey.e;
            thq privateSpec = new thq();
            privateSpec.a = firstMatrix;
            privateSpec.b = firstVector;
            privateSpec.c = secondMatrix;
            privateSpec.d = secondVector;
            privateSpec.e = boundaries;
            privateSpec.f = layers;
            result = privateSpec;
         }
      } else {
         // A key of neither type is rejected with its class in the message before the requested
         // spec class is checked.
         if (!(key instanceof dx2)) {
            StringBuilder message = new StringBuilder("Unsupported key type: ");
            message.append(key.getClass());
            message.append(".");
            throw new InvalidKeySpecException(message.toString());
         }

         if (X509EncodedKeySpec.class.isAssignableFrom(specClass)) {
            result = new X509EncodedKeySpec(((dx2)key).getEncoded());
         } else {
            if (!xhq.class.isAssignableFrom(specClass)) {
               throw new InvalidKeySpecException(ClassMessages.of("Unknown key specification: ", specClass, "."));
            }

            dx2 publicKey = (dx2)key;
            int size = publicKey.d;
            short[][] firstMatrix = publicKey.a;
            short[][] secondMatrix = publicKey.b;
            // Each row of b and the vector c pass through k61.f before going into the spec, while
            // a is handed over as is.
            short[][] secondCopy = new short[secondMatrix.length][];

            for(int i = 0; i != secondMatrix.length; ++i) {
               secondCopy[i] = k61.f(secondMatrix[i]);
            }

            short[] vectorCopy = k61.f(publicKey.c);
            xhq publicSpec = new xhq();
            publicSpec.d = size;
            publicSpec.a = firstMatrix;
            publicSpec.b = secondCopy;
            publicSpec.c = vectorCopy;
            result = publicSpec;
         }
      }

      return (KeySpec)result;
   }

   @Override
   public final Key engineTranslateKey(Key key) throws InvalidKeyException {
      // Only bx2 and dx2 keys pass, and they are returned unchanged; any other key goes to
      // KeyErrors.report and yields null if that returns.
      if (!(key instanceof bx2)) {
         if (key instanceof dx2) {
            return key;
         } else {
            KeyErrors.report("Unsupported key type");
            return null;
         }
      }
      return key;
   }
}

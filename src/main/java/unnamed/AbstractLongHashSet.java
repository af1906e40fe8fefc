/*
 * Implements the read side of an open-addressing set of long values that keeps one control byte
 * per slot, packed eight to a word in control, beside the values in slots. contains hashes a value
 * to a start slot and a 7-bit tag, compares eight control bytes at a time against the tag and
 * checks each candidate slot. It moves on with growing strides until a control byte ends the
 * probe. equals, hashCode and toString share one scan over the control words that visits only
 * bytes below 128, which mark occupied slots.
 */
package unnamed;

public abstract class AbstractLongHashSet {
   /**
    * One control byte per slot, eight per long with the lowest byte first; the word after the last
    * scanned group is never scanned but is read by contains when eight bytes starting near the end
    * span two words.
    */
   public long[] control;
   public long[] slots;
   /**
    * Applied with & to every probed index so each stays within the slot table.
    */
   public int bucketMask;
   public int size;

   public final boolean contains(long v) {
      // The multiply by an odd constant mixes the bits; the xor only changes the upper half, so
      // the tag comes from the low 7 bits and the start slot from the bits above them.
      int hash0 = Long.hashCode(v) * -862048943;
      int hash = hash0 ^ hash0 << 16;
      int tag = hash & 0x7f;
      int mask = this.bucketMask;
      int hash1 = hash >>> 7 & mask;
      int probeOffset = 0;

      long matchSlots;
      while(true) {
         long group = this.control[hash1 >> 3];
         // shift is the bit offset of hash1's byte inside its word; e.g. hash1 = 13 reads word 1
         // from byte 5 (shift 40) and takes the remaining five bytes from word 2.
         int shift = (hash1 & 7) << 3;
         // the 8 control bytes starting at hash1 may span two words
         matchSlots = group >>> shift | (this.control[(hash1 >> 3) + 1] << (64 - shift) & -((long)shift) >> 63);
         // Xor with the tag copied into every byte turns each byte equal to the tag into zero.
         long matches = matchSlots ^ (72340172838076673L * tag);
         // Zero-byte test: sets bit 7 of each byte that became zero; a stray flag is harmless
         // because every flagged slot is checked against slots.
         long bitsB = matches - 72340172838076673L & (matches ^ -1L) & -9187201950435737472L;

         int indexT;
         while(bitsB != 0L) {
            // The byte position of the lowest flag, added to hash1 and masked, is the slot; e.g.
            // flag bit 23 is byte 2, so slot hash1 + 2.
            indexT = (Long.numberOfTrailingZeros(bitsB) >> 3) + hash1 & mask;
            if (this.slots[indexT] == v) {
               return indexT >= 0;
            }

            // Clears the lowest flag so the next candidate is tried.
            bitsB = bitsB - 1L & bitsB;
         }

         indexT = -1;
         // The probe stops with false when any of the eight bytes has bit 7 set and bit 1 clear;
         // other bytes let it go on.
         if ((matchSlots & ~matchSlots << 6 & -9187201950435737472L) != 0L) {
            return indexT >= 0;
         }

         // Strides grow by 8 each round, so the start moves 8, 24, 48 slots past the first group,
         // wrapping through the mask.
         probeOffset += 8;
         hash1 = hash1 + probeOffset & mask;
      }
   }

   @Override
   public final boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (!(other instanceof AbstractLongHashSet)) {
         return false;
      } else {
         AbstractLongHashSet s = (AbstractLongHashSet)other;
         // Equal sizes plus every element of this set being found in the other means both hold the
         // same elements.
         if (s.size != this.size) {
            return false;
         } else {
            long[] slots = this.slots;
            long[] control = this.control;
            int lastGroup = control.length - 2;
            if (lastGroup >= 0) {
               int i = 0;

               while(true) {
                  long group = control[i];
                  // Skips a word in which every byte has bit 7 set and bit 0 clear, since none of
                  // its bytes can be below 128.
                  if ((~group << 7 & group & -9187201950435737472L) != -9187201950435737472L) {
                     // ~(i - lastGroup) >>> 31 is 1 only when i equals lastGroup, so the last word
                     // yields seven bytes and every earlier word all eight.
                     int fullCount = 8 - (~(i - lastGroup) >>> 31);

                     for(int shift = 0; shift < fullCount; ++shift) {
                        // A byte below 128 marks an occupied slot at index i * 8 + shift; e.g.
                        // word 2, byte 3 is slot 19.
                        if ((255L & group) < 128L
                           && !s.contains(slots[(i << 3) + shift])) {
                           return false;
                        }

                        group >>= 8;
                     }

                     // Only the last word has seven bytes, so this ends the scan after it.
                     if (fullCount != 8) {
                        break;
                     }
                  }

                  if (i == lastGroup) {
                     break;
                  }

                  ++i;
               }
            }

            return true;
         }
      }
   }

   @Override
   public final int hashCode() {
      long[] elementData = this.slots;
      long[] control = this.control;
      int lastGroup = control.length - 2;
      // A plain sum of element hashes does not depend on slot order, which keeps it consistent
      // with equals.
      int hashCode = 0;
      if (lastGroup >= 0) {
         int i = 0;

         while(true) {
            long group = control[i];
            if ((~group << 7 & group & -9187201950435737472L) != -9187201950435737472L) {
               int fullCount = 8 - (~(i - lastGroup) >>> 31);

               for(int shift = 0; shift < fullCount; ++shift) {
                  if ((255L & group) < 128L) {
                     hashCode += Long.hashCode(elementData[(i << 3) + shift]);
                  }

                  group >>= 8;
               }

               if (fullCount != 8) {
                  break;
               }
            }

            if (i == lastGroup) {
               break;
            }

            ++i;
         }
      }

      return hashCode;
   }

   @Override
   public final String toString() {
      StringBuilder sb = new StringBuilder();
      sb.append("[");
      long[] elementData = this.slots;
      long[] control = this.control;
      int lastGroup = control.length - 2;
      if (lastGroup >= 0) {
         int i = 0;
         int count = 0;

         while(true) {
            long group = control[i];
            if ((~group << 7 & group & -9187201950435737472L) != -9187201950435737472L) {
               int fullCount = 8 - (~(i - lastGroup) >>> 31);

               for(int shift = 0; shift < fullCount; ++shift) {
                  if ((255L & group) < 128L) {
                     long e = elementData[(i << 3) + shift];
                     if (count == -1) {
                        sb.append("...");
                        return sb.toString();
                     }

                     // The separator goes before every element but the first; an empty set prints
                     // [].
                     if (count != 0) {
                        sb.append(", ");
                     }

                     sb.append(e);
                     ++count;
                  }

                  group >>= 8;
               }

               if (fullCount != 8) {
                  break;
               }
            }

            if (i == lastGroup) {
               break;
            }

            ++i;
         }
      }

      sb.append("]");
      return sb.toString();
   }
}

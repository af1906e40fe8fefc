/*
 * RC5 block cipher with 32-bit words and 8-byte blocks. init expands the key into keyTable and
 * fixes the direction, and b then transforms one block per call, so init must run before b or
 * keyTable is null. The round count defaults to 12 and changes only when init receives hfq
 * parameters, so a later KeyParameter init keeps whatever count was last set. reset does nothing.
 */
package unnamed;

import org.spongycastle.crypto.params.KeyParameter;

public final class Rc5Cipher implements jp3 {
    public int rounds = 12;
    public int[] keyTable = null;
    public boolean forEncryption = false;
    // RC5 magic constants P32 and Q32
    private static final int P32 = -1209970333;
    private static final int Q32 = -1640531527;

    // reads a little-endian 32-bit word
    public static int readWord(int i, byte[] bArr) {
        return (bArr[i] & 255) | ((bArr[i + 1] & 255) << 8) | ((bArr[i + 2] & 255) << 16) | ((bArr[i + 3] & 255) << 24);
    }

    public static int rotateLeft(int i, int i2) {
        // Only the low five bits of i2 count; when they are zero, i >>> 32 in Java equals i, so
        // the value comes back unchanged.
        return (i >>> (32 - (i2 & 31))) | (i << (i2 & 31));
    }

    public final void setKey(byte[] bArr) {
        // Key bytes are packed little-endian into ceil(length / 4) words; a 5-byte key, for
        // example, gives two words, the second holding only the last byte. An empty key gives zero
        // words, and the modulo in the mixing loop then throws ArithmeticException.
        int wordCount = (bArr.length + 3) / 4;
        int[] iArr = new int[wordCount];
        for (int i3 = 0; i3 != bArr.length; i3++) {
            int i4 = i3 / 4;
            iArr[i4] = iArr[i4] + ((bArr[i3] & 255) << ((i3 % 4) * 8));
        }
        // The table holds two words per round plus two (26 for 12 rounds), filled with P32 plus
        // successive multiples of Q32.
        this.keyTable = new int[(this.rounds + 1) * 2];
        this.keyTable[0] = P32;
        int i5 = 1;
        int[] iArr2;
        while (true) {
            iArr2 = this.keyTable;
            if (i5 >= iArr2.length) {
                break;
            }
            iArr2[i5] = iArr2[i5 - 1] + Q32;
            i5++;
        }
        // Mixing runs for three times the larger of the key-word count and the table size, which
        // is 78 passes for a 16-byte key with 12 rounds.
        int i6 = wordCount > iArr2.length ? wordCount * 3 : iArr2.length * 3;
        int tableIndex = 0;
        int wordA = 0;
        int wordB = 0;
        int keyIndex = 0;
        for (int i10 = 0; i10 < i6; i10++) {
            int[] iArr3 = this.keyTable;
            wordA = rotateLeft(iArr3[tableIndex] + wordA + wordB, 3);
            iArr3[tableIndex] = wordA;
            wordB = rotateLeft(iArr[keyIndex] + wordA + wordB, wordB + wordA);
            iArr[keyIndex] = wordB;
            tableIndex = (tableIndex + 1) % this.keyTable.length;
            keyIndex = (keyIndex + 1) % wordCount;
        }
    }

    // writes a little-endian 32-bit word
    public static void writeWord(int i, int i2, byte[] bArr) {
        bArr[i2] = (byte) i;
        bArr[i2 + 1] = (byte) (i >> 8);
        bArr[i2 + 2] = (byte) (i >> 16);
        bArr[i2 + 3] = (byte) (i >> 24);
    }

    @Override
    public final int a() {
        return 8;
    }

    @Override
    public final int b(int i, int i2, byte[] bArr, byte[] bArr2) {
        // Decryption undoes the rounds from last to first using an inline rotate right, then
        // subtracts the first two table words.
        if (!this.forEncryption) {
            int wordA = readWord(i, bArr);
            int wordB = readWord(i + 4, bArr);
            for (int i4 = this.rounds; i4 >= 1; i4--) {
                int[] iArr = this.keyTable;
                int i5 = i4 * 2;
                int diffB = wordB - iArr[i5 + 1];
                int shiftA = wordA & 31;
                wordB = ((diffB << (32 - shiftA)) | (diffB >>> shiftA)) ^ wordA;
                int diffA = wordA - iArr[i5];
                int shiftB = wordB & 31;
                wordA = ((diffA << (32 - shiftB)) | (diffA >>> shiftB)) ^ wordB;
            }
            writeWord(wordA - this.keyTable[0], i2, bArr2);
            writeWord(wordB - this.keyTable[1], i2 + 4, bArr2);
            return 8;
        }
        // Encryption first adds the first two table words. Each round then XORs the two words,
        // rotates by the other word and adds the round's pair of table words.
        int wordA = readWord(i, bArr) + this.keyTable[0];
        int wordB = readWord(i + 4, bArr) + this.keyTable[1];
        for (int i6 = 1; i6 <= this.rounds; i6++) {
            int iRotateLeft = rotateLeft(wordA ^ wordB, wordB);
            int index = i6 * 2;
            wordA = iRotateLeft + this.keyTable[index];
            wordB = rotateLeft(wordB ^ wordA, wordA) + this.keyTable[index + 1];
        }
        writeWord(wordA, i2, bArr2);
        writeWord(wordB, i2 + 4, bArr2);
        return 8;
    }

    @Override
    public final String getAlgorithmName() {
        return "RC5-32";
    }

    @Override
    public final void init(boolean z, m6c params) {
        if (params instanceof hfq) {
            hfq rc5Params = (hfq) params;
            this.rounds = rc5Params.b;
            setKey(rc5Params.a);
        } else {
            if (!(params instanceof KeyParameter)) {
                // Any other parameter type goes to ArgumentChecks.fail, and forEncryption is left
                // as it was.
                ArgumentChecks.fail(Texts.concat("invalid parameter passed to RC532 init - ", params));
                return;
            }
            setKey(((KeyParameter) params).getKey());
        }
        this.forEncryption = z;
    }

    @Override
    public final void reset() {
    }
}

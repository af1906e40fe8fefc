package unnamed;

public final class Rc4Generator extends SeededGenerator {

    /**
     * Reseed the generator with a new key and IV.
     * @param key the key material for the generator.
     * @param iv the IV for the generator.
     */
    @Override
    public final void reseed(byte[] key, byte[] iv) {
        byte t;
        j= (byte)0;
        sbox= new byte[256];
        for (int i=0; i < 256; ++i) {
            sbox[i]= (byte)i;
        }

        for (int i=0; i<256*3; ++i) {
            t= sbox[i & 0xff];
            j= sbox[(j + t + key[i % key.length]) & 0xff];
            sbox[i & 0xff]= sbox[j & 0xff];
            sbox[j & 0xff]= t;
        }

        for (int i=0; i<256*3; ++i) {
            t= sbox[i & 0xff];
            j= sbox[(j + t + iv[i % iv.length]) & 0xff];
            sbox[i & 0xff]= sbox[j & 0xff];
            sbox[j & 0xff]= t;
        }

        for (int i=0; i<256*3; ++i) {
            t= sbox[i & 0xff];
            j= sbox[(j + t + key[i % key.length]) & 0xff];
            sbox[i & 0xff]= sbox[j & 0xff];
            sbox[j & 0xff]= t;
        }

        this.counter= 0;
    }

    /**
     * Return the name of the algorithm implemented by the generator.
     *
     * @return name of the algorithm.
     */
    @Override
    public final String getAlgorithmName() {
        return "";
    }
}

/*
 * Holds a hash-tree public key made of a root and a public seed, each exactly one tree-digest
 * output long. The constructor takes both from a HashTreeKeyBuilder, checks their lengths and uses
 * zero-filled arrays for missing ones. toBytes concatenates the two.
 */
package unnamed;

public final class HashTreeKey extends BaseParameter {
    public final HashTreeParams params;
    public final byte[] root;
    public final byte[] publicSeed;

    public HashTreeKey(HashTreeKeyBuilder builder) {
        super(false);
        this.params = builder.params;
        int n = this.params.treeDigest.getDigestSize();
        var root = builder.root;
        // Supplied arrays are stored as is, not copied, so later changes to the builder's array
        // show through.
        if (root != null) {
            if (root.length != n) {
                Logger2.fail("length of root must be equal to length of digest");
                throw null;
            }
            this.root = root;
        } else {
            this.root = new byte[n];
        }
        var publicSeed = builder.publicSeed;
        if (publicSeed != null) {
            if (publicSeed.length != n) {
                Logger2.fail("length of publicSeed must be equal to length of digest");
                throw null;
            }
            this.publicSeed = publicSeed;
        } else {
            this.publicSeed = new byte[n];
        }
    }

    // Root followed by the public seed.
    public final byte[] toBytes() {
        var n = this.params.treeDigest.getDigestSize();
        // For a 32-byte digest the output is 64 bytes, with the public seed starting at offset 32.
        var out = new byte[n + n];
        ByteArrayUtil.copyAt(out, 0, this.root);
        ByteArrayUtil.copyAt(out, n, this.publicSeed);
        return out;
    }

    public static final class HashTreeKeyBuilder {
        public final HashTreeParams params;
        public byte[] root;
        public byte[] publicSeed;

        public HashTreeKeyBuilder(HashTreeParams params) {
            this.params = params;
            this.root = null;
            this.publicSeed = null;
        }
    }
}

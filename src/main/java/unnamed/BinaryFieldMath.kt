/*
 * Arithmetic on binary-field elements stored as seven longs, where reduce leaves six full words
 * plus the low 25 bits of the seventh. multiply repacks both operands into 59-bit limbs and builds
 * the carry-less product with a table of small multiples. It then repacks the 14-word result into
 * 64-bit words, and reduce folds the high part back down. multiplyReduce and squareRepeated chain
 * these steps through fresh scratch buffers.
 */
package unnamed

/**
 * Top-level lateinit: reading it before assignment throws UninitializedPropertyAccessException.
 */
lateinit var platformSuffixed: PlatformSuffixed

/** 二元域元素（7 个 long 表示）的乘法、平方与约简。 */
internal object BinaryFieldMath {
    /**
     * Splits the seven 64-bit words into 59-bit limbs. For example, z[1] takes x0 bits 59..63 and
     * x1 bits 0..53. z[6] keeps every leftover bit of x5 and x6 unmasked.
     */
    fun normalize(x: LongArray, z: LongArray) {
        val x0 = x[0]
        val x1 = x[1]
        val x2 = x[2]
        val x3 = x[3]
        val x4 = x[4]
        val x5 = x[5]
        val x6 = x[6]
        z[0] = x0 and 0x7FFFFFFFFFFFFFFL
        z[1] = ((x0 ushr 59) xor (x1 shl 5)) and 0x7FFFFFFFFFFFFFFL
        z[2] = ((x1 ushr 54) xor (x2 shl 10)) and 0x7FFFFFFFFFFFFFFL
        z[3] = ((x2 ushr 49) xor (x3 shl 15)) and 0x7FFFFFFFFFFFFFFL
        z[4] = ((x3 ushr 44) xor (x4 shl 20)) and 0x7FFFFFFFFFFFFFFL
        z[5] = ((x4 ushr 39) xor (x5 shl 25)) and 0x7FFFFFFFFFFFFFFL
        z[6] = (x5 ushr 34) xor (x6 shl 30)
    }

    fun multiply(x: LongArray, y: LongArray, zz: LongArray) {
        val a = LongArray(7)
        val b = LongArray(7)
        this.normalize(x, a)
        this.normalize(y, b)
        var i = 0
        while (i < 7) {
            val bi = b[i]
            // u[k] is the carry-less product of bi and k for k in 0..7. Since bi is under 59 bits,
            // u[k] fits in 61 bits and u[k] shl 3 fits in 64, which is why both operands are
            // normalized first.
            val u = LongArray(8)
            u[1] = bi
            val u2 = bi shl 1
            u[2] = u2
            val u3 = u2 xor bi
            u[3] = u3
            val u4 = bi shl 2
            u[4] = u4
            u[5] = u4 xor bi
            val u6 = u3 shl 1
            u[6] = u6
            u[7] = u6 xor bi
            var j = 0
            while (j < 7) {
                val aj = a[j]
                val low = aj.toInt()
                // Takes the low 6 bits of aj. The loop below takes 6-bit windows at k = 54, 48,
                // ..., 6, so ten windows cover all 59 bits.
                var lo = u[low and 7] xor (u[(low ushr 3) and 7] shl 3)
                var k = 54
                var hi = 0L
                do {
                    val bits = (aj ushr k).toInt()
                    val t = u[bits and 7] xor (u[(bits ushr 3) and 7] shl 3)
                    lo = lo xor (t shl k)
                    // The JVM takes a negative shift count mod 64, so this is ushr (64 - k) and
                    // catches the bits that lo shl k dropped.
                    hi = hi xor (t ushr -k)
                    k -= 6
                } while (k > 0)
                // lo and hi form a 128-bit product, split at bit 59 to keep zz in limb form.
                // Results are XORed in, so zz must start zeroed.
                val idx = i + j
                zz[idx] = zz[idx] xor (lo and 0x7FFFFFFFFFFFFFFL)
                zz[idx + 1] = zz[idx + 1] xor ((lo ushr 59) xor (hi shl 5))
                ++j
            }
            ++i
        }
        // Repacks 59-bit limbs into 64-bit words, with limb n at bit 59n. For example, z13 at bit
        // 767 becomes bit 63 of word 11 and, via ushr 1, bit 0 of word 12.
        val z0 = zz[0]
        val z1 = zz[1]
        val z2 = zz[2]
        val z3 = zz[3]
        val z4 = zz[4]
        val z5 = zz[5]
        val z6 = zz[6]
        val z7 = zz[7]
        val z8 = zz[8]
        val z9 = zz[9]
        val z10 = zz[10]
        val z11 = zz[11]
        val z12 = zz[12]
        val z13 = zz[13]
        zz[0] = z0 xor (z1 shl 59)
        zz[1] = (z1 ushr 5) xor (z2 shl 54)
        zz[2] = (z2 ushr 10) xor (z3 shl 49)
        zz[3] = (z3 ushr 15) xor (z4 shl 44)
        zz[4] = (z4 ushr 20) xor (z5 shl 39)
        zz[5] = (z5 ushr 25) xor (z6 shl 34)
        zz[6] = (z6 ushr 30) xor (z7 shl 29)
        zz[7] = (z7 ushr 35) xor (z8 shl 24)
        zz[8] = (z8 ushr 40) xor (z9 shl 19)
        zz[9] = (z9 ushr 45) xor (z10 shl 14)
        zz[10] = (z10 ushr 50) xor (z11 shl 9)
        zz[11] = (z11 ushr 55) xor (z12 shl 4) xor (z13 shl 63)
        zz[12] = (z12 ushr 60) xor (z13 ushr 1)
        zz[13] = 0L
    }

    /**
     * Writes the unreduced square into 13 words. Words 0..5 go through expandLong with first
     * argument 0, 2, ..., 10, and only the low 32 bits of x[6] reach expandInt, which covers a
     * reduced 25-bit top word.
     */
    fun square(x: LongArray, zz: LongArray) {
        var i = 0
        while (i < 6) {
            BitInterleave.expandLong(i shl 1, x[i], zz)
            ++i
        }
        zz[12] = BitInterleave.expandInt(x[6].toInt())
    }

    @JvmStatic
    fun multiplyReduce(a: LongArray, b: LongArray, out: LongArray) {
        // A fresh zeroed 14-word buffer meets multiply's XOR-accumulate precondition.
        val product = LongArray(14)
        multiply(a, b, product)
        reduce(product, out)
    }

    @JvmStatic
    fun reduce(input: LongArray, reduced: LongArray) {
        val x0 = input[0]
        val x1 = input[1]
        val x2 = input[2]
        val x3 = input[3]
        val x4 = input[4]
        val x5 = input[5]
        val x6 = input[6]
        val x7 = input[7]
        val x12 = input[12]
        // Words 12 and 11 are folded into words 7 and 6 first, because t7 and t6 are folded again
        // below.
        val t7 = x7 xor (x12 ushr 2)
        val x11 = input[11]
        val t6 = x6 xor ((x12 ushr 25) xor (x12 shl 62)) xor (x11 ushr 2)
        val x10 = input[10]
        val x9 = input[9]
        val x8 = input[8]
        // carry holds the t6 bits from bit 25 up, which is overall bit 409 onward. It is XORed in
        // at bit 0 and, through carry shl 23 in word 1, at bit 87.
        val carry = t6 ushr 25
        reduced[0] = x0 xor (t7 shl 39) xor carry
        reduced[1] = (carry shl 23) xor (x1 xor (x8 shl 39) xor ((t7 ushr 25) xor (t7 shl 62)))
        reduced[2] = x2 xor (x9 shl 39) xor ((x8 ushr 25) xor (x8 shl 62)) xor (t7 ushr 2)
        reduced[3] = x3 xor (x10 shl 39) xor ((x9 ushr 25) xor (x9 shl 62)) xor (x8 ushr 2)
        reduced[4] = x4 xor (x11 shl 39) xor ((x10 ushr 25) xor (x10 shl 62)) xor (x9 ushr 2)
        reduced[5] = x5 xor (x12 shl 39) xor ((x11 ushr 25) xor (x11 shl 62)) xor (x10 ushr 2)
        // Keeps the low 25 bits, so the result spans bits 0..408.
        reduced[6] = t6 and 0x1FFFFFFL
    }

    /**
     * Squares n times with a reduction after each step, so n = 3 gives x^8, and n of 0 or less
     * still squares once. x and z may be the same array, because square reads its input fully
     * before reduce writes z.
     */
    fun squareRepeated(n: Int, x: LongArray, z: LongArray) {
        val squared = LongArray(13)
        square(x, squared)
        reduce(squared, z)
        var remaining = n - 1
        while (remaining > 0) {
            square(z, squared)
            reduce(squared, z)
            --remaining
        }
    }
}

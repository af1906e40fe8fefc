/*
 * Wraps one integer code with value equality and offers shared predefined instances built with the
 * no-argument constructor.
 */
package unnamed

class StatusCode {
    /**
     * Equality and hash both read this field, so its value must stay fixed while an instance sits
     * in a hash-based collection.
     */
    @JvmField
    var code: Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing runtime classes means an instance of a subclass never equals a StatusCode.
        if (other?.javaClass != javaClass) return false
        other as StatusCode
        return code == other.code
    }

    override fun hashCode(): Int {
        // Equal codes give equal hashes, for example code 3 hashes to 93.
        return code * 31
    }

    /**
     * Any new StatusCode with the same code equals these constants, so compare them with equals,
     * not identity.
     */
    companion object {
        @JvmField
        val CODE_NEG1 = StatusCode().apply { code = -1 }
        @JvmField
        val CODE_0 = StatusCode().apply { code = 0 }
        @JvmField
        val CODE_3 = StatusCode().apply { code = 3 }
        @JvmField
        val CODE_14 = StatusCode().apply { code = 14 }
        @JvmField
        val CODE_17 = StatusCode().apply { code = 17 }
        @JvmField
        val CODE_23 = StatusCode().apply { code = 23 }
        @JvmField
        val CODE_24 = StatusCode().apply { code = 24 }
        @JvmField
        val CODE_103 = StatusCode().apply { code = 103 }
        @JvmField
        val CODE_104 = StatusCode().apply { code = 104 }
        @JvmField
        val CODE_108 = StatusCode().apply { code = 108 }
        @JvmField
        val CODE_110 = StatusCode().apply { code = 110 }
        @JvmField
        val CODE_114 = StatusCode().apply { code = 114 }
        @JvmField
        val CODE_203 = StatusCode().apply { code = 203 }
        @JvmField
        val CODE_11601 = StatusCode().apply { code = 11601 }
        @JvmField
        val CODE_11602 = StatusCode().apply { code = 11602 }
    }
}

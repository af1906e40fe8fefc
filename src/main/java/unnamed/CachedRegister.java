/*
 * Interns register declarations. of() probes a shared ConcurrentHashMap with a per-thread mutable
 * RegisterKey, so a hit allocates nothing; on a miss it builds a CachedRegister and stores it with
 * putIfAbsent. For this to work the key and the cached instances must hash and compare alike
 * across the two classes: both hash as type.hashCode() * 31 + reg, and each class's equals accepts
 * the other. describe and compareTo give text and an ordering by register number, then type
 * descriptor.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

// 寄存器声明: 某个寄存器槽位 + 其值类型。
public final class CachedRegister implements TypedItem, HumanReadable, Comparable {

    // 已创建实例的缓存, 以实例自身或 RegisterKey 查找。
    public static final ConcurrentHashMap<Object, CachedRegister> cache = new ConcurrentHashMap<>(10000, 0.75f);

    // 每线程复用的查找键, 查缓存时不必新建实例。
    public static final ThreadLocal<RegisterKey> keyHolder = new ThreadLocal<RegisterKey>() {
        @Override
        public final RegisterKey initialValue() {
            return new RegisterKey();
        }
    };

    public static CachedRegister of(int reg, TypedItem type) {
        // The same key object is overwritten on each call by this thread and is never put in the
        // map, since the map stores the new instance as both key and value.
        RegisterKey keyInstance = keyHolder.get();
        keyInstance.reg = reg;
        keyInstance.type = type;
        // ConcurrentHashMap calls the probe's equals on stored keys, and RegisterKey.equals
        // accepts a CachedRegister, so the probe finds the matching entry.
        CachedRegister reg2 = cache.get(keyInstance);
        if (reg2 == null) {
            reg2 = new CachedRegister(keyInstance.reg, keyInstance.type);
            CachedRegister racedIn;
            // If another thread stored an equal register first, its instance is returned instead,
            // so callers share one object per reg and type pair.
            if ((racedIn = cache.putIfAbsent(reg2, reg2)) != null) reg2 = racedIn;
        }
        return reg2;
    }

    public static final class RegisterKey {

        public int reg;

        public TypedItem type;

        @Override
        public boolean equals(Object other) {
            if (!(other instanceof CachedRegister)) {
                return false;
            }
            CachedRegister that = (CachedRegister) other;
            return that.reg == reg && that.type.equals(type);
        }

        @Override
        public int hashCode() {
            return type.hashCode() * 31 + reg;
        }
    }

    // 声明的寄存器号（>= 0）。
    public final int reg;

    // 寄存器的值类型。
    public final TypedItem type;

    public CachedRegister(int reg, TypedItem type) {
        if (reg < 0) {
            // Negative register numbers are rejected; throw null ends construction with a
            // NullPointerException if fail returns.
            Logger.fail("reg < 0");
            throw null;
        }
        if (type == null) {
            ErrorReporter.reportNull("type == null");
            throw null;
        }

        this.reg = reg;
        this.type = type;
    }

    public String prefix() {
        return IndexedStrings.concatWithIndex(reg, "v");
    }

    @Override
    public String toHumanString() {
        return describe(true);
    }

    @Override
    public ValueType getType() {
        return type.getType();
    }

    @Override
    public int category() {
        return type.category();
    }

    public int getTypeWidth() {
        return type.getType().width();
    }

    public boolean isWide() {
        int basicType = type.getType().basicType;
        // Only basic type codes 4 and 7 count as wide.
        return (basicType == 4) || (basicType == 7);
    }

    @Override
    public String toString() {
        return describe(false);
    }

    public String describe(boolean expand) {
        StringBuilder sb = new StringBuilder(40);

        sb.append(prefix());
        sb.append(":");

        TypedItem value = this.type;
        ValueType resolved = value.getType();

        sb.append(resolved);

        // 值本身不是类型时, 追加其取值。
        if (resolved != value) {
            sb.append("=");

            // With expand, literals print in literal form and comparable entities as
            // human-readable text; otherwise the value's toString is used.
            if (expand && value instanceof LiteralConstant) {
                sb.append(((LiteralConstant) value).toLiteral());
            } else if (expand && value instanceof ComparableEntity) {
                sb.append(value.toHumanString());
            } else {
                sb.append(value);
            }
        }

        return sb.toString();
    }

    @Override
    public int hashCode() {
        // Must match RegisterKey.hashCode so that a probe key lands in the bucket of the stored
        // instance.
        return type.hashCode() * 31 + reg;
    }

    @Override
    public boolean equals(Object other) {

        if (this == other)
            return true;

        int _reg;
        TypedItem _type;
        if (other instanceof CachedRegister) {
            CachedRegister _reg2 = (CachedRegister) other;
            _reg = _reg2.reg;
            _type = _reg2.type;
        } else if (other instanceof RegisterKey) {
            RegisterKey _reg2 = (RegisterKey) other;
            _reg = _reg2.reg;
            _type = _reg2.type;
        } else {
            return false;
        }

        return reg == _reg && type.equals(_type);
    }

    @Override
    public int compareTo(Object _o) {
        // The cast assumes the other object is a CachedRegister; anything else throws
        // ClassCastException.
        int o = ((CachedRegister)_o).reg;

        if (reg < o)
            return -1;
        if (reg > o)
            return 1;

        // 寄存器号相同时按类型描述排序。
        if (this != _o) {
            // The identity check skips the descriptor comparison when an object is compared with
            // itself.
            int bc = getType().descriptor.compareTo(((CachedRegister)_o).type.getType().descriptor);
            if (bc != 0)
                return bc;
        }

        return 0;
    }
}

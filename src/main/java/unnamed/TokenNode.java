/*
 * Builds a tree of serialized tokens that flattens into a fixed-size token array. Each node
 * records its subtree size, with extra slots for IF nodes, so a TokenBuffer can be sized before
 * emit walks the tree. Emit writes children before their parent, except for group and end tokens.
 * For IF nodes it reserves slots and later fills them with placeholders whose offsets are summed
 * from the type codes of the tokens between those slots.
 */
package unnamed;

public final class TokenNode {
    /**
     * Shared empty child array used by leaf nodes.
     */
    public static final TokenNode[] EMPTY = new TokenNode[0];
    public final SerializedToken token;
    public final TokenNode[] children;
    public final boolean isConditional;
    public final int size;

    /**
     * A fixed-capacity buffer in which position is the next free slot; adding past the capacity
     * throws ArrayIndexOutOfBoundsException.
     */
    public static final class TokenBuffer {
        public final SerializedToken[] tokens;
        public int position;

        public TokenBuffer(int i) {
            this.tokens = new SerializedToken[i];
            this.position = 0;
        }

        public final void add(SerializedToken token) {
            if (token != null) {
                SerializedToken[] serializedTokenArr = this.tokens;
                int i = this.position;
                serializedTokenArr[i] = token;
                this.position = i + 1;
                return;
            }
            // A null token is not stored and is passed to the failure helper instead.
            Logger3.fail("token must not be null");
        }

        public final void setPlaceholder(int i, Placeholder placeholder) {
            // A placeholder may fill only a slot that is still empty, such as one skipped during
            // IF emission; a filled slot is reported as an invalid index.
            if (this.tokens[i] == null) {
                this.tokens[i] = placeholder;
            } else {
                Logger4.fail(Strings.format(i, "Invalid placeholder index (", ")"));
            }
        }
    }

    public TokenNode(SerializedToken token2, TokenNode[] tokenNodeArr) {
        boolean z = false;
        if (token2 == null) {
            Logger3.fail("token must not be null");
            throw null;
        }
        // Children are copied, so later changes to the caller's array do not reach this node.
        TokenNode[] tokenNodeArr2 = (TokenNode[]) tokenNodeArr.clone();
        this.token = token2;
        this.children = tokenNodeArr2;
        // A node counts as conditional only when its token is an IfToken whose qualified name is
        // IF.
        if ((token2 instanceof IfToken) && "IF".equals(TokenUtils.qualifiedName(((IfToken) token2).namespace, ((IfToken) token2).name))) {
            z = true;
        }
        this.isConditional = z;
        int i = 1;
        for (TokenNode tokenNode : tokenNodeArr) {
            i += tokenNode.size;
        }
        // Size counts this node and all of its descendants, and an IF node adds one slot per
        // child. For example, an IF with three leaf children gives 1 + 3 + 3 = 7, which matches
        // what emit writes.
        this.size = z ? i + tokenNodeArr.length : i;
    }

    public final void emit(TokenBuffer tokenBuffer) {
        SerializedToken[] serializedTokenArr = tokenBuffer.tokens;
        SerializedToken token2 = this.token;
        TokenNode[] tokenNodeArr = this.children;
        if ((token2 instanceof IfToken) && "IF".equals(TokenUtils.qualifiedName(((IfToken) token2).namespace, ((IfToken) token2).name))) {
            // The condition is emitted first, and slot i is left empty for the first placeholder.
            tokenNodeArr[0].emit(tokenBuffer);
            int i = tokenBuffer.position;
            tokenBuffer.position = i + 1;
            tokenNodeArr[1].emit(tokenBuffer);
            int i2 = tokenBuffer.position;
            tokenBuffer.position = i2 + 1;
            // The first offset sums the type codes of the true branch's tokens, which lie strictly
            // between slots i and i2, and adds 4. For example, codes 3 and 5 give 12.
            int i3 = i + 1;
            int i4 = 0;
            while (i3 < i2) {
                i4 += serializedTokenArr[i3].getTypeCode();
                i3++;
            }
            Placeholder placeholder = new Placeholder(Placeholder.IF_OP.code, i4 + 4);
            // With an else branch, the second placeholder covers the else tokens plus 7, and slot
            // i5 gets an offset-3 placeholder. Without an else branch, slot i2 gets the offset-3
            // placeholder.
            if (tokenNodeArr.length > 2) {
                tokenNodeArr[2].emit(tokenBuffer);
                int i5 = tokenBuffer.position;
                tokenBuffer.position = i5 + 1;
                int i6 = i2 + 1;
                int i7 = 0;
                for (int i8 = i6; i8 < i5; i8++) {
                    i7 += serializedTokenArr[i8].getTypeCode();
                }
                Placeholder placeholder2 = new Placeholder(Placeholder.ELSE_OP.code, i7 + 7);
                // Placeholders are set only after every branch is emitted, because their offsets
                // depend on the tokens already written.
                tokenBuffer.setPlaceholder(i, placeholder);
                tokenBuffer.setPlaceholder(i2, placeholder2);
                tokenBuffer.setPlaceholder(i5, new Placeholder(Placeholder.ELSE_OP.code, 3));
            } else {
                Placeholder placeholder3 = new Placeholder(Placeholder.ELSE_OP.code, 3);
                tokenBuffer.setPlaceholder(i, placeholder);
                tokenBuffer.setPlaceholder(i2, placeholder3);
            }
            // The IF token itself comes after its branches and their placeholder slots.
            tokenBuffer.add(this.token);
            return;
        }
        // group and end tokens precede their children, all others follow them
        boolean z = (token2 instanceof GroupToken) || (token2 instanceof EndToken);
        if (z) {
            tokenBuffer.add(token2);
        }
        for (TokenNode child : tokenNodeArr) {
            child.emit(tokenBuffer);
        }
        if (!z) {
            tokenBuffer.add(this.token);
        }
    }

    public final int byteSize() {
        SerializedToken serializedToken = this.token;
        // A placeholder token counts as 8 and any other token counts its type code, summed over
        // the whole subtree.
        int i = serializedToken instanceof PlaceholderToken ? 8 : serializedToken.getTypeCode();
        for (TokenNode child : this.children) {
            i += child.byteSize();
        }
        return i;
    }

    /**
     * These constructors are shortcuts for a leaf and for nodes with one or two children.
     */
    public TokenNode(SerializedToken token2) {
        this(token2, EMPTY);
    }

    public TokenNode(SerializedToken token2, TokenNode tokenNode) {
        this(token2, new TokenNode[]{tokenNode});
    }

    public TokenNode(SerializedToken token2, TokenNode tokenNode, TokenNode tokenNode2) {
        this(token2, new TokenNode[]{tokenNode, tokenNode2});
    }
}

package unnamed;

import java.util.Stack;

/**
 * Mutable holder exposing one Stack of StackItem entries; the field starts null.
 */
public final class StackHolder {
    public Stack<StackItem> stack;
}

/*
 * Models a fixed-size branch instruction bound to an AddressMarker target. Instances are copied
 * rather than changed: withOpcode, withType and withTarget each build a new instance that keeps
 * the position. getLengthDelta and isValid read addresses, so they depend on addresses having been
 * set on both this instruction and its target.
 */
package unnamed;

public final class BranchInstruction extends FixedSizeInstruction
{
    public final AddressMarker target;
    
    public BranchInstruction(final Opcode opcode, final SourceLocation position, final RegisterList registers, final AddressMarker target) {
        // A null target is never stored, because fail reports it and the throw ends construction
        // either way.
        super(opcode, position, registers);
        if (target != null) {
            this.target = target;
            return;
        }
        ErrorReporter2.fail("target == null");
        throw null;
    }
    
    @Override
    public final String describe() {
        final DalvInstruction target = this.target;
        if (target == null) {
            return "????";
        }
        return target.identifierString();
    }
    
    @Override
    public final DalvInstruction withOpcode(final Opcode opcode) {
        return new BranchInstruction(opcode, this.position, this.registers, this.target);
    }
    
    @Override
    public final DalvInstruction withType(final RegisterList registers) {
        return new BranchInstruction(this.opcode, this.position, registers, this.target);
    }
    
    public final int getLengthDelta() {
        // Offset from this instruction to its target: with this at 10 and the target at 40 the
        // delta is 30, and a target at an earlier address gives a negative value.
        return this.target.getAddress() - this.getAddress();
    }
    
    public final boolean isValid() {
        // True only when both this instruction's address and the target's address are zero or
        // greater.
        return this.address >= 0 && this.target.address >= 0;
    }
    
    // Returns the inverted branch pointing at the given target.
    public final BranchInstruction withTarget(final AddressMarker newTarget) {
        final Opcode opcode = this.opcode;
        Opcode inverted = null;
        // Only the twelve listed codes map to a replacement IF_* opcode, and any other code is
        // reported as bogus; the new target replaces the old one, while position and registers are
        // kept.
        switch (opcode.code) {
            default: {
                IllegalArgumentThrower.throwIllegalArgument(opcode, "bogus opcode: ");
                return null;
            }
            case 61: {
                inverted = Opcodes.IF_GTZ;
                break;
            }
            case 60: {
                inverted = Opcodes.IF_LEZ;
                break;
            }
            case 59: {
                inverted = Opcodes.IF_LTZ;
                break;
            }
            case 58: {
                inverted = Opcodes.IF_GEZ;
                break;
            }
            case 57: {
                inverted = Opcodes.IF_EQZ;
                break;
            }
            case 56: {
                inverted = Opcodes.IF_NEZ;
                break;
            }
            case 55: {
                inverted = Opcodes.IF_GT;
                break;
            }
            case 54: {
                inverted = Opcodes.IF_LE;
                break;
            }
            case 53: {
                inverted = Opcodes.IF_LT;
                break;
            }
            case 52: {
                inverted = Opcodes.IF_GE;
                break;
            }
            case 51: {
                inverted = Opcodes.IF_EQ;
                break;
            }
            case 50: {
                inverted = Opcodes.IF_NE;
                break;
            }
        }
        return new BranchInstruction(inverted, this.position, this.registers, newTarget);
    }
}

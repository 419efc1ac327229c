/*
 * A serializable bean with four long fields named as rocker axes and eleven int fields, including
 * pre-prefixed copies of the S5 and LD pairs. Lombok's @Data supplies the accessors. The equals
 * and hashCode are written out over all fifteen fields using primitive comparisons only, so no
 * null handling is involved.
 */
package com.jalnevel.drone.protocol.model;

import java.io.Serializable;

import lombok.Data;

@Data
public class SimulationHandleData implements Serializable {
    /**
     * Fixing the id keeps serialized instances readable even after the class is recompiled.
     */
    private static final long serialVersionUID = -6089133236910570725L;
    /**
     * Lombok capitalises the first letter, so leftRocker_X and LeftRocker_Y both get
     * getLeftRocker_ accessors even though the fields differ in case.
     */
    private long leftRocker_X;
    private long LeftRocker_Y;
    private long RightRocker_X;
    private long RightRocker_Y;
    private int S5_1;
    private int S5_2;
    private int LD_1;
    private int LD_2;
    private int preLD_1;
    private int preLD_2;
    private int preS5_1;
    private int preS5_2;
    private int SA;
    private int S1;
    private int S2;

    protected boolean canEqual(final Object other) {
        return other instanceof SimulationHandleData;
    }


    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof SimulationHandleData)) return false;
        final SimulationHandleData other = (SimulationHandleData) o;
        // This checks the other side's canEqual so that a subclass can opt out of equality with
        // this class.
        if (!other.canEqual(this)) return false;
        // The fields are primitives, so plain != is enough, and a fresh instance compares equal to
        // another fresh one because every field defaults to 0.
        if (this.getLeftRocker_X() !=  other.getLeftRocker_X()) return false;
        if (this.getLeftRocker_Y() !=  other.getLeftRocker_Y()) return false;
        if (this.getRightRocker_X() !=  other.getRightRocker_X()) return false;
        if (this.getRightRocker_Y() !=  other.getRightRocker_Y()) return false;
        if (this.getS5_1() != other.getS5_1()) return false;
        if (this.getS5_2() != other.getS5_2()) return false;
        if (this.getLD_1() != other.getLD_1()) return false;
        if (this.getLD_2() != other.getLD_2()) return false;
        if (this.getPreLD_1() != other.getPreLD_1()) return false;
        if (this.getPreLD_2() != other.getPreLD_2()) return false;
        if (this.getPreS5_1() != other.getPreS5_1()) return false;
        if (this.getPreS5_2() != other.getPreS5_2()) return false;
        if (this.getSA() != other.getSA()) return false;
        if (this.getS1() != other.getS1()) return false;
        return this.getS2() == other.getS2();
    }


    @Override
    public int hashCode() {
        final int PRIME = 59;
        // Only multiplication and addition touch this long, so its low 32 bits match what an int
        // accumulator would hold, and the final cast gives the same int result.
        long result = 1;
        long $leftRocker_X = this.getLeftRocker_X();
        // This XORs the high half into the low half, as Long.hashCode does. For example, x =
        // 2^32+1 gives x>>>32 = 1 and 1^x = 2^32, whose low 32 bits are zero, so this field
        // contributes 0 after the cast.
        result = result * PRIME + ($leftRocker_X >>> 32 ^ $leftRocker_X);
        long $leftRocker_Y = this.getLeftRocker_Y();
        result = result * PRIME + ($leftRocker_Y >>> 32 ^ $leftRocker_Y);
        long $rightRocker_X = this.getRightRocker_X();
        result = result * PRIME + ($rightRocker_X >>> 32 ^ $rightRocker_X);
        long $rightRocker_Y = this.getRightRocker_Y();
        result = result * PRIME + ($rightRocker_Y >>> 32 ^ $rightRocker_Y);
        result = result * PRIME + this.getS5_1();
        result = result * PRIME + this.getS5_2();
        result = result * PRIME + this.getLD_1();
        result = result * PRIME + this.getLD_2();
        result = result * PRIME + this.getPreLD_1();
        result = result * PRIME + this.getPreLD_2();
        result = result * PRIME + this.getPreS5_1();
        result = result * PRIME + this.getPreS5_2();
        result = result * PRIME + this.getSA();
        result = result * PRIME + this.getS1();
        result = result * PRIME + this.getS2();
        return (int)result;
    }
}

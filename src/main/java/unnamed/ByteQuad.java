/*
 * Holds three byte values and a byte count, where -1 in each value field and 0 in the count is the
 * empty state that reset and clear restore. Only the count decides isActive, so a quad whose
 * values are set but whose count is 0 still reads as inactive. The copy methods and setters
 * overwrite all four fields at once, with no range checks.
 */
package unnamed;

public class ByteQuad {
    public static final byte MAX_VALUE = Byte.MAX_VALUE;
    byte first = (byte)-1;
    byte second = (byte)-1;
    byte third = (byte)-1;
    byte count = (byte)0;

    void copyFrom(ByteQuad other) {
        first = other.first;
        second = other.second;
        third = other.third;
        count = other.count;
    }

    public boolean isActive() {
        // The count must be strictly positive, so a count of 0 or any negative byte such as -1
        // reads as inactive.
        return count > (byte)0;
    }

    public ByteQuad(byte first, byte second, byte third, byte count) {
        this.third = (byte)-1;
        this.count = (byte)0;
        this.first = first;
        this.second = second;
        this.third = third;
        this.count = count;
    }

    public void setValues(byte first, byte second, byte third, byte count) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.count = count;
    }

    public void assign(byte first, byte second, byte third, byte count) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.count = count;
    }

    public void reset() {
        this.first = (byte)-1;
        this.second = (byte)-1;
        this.third = (byte)-1;
        this.count = (byte)0;
    }

    public ByteQuad() {
        // Fields not set here keep their declared defaults, so a new quad starts in the same state
        // that reset produces.
        this.third = (byte)-1;
        this.count = (byte)0;
    }

    void assignFrom(ByteQuad other) {
        first = other.first;
        second = other.second;
        third = other.third;
        count = other.count;
    }

    public static void copyInto(ByteQuad target, ByteQuad source) {
        if (target == null) {
            target.reset();
            return;
        }
        target.first = source.first;
        target.second = source.second;
        target.third = source.third;
        target.count = source.count;
    }

    public static boolean isActiveOf(ByteQuad target) {
        return target.isActive();
    }

    public void update(ByteQuad other) {
        copyFrom(other);
    }

    public void clear() {
        reset();
    }
}

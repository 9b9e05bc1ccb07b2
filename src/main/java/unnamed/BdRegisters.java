/*
 * Static wrappers over the player's general purpose registers, fetched once through
 * RegisterAccess; boolean flags are stored as 1 and 0 and read back as equal to 1.
 */
package unnamed;

import org.bluray.system.RegisterAccess;

public class BdRegisters {
    private static final RegisterAccess registers;

    public static void enableGpr504() { registers.setGPR(504, 0x01); }
    public static void enableGpr497() { registers.setGPR(497, 0x01); }

    public static int getGpr512() { return registers.getGPR(512); }
    public static void setGpr512(int v) { registers.setGPR(512, v); }

    public static int getGpr516() { return registers.getGPR(516); }
    public static void setGpr516(int v) { registers.setGPR(516, v); }

    public static boolean isGpr515Set() { return registers.getGPR(515)==1; }
    public static void setGpr515(boolean b) { registers.setGPR(515, b?1:0); }

    /**
     * Splits the 64-bit value across two registers, high word in 507 and low word in 508;
     * 0x100000002 writes 1 and 2.
     */
    public static void setGpr507And508(long value) {
        int lo = (int)value;
        int hi = (int)(value >>> 32);
        registers.setGPR(507, hi);
        registers.setGPR(508, lo);
    }

    public static void setGpr498(int v) {
        registers.setGPR(498, v);
    }

    public static boolean isGpr502Set() { return registers.getGPR(502)==1; }
    public static void enableGpr502() { registers.setGPR(502, 0x01); }

    static {
       // Runs once at class load, before any wrapper can be called.
       registers = RegisterAccess.getInstance();
    }
}

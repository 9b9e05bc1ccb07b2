package unnamed;

import org.bluray.system.RegisterAccess;

/**
 * Utility accessors for Blu-ray player status registers.
 */
public class PlayerRegisters {
    /**
     * Retrieves the PSR5 value.
     */
    public static int getPsr5() {
        return getPsr(5);
    }

    /**
     * Retrieves the low 24 bits of PSR17.
     */
    public static int getPsr17Low24() {
        return getPsr(17) & 0x0FFFFFF;
    }

    /**
     * Retrieves the low 24 bits of PSR16.
     */
    public static int getPsr16Low24() {
        return getPsr(16) & 0x0FFFFFF;
    }

    /**
     * Retrieves the low 8 bits of PSR1.
     */
    public static int getPsr1Low8() {
        return getPsr(1) & 0x0FF;
    }

    /**
     * Retrieves the low 12 bits of PSR2.
     */
    public static int getPsr2Low12() {
        return getPsr(2) & 0x0FFF;
    }

    /**
     * Tests bit 31 of PSR2.
     */
    public static boolean isPsr2Flag31() {
        return (getPsr(2) & 0x80000000) != 0;
    }

    /**
     * Reports whether the player advertises BD profile 2.
     */
    public static boolean isProfile2() {
        return "YES".equals(getSystemProperty("bluray.profile.2"));
    }

    /**
     * Reads a player status register through the register-access facility, or 0 if unavailable.
     */
    public static int getPsr(int psrNumber) {
        RegisterAccess registerAccess = RegisterAccess.getInstance();
        if (registerAccess != null) {
            return registerAccess.getPSR(psrNumber);
        } else {
            return 0;
        }
    }

    /**
     * Reads system properties safely, returning {@code null} on failure.
     */
    public static String getSystemProperty(String key) {
        try {
            return System.getProperty(key);
        } catch (Exception e) {
            return null;
        }
    }
}

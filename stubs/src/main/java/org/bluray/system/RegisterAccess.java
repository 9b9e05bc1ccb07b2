/* Part of the stand-in Blu-ray player: a plain replacement for the platform class of the same name. */
package org.bluray.system;

import standin.Launcher;

/** The player registers: 4096 GPRs and 128 PSRs, kept by the launcher. */
public class RegisterAccess {

    private static final RegisterAccess instance = new RegisterAccess();

    public static RegisterAccess getInstance() {
        return instance;
    }

    public int getGPR(int number) {
        return Launcher.gprs[number];
    }

    public void setGPR(int number, int value) {
        Launcher.gprs[number] = value;
        Launcher.log("GPR " + number + " = " + value);
    }

    public int getPSR(int number) {
        return Launcher.psrs[number];
    }
}

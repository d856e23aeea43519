// Stand-in for Tencent Bugly's upgrade service (com.tencent.bugly.beta.Beta), whose server is not
// reachable here: an upgrade check always finds no newer version, so nothing is offered.
package com.tencent.bugly.beta;

/**
 * App upgrade checks.
 */
public final class Beta {

    private Beta() {
    }

    /** Checks for a newer version as if the user asked for it; none is ever found here. */
    public static void checkUpgrade() {
        checkUpgrade(true, false);
    }

    /**
     * Checks for a newer version. isManual marks a check the user asked for, isSilence one that
     * shows nothing; with no upgrade service reachable, no newer version is found.
     */
    public static void checkUpgrade(boolean isManual, boolean isSilence) {
    }
}

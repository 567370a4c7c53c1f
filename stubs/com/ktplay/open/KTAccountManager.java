// Stand-in for the KTPlay SDK's account manager: logged out until a test's or an example's own
// call to setCurrentAccount logs a player in.
package com.ktplay.open;

public class KTAccountManager {
    private static KTUser currentAccount;

    public static boolean isLoggedIn() {
        return currentAccount != null;
    }

    public static KTUser currentAccount() {
        return currentAccount;
    }

    /** Logs the given player in, or logs out with null. */
    public static void setCurrentAccount(KTUser account) {
        currentAccount = account;
    }
}

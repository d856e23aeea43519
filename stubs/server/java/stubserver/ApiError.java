// Stand-in for the app's backend: a business failure, answered as {code, message} with HTTP 200.
package stubserver;

public final class ApiError extends RuntimeException {
    /** Any code other than 1 is a failure; 0 is the plain one. */
    public static final int FAIL = 0;
    /** Session token missing, unknown or expired: the app asks the user to log in again. */
    public static final int TOKEN = 422;
    /** The app's version is below the minimum: the app offers an upgrade. */
    public static final int VERSION = 12;
    /** A request the app shows to the user as a notice to acknowledge (the message says why). */
    public static final int CONFIRM = 11;
    /** Not enough balance (the app then offers a recharge). */
    public static final int NOT_ENOUGH = 9;
    /** Wrong password at login. */
    public static final int WRONG_PASSWORD = -999;

    public final int code;

    public ApiError(int code, String message) {
        super(message);
        this.code = code;
    }

    public ApiError(String message) {
        this(FAIL, message);
    }
}

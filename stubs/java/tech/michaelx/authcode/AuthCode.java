// Stand-in for AuthCode (tech.michaelx.authcode:authcode, not on Maven Central): AuthCode.
package tech.michaelx.authcode;

import android.content.Context;
import android.widget.EditText;

/**
 * SMS code auto-fill. Incoming SMS are not read here, so the field is never filled and the user
 * types the code; the context and config are only kept.
 */
public class AuthCode {

    private static final AuthCode INSTANCE = new AuthCode();

    private Context context;
    private CodeConfig config;

    private AuthCode() {
    }

    public static AuthCode getInstance() {
        return INSTANCE;
    }

    public AuthCode with(Context context) {
        this.context = context.getApplicationContext();
        return this;
    }

    public AuthCode config(CodeConfig config) {
        this.config = config;
        return this;
    }

    /**
     * The field the code would go into; it is left as the user types it.
     */
    public void into(EditText editText) {
    }
}

// Stand-in for AuthCode (tech.michaelx.authcode:authcode, not on Maven Central): CodeConfig.
package tech.michaelx.authcode;

/**
 * Describes the verification SMS whose code {@link AuthCode} would fill in.
 */
public class CodeConfig {

    private final int codeLength;
    private final String smsBodyStartWith;
    private final String smsBodyContains;

    private CodeConfig(Builder builder) {
        this.codeLength = builder.codeLength;
        this.smsBodyStartWith = builder.smsBodyStartWith;
        this.smsBodyContains = builder.smsBodyContains;
    }

    public static class Builder {

        private int codeLength;
        private String smsBodyStartWith;
        private String smsBodyContains;

        /**
         * Number of digits in the code.
         */
        public Builder codeLength(int codeLength) {
            this.codeLength = codeLength;
            return this;
        }

        /**
         * Text the SMS starts with, such as the sender's signature.
         */
        public Builder smsBodyStartWith(String smsBodyStartWith) {
            this.smsBodyStartWith = smsBodyStartWith;
            return this;
        }

        /**
         * Text the SMS contains.
         */
        public Builder smsBodyContains(String smsBodyContains) {
            this.smsBodyContains = smsBodyContains;
            return this;
        }

        public CodeConfig build() {
            return new CodeConfig(this);
        }
    }
}

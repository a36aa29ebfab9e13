package app.core;

/**
 * Tag class of the signing-certificate check; only its class literal is used.
 */
public final class SignatureCheckTag {
    private SignatureCheckTag() {
    }
}

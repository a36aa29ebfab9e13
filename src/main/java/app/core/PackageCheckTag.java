package app.core;

/**
 * Tag class of the package-origin check; only its class literal is used.
 */
public final class PackageCheckTag {
    private PackageCheckTag() {
    }
}

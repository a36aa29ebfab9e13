package app.core;

public final class EmptyHolder {
    /**
     * Always null; reading it only triggers class initialization.
     */
    public static final EmptyHolder INSTANCE = null;

    static {
        ((ClassDescriptor) AnnotationFinder.find(EmptyHolder.class)).getSimpleName();
    }
}

package app.core;

public final class EmptyHolder {
    /**
     * Always null; reading it only triggers class initialization.
     */
    public static final EmptyHolder INSTANCE = null;

    static {
        AnnotationFinder.find(EmptyHolder.class).getSimpleName();
    }
}

package android;

/**
 * Hears the answer to a permission request.
 */
public interface un {
    void a(boolean granted);
}

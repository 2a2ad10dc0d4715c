package android;

/**
 * A permission request.
 */
public interface pp {
    void a(String[] permissions, un callback);
}

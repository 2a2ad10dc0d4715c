package android;

public interface dp {
    pp a();
}

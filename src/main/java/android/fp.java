package android;

public class fp {
}

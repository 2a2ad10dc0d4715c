package android;

public class ep {
}

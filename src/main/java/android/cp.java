package android;

public class cp {
}

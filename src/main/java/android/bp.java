package android;

public class bp {
}

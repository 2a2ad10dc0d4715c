/*
 * Declares an empty public class with no fields or methods.
 */
package com.yanzhenjie.permission;

public class cp {
}

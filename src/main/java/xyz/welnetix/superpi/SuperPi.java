/*
 * Loads the native superpi library on class initialization and exposes its compute call.
 */
package xyz.welnetix.superpi;

public class SuperPi {

    static {
        System.loadLibrary("superpi");
    }

    public static native int compute(int length);

}

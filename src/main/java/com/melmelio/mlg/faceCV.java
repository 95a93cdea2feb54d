/*
 * Loads two native libraries when the class is first used and declares the native functions they
 * provide. Load has an empty body, so calling it only forces class initialization and therefore
 * the library loading. Each detect method passes its dimensions, numeric settings and three
 * strings to native code and returns an int.
 */
package com.melmelio.mlg;

import android.util.Log;

public class faceCV {
    static {
        // Loaded in this order before any native method can be called. A missing library throws
        // UnsatisfiedLinkError, and class initialization fails.
        System.loadLibrary("opencv_java3");
        System.loadLibrary("facecv");
        // Logged at error level under the tag "iMVR" once both libraries have loaded.
        Log.e("iMVR", "facecv.so");
    }
    public static void Load()
    {
    }

    public static String getLocalIpAddress() {
        return null;
    }

    /**
     * Implemented in the native library; returns a new int array.
     */
    public static native int [] grayProc(int[] buf, int w, int h);
    public static native int detectoil(int width, int height,int oilp,String userNo, String fileName, String folder);
    public static native int detectpigment(int width, int height,int pigmentp, String userNo, String fileName, String folder);
    public static native int detectoil2(int width, int rows,int oilp,String userNo, String fileName, String folder);
    public static native int detectpigment2(int width, int rows,int pigmentp, String userNo, String fileName, String folder);
    public static native int SleepMS(int xms);
    public static native int SleepS(int xs);
    public static native int detecttanxin(int width,int height,int tanxinMin,int tanxinMax,int tanxinMax2, String userNo, String fileName, String folder);
    public static native int detectwater(int width, int height,int waterMin, int waterMax,String userNo, String fileName, String folder);
    public static native int detecttanxin2(int width,int rows,int tanxinMin,int tanxinMax,int tanxinMax2, String userNo, String fileName, String folder);
    public static native int detectwater2(int width, int rows,int waterMin, int waterMax,String userNo, String fileName, String folder);
}

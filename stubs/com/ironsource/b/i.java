// Stand-in for the IronSource SDK (com.ironsource.b.i, obfuscated): banner sizes in dp (width 0: full width).
package com.ironsource.b;

public class i {
    public static final i a = new i(320, 50);
    public static final i b = new i(320, 90);
    public static final i c = new i(300, 250);
    public static final i d = new i(0, 50);

    final int mWidth;
    final int mHeight;

    private i(int width, int height) {
        mWidth = width;
        mHeight = height;
    }
}

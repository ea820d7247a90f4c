// Stand-in for the IronSource SDK (com.ironsource.b.d.b, obfuscated): an error, a() its code, b() its message.
package com.ironsource.b.d;

public class b {
    private final int mCode;
    private final String mMessage;

    public b(int code, String message) {
        mCode = code;
        mMessage = message;
    }

    public int a() {
        return mCode;
    }

    public String b() {
        return mMessage;
    }
}

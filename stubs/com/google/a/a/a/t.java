// Stand-in for the old Google Analytics v3 field names, Fields (not rebuilt), under the obfuscated
// name FullscreenActivity calls: a(int) gives the custom-dimension field name, "&cd" + index.
package com.google.a.a.a;

public final class t {

    private t() {
    }

    public static String a(int index) {
        return "&cd" + index;
    }
}

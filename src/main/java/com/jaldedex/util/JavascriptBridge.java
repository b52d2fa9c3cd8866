/*
 * The constructor keeps no reference to the activity, so the object holds no state.
 */
package com.jaldedex.util;

import android.app.Activity;

/**
 * The object pages reach as "JSInterface". No page calls a method on it yet, so it exposes none.
 */
public class JavascriptBridge {

    public JavascriptBridge(Activity activity) {
    }
}

/*
 * Implements b_2 by producing a string lazily from the Context given at construction through
 * e_2.k, with b marking that the lookup has run and c holding its result.
 */
package com.google.firebase.crashlytics.d.r;

import android.content.Context;

import com.google.firebase.crashlytics.d.g.e_2;

public class a implements b_2 {

    private final Context a;

    private boolean b = false;

    private String c;

    public a(Context context) {
        this.a = context;
    }

    // Resolved once and cached, even when the result is null.
    @Override
    public String a() {
        if (!this.b) {
            this.c = e_2.k(this.a);
            this.b = true;
        }
        String str = this.c;
        if (str != null) {
            return str;
        }
        return null;
    }
}

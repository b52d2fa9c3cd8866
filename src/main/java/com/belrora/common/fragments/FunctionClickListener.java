/*
 * Wraps a Kotlin one-argument function as a click listener. Each click passes the clicked view to
 * the function, and a null result throws.
 */
package com.belrora.common.fragments;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

final class FunctionClickListener implements View.OnClickListener {
    FunctionClickListener(Function1 clickHandler) {
        this.clickHandler = clickHandler;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkExpressionValueIsNotNull(this.clickHandler.invoke(view), "invoke(...)");
    }

    private final Function1 clickHandler;
}

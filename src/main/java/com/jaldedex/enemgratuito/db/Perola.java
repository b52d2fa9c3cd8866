/*
 * Wraps one stored perola and turns its stored text back into readable text each time getText is
 * called.
 */
package com.jaldedex.enemgratuito.db;

import android.util.Base64;

public class Perola {
    private String encodedText;

    public Perola(int id, String encodedText) {
        this.encodedText = encodedText;
    }

    /**
     * Decodes on every call; the result is not cached.
     */
    public String getText() {
        return decode(encodedText);
    }

    // Stored text is Base64 (CP1252) with every character shifted up by one.
    protected String decode(String txt) {
        StringBuilder buffer = new StringBuilder();
        try {
            txt = new String(Base64.decode(txt, Base64.DEFAULT), "CP1252");
        } catch (Exception ignored) {}
        for (int i = 0; i < txt.length(); ++i) {
            // Each character is moved down by one: 'B' (66) becomes 'A' (65). Math.abs turns a
            // character 0 into 1 rather than -1.
            int val = Math.abs(txt.charAt(i) - 1);
            buffer.append((char) val);
        }
        return buffer.toString();
    }
}

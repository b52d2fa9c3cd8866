/*
 * Converts dp to pixels with the system density, e.g. 8 dp at density 2.0 gives 16.0 px.
 */
package app.billing

import android.content.res.Resources

object DensityUtils {
    /**
     * Uses the system display metrics, so no Context is needed.
     */
    fun dpToPx(dp: Int): Float = dp * Resources.getSystem().displayMetrics.density
}

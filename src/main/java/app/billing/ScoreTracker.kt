/*
 * Keeps per-topic answer counts in memory and in default SharedPreferences, along with running
 * totals across all topics. Each AreaStats loads its four counts from the key "data4" plus its
 * area name when it is built, and adds them into the shared counters. recordAnswer and
 * recordTotals change an area's counts and then write them back through saveAreas. getArea caches
 * one AreaStats per key, so later calls reuse the same object.
 */
package app.billing

import android.content.Context
import androidx.preference.PreferenceManager

object ScoreTracker {
    private val areas: HashMap<String, AreaStats> = HashMap(AppConfig.StateHolder.topicsConfig.themeEntries.size)

    var maxRight = 0
    var wrongCount = 0
    var rightCount = 0
    var totalAnswers = 0

    /**
     * Writes all the given areas through one editor and a single apply(), so a batch from
     * recordTotals is stored together.
     */
    private fun saveAreas(context: Context, areaNames: Array<String>) {
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context.applicationContext)
        val editor = sharedPreferences.edit()
        for (areaName in areaNames) {
            val area = getArea(context, areaName)
            // stored as right;wrong;total;record
            val data = area.right.toString() + ";" + area.wrong + ";" + area.total + ";" + area.record
            editor.putString("data4" + area.area, data)
        }
        editor.apply()
    }

    /**
     * The first request for a key builds the stats, which loads the stored counts and adds them to
     * the global counters. Later calls return the cached object unchanged.
     */
    fun getArea(context: Context, key: String): AreaStats {
        if (ScoreTracker.areas[key] == null) {
            ScoreTracker.areas[key] = AreaStats(context, key)
        }

        return ScoreTracker.areas[key]!!
    }

    fun loadAreas(context: Context) {
        for ((_, value) in AppConfig.StateHolder.topicsConfig.themeEntries) {
            ScoreTracker.areas.put(value.themeKey, AreaStats(context, value.themeKey))
        }
    }

    class AreaStats(context: Context, internal val area: String) {
        var right: Int
        var wrong: Int
        var total: Int
            private set
        var record: Int

        init {
            val counts = loadCounts(context, area)
            this.right = counts[0]
            this.wrong = counts[1]
            this.total = counts[2]
            this.record = counts[3]

            maxRight = Math.max(maxRight, this.right)
            maxRight = Math.max(maxRight, this.wrong)
            totalAnswers += this.total
            wrongCount += this.wrong
            rightCount += this.right
        }

        private fun loadCounts(context: Context, area: String): IntArray {
            val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context.applicationContext)
            // A missing key yields "0;0;0;0", so a new area starts at zero. A stored value with
            // non-numeric parts throws NumberFormatException.
            val parts = sharedPreferences.getString("data4$area", "0;0;0;0")!!.split(";")
                .toTypedArray()

            return intArrayOf(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2]), Integer.parseInt(parts[3]))
        }

        /**
         * Clears right and wrong but keeps record, and returns the same object so the call can be
         * chained.
         */
        internal fun setTotal(total: Int): AreaStats {
            this.right = 0
            this.wrong = 0
            this.total = total
            return this
        }
    }

    /**
     * A right answer raises right and record, and a wrong one raises only wrong. For example,
     * stored 3;1;10;5 becomes 4;1;10;6 after a right answer, and only this key is saved.
     */
    fun recordAnswer(context: Context, key: String, isRight: Boolean) {
        val stats = getArea(context, key)
        if (isRight) {
            stats.right = stats.right + 1
            stats.record = stats.record + 1
            maxRight = Math.max(maxRight, stats.right)
            rightCount++
        } else {
            stats.wrong = stats.wrong + 1
            maxRight = Math.max(maxRight, stats.wrong)
            wrongCount++
        }
        saveAreas(context, arrayOf(key))
    }

    /**
     * Clears the global counters first, then adds each area's total, resets its right and wrong
     * counts and saves all areas together. With {a=10, b=5} and both areas already cached,
     * totalAnswers ends at 15 and each area is stored as 0;0;total;record.
     */
    fun recordTotals(context: Context, totals: HashMap<String, Int>) {
        reset()
        var i = 0
        val areasArray = Array(totals.size) { "" }
        for ((area, total) in totals) {
            totalAnswers += total
            areasArray[i] = area
            getArea(context, area).setTotal(total)
            i++
        }
        saveAreas(context, areasArray)
    }

    val isHasAnswers: Boolean
        get() = totalAnswers > 0

    fun reset() {
        maxRight = 0
        wrongCount = 0
        rightCount = 0
        totalAnswers = 0
    }
}

/*
 * Shows ten fixed exam years as a column of switches and keeps the chosen years in the app's
 * default shared preferences. The constructor loads the saved set of year strings, or falls back
 * to 2018 and 2017, and counts it. Each holder handles its own switch clicks by updating the set
 * and count, writing a copy back, and telling the listener whether any year is still on.
 */
package com.jaldedex.enemgratuito.years

import android.content.Context
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SwitchCompat
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import com.jaldedex.enemgratuito.R

class YearsAdapter(private val context: Context, private val clickHandler: YearsAdapter.OnYearClickListener) : RecyclerView.Adapter<YearsAdapter.YearViewHolder>() {
    /**
     * Number of switched-on years, set once from the loaded set's size and then moved by one per
     * click rather than recounted.
     */
    private var mSelectionCount: Int = 0

    private var selectedYears: MutableSet<String>? = null;


    init {
        // A null default tells a missing entry apart from an empty saved set, so an emptied
        // selection stays empty on the next start instead of getting the defaults.
        val storedPreferenceYears = PreferenceManager.getDefaultSharedPreferences(context.applicationContext).getStringSet(context.resources.getString(R.string.saved_years_key), null)

        if (storedPreferenceYears != null) {
            // Copied into a new HashSet because the set returned by getStringSet must not be
            // modified in place.
            selectedYears = HashSet(storedPreferenceYears)
        } else {
            // No saved data: default to the two most recent years
            selectedYears = HashSet()
            selectedYears!!.add("2018")
            selectedYears!!.add("2017")
        }

        mSelectionCount = selectedYears!!.size
        Log.d(TAG, "constructor:mSelectionCount:" + mSelectionCount)
    }

    override fun getItemCount(): Int {
        return YEARS.size
    }

    override fun getItemId(position: Int): Long {
        return 0
    }

    interface OnYearClickListener {
        /**
         * status is whether at least one year is still selected after the click, not the clicked
         * switch's own state.
         */
        fun onYearChecked(position: Int, viewHolder: YearViewHolder, status: Boolean)
    }

    override fun onBindViewHolder(holder: YearViewHolder, position: Int) {
        holder.switch.setOnClickListener (holder)
        holder.switch.text = YEARS[position].toString()
        // The checked state is set again on every bind so that a recycled switch shows the stored
        // choice for its new year.
        holder.switch.isChecked = if (selectedYears != null) selectedYears!!.contains(YEARS[position].toString()) else false
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): YearViewHolder {
        val switch = SwitchCompat(context)
        switch.gravity = Gravity.CENTER

        return YearViewHolder(switch)
    }

    inner class YearViewHolder(view: View) : RecyclerView.ViewHolder(view), View.OnClickListener {

        val switch: SwitchCompat
            get() = itemView as SwitchCompat

        init {
            view.setOnClickListener(this)
        }

        /**
         * Example: starting from {2018, 2017}, unchecking 2017 gives a count of 1 and the set
         * {2018}, so the listener gets true; unchecking 2018 as well gives 0 and false.
         */
        override fun onClick(v: View) {
            val adapterPosition = adapterPosition
            val yearSwitch = v as SwitchCompat
            val clickedYear = YEARS[adapterPosition]

            // isChecked already holds the new state here, because the switch toggles itself before
            // its click listener runs.
            val status = yearSwitch.isChecked
            if (status) {
                mSelectionCount++
            } else {
                mSelectionCount--
            }
            val hasAnySelection = mSelectionCount > 0
            Log.d(TAG, "onClick:mSelectionCount:" + mSelectionCount)

            if (selectedYears == null) {
                selectedYears = HashSet()
                for (year in YEARS) {
                   selectedYears!!.add(year.toString())
                }
            }

            if (status) {
                selectedYears!!.add(clickedYear.toString())
            } else {
                selectedYears!!.remove(clickedYear.toString())
            }

            // Persist the selected years (a copy, so the change is detected and written)
            val editor = PreferenceManager.getDefaultSharedPreferences(context.applicationContext).edit()
            editor.putStringSet(context.resources.getString(R.string.saved_years_key), HashSet(selectedYears!!))
            editor.apply()

            clickHandler.onYearChecked(adapterPosition, this, hasAnySelection)
        }

    }

    fun hasSelection(): Boolean {
        return mSelectionCount > 0
    }

    companion object {
        private val TAG = YearsAdapter::class.java.simpleName

        private val YEARS = intArrayOf(2018, 2017, 2016, 2015, 2014, 2013, 2012, 2011, 2010, 2009)
    }

}

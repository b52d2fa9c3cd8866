/*
 * Shows one RichSwitch per topic entry in AppConfig.StateHolder.topicsConfig and tracks how many
 * topics are enabled. The count is seeded once from default shared preferences when the adapter is
 * built. Each click then adjusts it by one, and the listener is told the position and whether any
 * topic is still selected.
 */
package app.ui.adapter

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import app.billing.AppConfig
import app.widget.RichSwitch

class TopicsAdapter(private val activity: Activity,
                    private val clickHandler: OnTopicToggleListener) :
	RecyclerView.Adapter<TopicsAdapter.TopicViewHolder>() {
	
	private var selectedCount = 0 // Number of currently enabled themes
	init {
		countEnabledTopics() // Count number of enabled themes once we instantiate
		notifyDataSetChanged()
		
	}
	
	
	/**
	 * Adds to selectedCount rather than resetting it, so it runs only from init. A key with no
	 * stored value counts as enabled. Four entries with one stored false give a count of 3.
	 */
	private fun countEnabledTopics() {
		val globalSharedPreferences = PreferenceManager
			.getDefaultSharedPreferences(activity
					.applicationContext)
		for ((_ , topicEntry) in AppConfig.StateHolder.topicsConfig.themeEntries)
			selectedCount += if(globalSharedPreferences
						.getBoolean(topicEntry.themeKey,
									true)) 1 else 0
	}
	
	fun hasSelection() = selectedCount > 0
	
	override fun getItemCount(): Int = AppConfig.StateHolder.topicsConfig.themeEntries.size
	
	override fun getItemId(position: Int): Long = 0
	
	override fun onBindViewHolder(holder: TopicViewHolder, position: Int) {
		holder.switch.setOnClickListener(holder)
		// Entries are looked up with the position as the key, and !! throws if no entry exists for
		// it.
		holder.switch.setValues(AppConfig.StateHolder.topicsConfig.themeEntries[position]!!)
	}
	
	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopicViewHolder {
		val richSwitch = RichSwitch(activity, null)
		return TopicViewHolder(richSwitch)
	}
	
	
	interface OnTopicToggleListener {
		fun onItemToggled(position: Int, holder: TopicViewHolder, checked: Boolean)
	}
	
	inner class TopicViewHolder(view: View) :
		RecyclerView.ViewHolder(view), View.OnClickListener {
		
		val switch: RichSwitch
			get() = itemView as RichSwitch
		
		/**
		 * Toggling first makes isChecked show the new state, so switching on adds 1 and switching
		 * off subtracts 1. Preferences are not written here.
		 */
		override fun onClick(view: View) {
			try {
				val richSwitch = view as RichSwitch
				richSwitch.toggle()
				selectedCount += if (richSwitch.isChecked) 1 else -1
				clickHandler.onItemToggled(adapterPosition,
				                           this,
				                           hasSelection())
			} catch (cce: ClassCastException) {
				// Clicks from views other than a RichSwitch are ignored
			}
		}
	}
}

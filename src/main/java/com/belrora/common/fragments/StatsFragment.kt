/*
 * Shows answer totals as three weighted bars plus a per-topic list, taking all counts from
 * ScoreTracker. It refreshes once on the view's first global layout and again whenever a broadcast
 * with the question-answered action arrives. The receiver is registered in onActivityCreated and
 * unregistered in onDestroy, so it outlives each view, and that is why it checks for a view before
 * refreshing. The layout listener removes itself after its first call.
 */
package com.belrora.common.fragments

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.common.core.R
import app.ui.adapter.TopicStatsAdapter
import app.billing.ScoreTracker

class StatsFragment : Fragment(), ViewTreeObserver.OnGlobalLayoutListener {

    private lateinit var statsAdapter: TopicStatsAdapter
    /**
     * A single instance is kept for the fragment's lifetime so that onDestroy unregisters the same
     * object it registered.
     */
    private val answerReceiver = AnswerReceiver()

    companion object {
        private var questionAnsweredAction = "com.example.enem.QUESTION_ANSWERED"

        // Senders must broadcast with exactly this action string, or the receiver's filter and
        // action check ignore the intent.
        fun getQuestionAnsweredAction(): String {
            return questionAnsweredAction
        }
    }

    /**
     * statsAdapter is lateinit, so this must run before refreshStatsView touches it.
     */
    private fun setupRecyclerView() {
        statsAdapter = TopicStatsAdapter()
        requireView().findViewById<RecyclerView>(R.id.recycler_view).setHasFixedSize(true)
        requireView().findViewById<RecyclerView>(R.id.recycler_view).adapter = statsAdapter
    }

    private fun updateTotals() {
        val totalOfQuestions = ScoreTracker.totalAnswers
        // The smallest weight a nonzero bar gets is 10% of the total, but never below 1. For a
        // total of 25, min is 2, so a wrong count of 1 still gets weight 2 while a right count of
        // 20 keeps 20. For a total of 5, min becomes 1.
        var min = (totalOfQuestions * 0.1).toInt()
        if (min < 1) min = 1

        val lpWrongTotal = requireView().findViewById<FrameLayout>(R.id.bar_wrong_total_holder).layoutParams as LinearLayoutCompat.LayoutParams
        val wrongTotal = ScoreTracker.wrongCount
        requireView().findViewById<TextView>(R.id.txt_wrong_total).text = wrongTotal.toString()
        lpWrongTotal.weight = if (wrongTotal < min) min.toFloat() else wrongTotal.toFloat()

        val lpRightTotal = requireView().findViewById<FrameLayout>(R.id.bar_right_total_holder).layoutParams as LinearLayoutCompat.LayoutParams
        val rightTotal = ScoreTracker.rightCount
        requireView().findViewById<TextView>(R.id.txt_right_total).text = rightTotal.toString()
        lpRightTotal.weight = if (rightTotal < min) min.toFloat() else rightTotal.toFloat()

        // Whatever is neither wrong nor right; for example, 25 - 1 - 20 = 4.
        val notAnswered = ScoreTracker.totalAnswers - wrongTotal - rightTotal
        val lpNotAnsweredTotal = requireView().findViewById<FrameLayout>(R.id.bar_not_answered_total_holder).layoutParams as LinearLayoutCompat.LayoutParams
        lpNotAnsweredTotal.weight = when {
            // Unlike the other two bars, an empty unanswered bar collapses to weight 0 instead of
            // taking min.
            notAnswered == 0 -> 0.0f
            notAnswered < min -> min.toFloat()
            else -> notAnswered.toFloat()
        }
        requireView().findViewById<TextView>(R.id.txt_not_answered_total).text = notAnswered.toString()
    }

    private fun refreshStatsView() {
        // Update Views
        statsAdapter.notifyDataSetChanged()
        updateTotals()
    }

    /**
     * Registration stays in place across view destruction until onDestroy.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Register broadcast
        requireActivity().registerReceiver(answerReceiver, IntentFilter(questionAnsweredAction))

        // Set RecyclerView
        setupRecyclerView()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.fragment_stats, container, false)
        // The first layout pass triggers the initial refresh, after the views have been measured.
        root.viewTreeObserver.addOnGlobalLayoutListener(this)
        return root
    }

    override fun onDestroy() {
        super.onDestroy()
        // requireActivity throws when the fragment is detached, so unregistering is attempted only
        // while an activity is present.
        if (activity != null) {
            requireActivity().unregisterReceiver(answerReceiver)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onGlobalLayout() {
        refreshStatsView()
        // Removed after the first call so that later layouts, including those caused by the
        // changed weights, do not refresh again.
        requireView().viewTreeObserver.removeOnGlobalLayoutListener(this)
    }

    inner class AnswerReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Without a view (destroyed, not yet recreated) there is nothing to refresh; a new view
            // refreshes itself on its first layout.
            if (view != null && intent.action != null && intent.action == getQuestionAnsweredAction()) {
                refreshStatsView()
            }
        }
    }
}

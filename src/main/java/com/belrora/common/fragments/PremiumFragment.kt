/*
 * Shows either a purchase prompt or an unlocked panel, depending on a stored flag, and runs a
 * single-item billing purchase. onCreate reads the flag from PrefsHelper storage.
 * onActivityCreated opens a billing connection only when that flag is false, and onStart draws the
 * matching frame through updateUi. A click on the button launches the billing flow. A result
 * holding exactly one purchase sets the flag, saves it and redraws on the UI thread.
 */
package com.belrora.common.fragments

import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.Fragment
import app.common.core.R
import app.billing.BillingManager
import app.billing.PrefsHelper

class PremiumFragment : Fragment() {

    /**
     * Assigned only in onActivityCreated and only when the stored flag was false, so any use must
     * come after that call in that case.
     */
    private lateinit var repository: BillingManager
    /**
     * Read from storage in onCreate and set to true after a successful purchase; updateUi picks
     * the frame from it.
     */
    private var isPremium: Boolean = false

    /**
     * Needs a live view (requireView), so it can only run between onCreateView and onDestroyView.
     * The premium branch also whitens the title and animates the main_view background.
     */
    private fun updateUi() {
        if(isPremium) {
            val root = requireView()
            root.findViewById<LinearLayoutCompat>(R.id.not_premium_frame).visibility = View.GONE
            root.findViewById<LinearLayoutCompat>(R.id.premium_frame).visibility = View.VISIBLE

            val txtTitle = root.findViewById<AppCompatTextView>(R.id.title)
            txtTitle.setTextColor(resources.getColor(R.color.white))

            val animatorSet: AnimatorSet = AnimatorInflater.loadAnimator(activity, R.animator.bg_white_to_primary) as AnimatorSet
            animatorSet.setTarget(root.findViewById<LinearLayoutCompat>(R.id.main_view))
            animatorSet.start()
        } else {
            val root = requireView()
            root.findViewById<LinearLayoutCompat>(R.id.not_premium_frame).visibility = View.VISIBLE
            root.findViewById<LinearLayoutCompat>(R.id.premium_frame).visibility = View.GONE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read before any view exists, so the first onStart already knows which frame to show.
        isPremium = PrefsHelper.Storage.getBoolean(requireContext(), "app.stape.app.user", "no_ads")
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A user who is already premium needs no billing connection, so none is opened.
        if(!isPremium) {
            // Repository
            repository = BillingManager.getOrCreateInstance(requireActivity())
            repository.startConnection()
        }
    }

    override fun onStart() {
        super.onStart()

        // Runs on every start, so the screen shows the current state on return; the premium
        // animation replays each time.
        updateUi()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root: View = inflater.inflate(R.layout.fragment_premium, container, false)

        val noAdsBtn = root.findViewById<AppCompatButton>(R.id.btn_no_ads)
        noAdsBtn.setOnClickListener { view: View ->  noAdsBtnAction(view) }
        return root
    }

    fun noAdsBtnAction(view: View) {
        // The callback counts as a success only when its result holds exactly one element; an
        // empty result or two elements leaves the state unchanged.
        repository.launchBillingFlow("no_ads") { purchase ->
            if (purchase.isNotEmpty() && purchase.toList().size == 1) {
                //set premium
                isPremium = true
                // Saved under the same keys onCreate reads, so the next creation starts as
                // premium.
                PrefsHelper.Storage.putBoolean2(requireContext(), "app.stape.app.user", "no_ads", true)
                // View changes are posted to the UI thread; if the fragment has no activity, the
                // call is skipped and the redraw does not happen.
                activity?.runOnUiThread {
                    updateUi()
                }
            }
        }
    }
}

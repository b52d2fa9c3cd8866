/*
 * Plays the YouTube video named by the "videoID" intent extra, letting the first views through
 * free and then asking for a rewarded ad. onCreate checks connectivity, sets the layout and reads
 * the "freeVideos" counter, then either raises the counter and plays or starts loading an ad. From
 * there the ad callbacks take over: a loaded ad is shown at once, closing it after a reward plays
 * the video, closing it without one brings up the choice dialog, and a failed load falls back to
 * playing. The shared ad object is paused, resumed and destroyed along with the activity.
 */
package com.belrora.common.activities

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.net.ConnectivityManager
import android.os.Bundle
import android.transition.Fade
import android.view.View
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import app.ads.RateDialog
import app.base.BaseActivity
import app.base.IdResources
import app.base.IntegerResources
import app.base.LayoutRes
import app.badge.BadgeManager
import app.billing.AppConfig
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.reward.RewardItem
import com.google.android.gms.ads.reward.RewardedVideoAd
import com.google.android.gms.ads.reward.RewardedVideoAdListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView

class ClassActivity : BaseActivity(), RewardedVideoAdListener, DialogInterface.OnClickListener {

    private var rewarded: Boolean = false

    /**
     * A null activeNetworkInfo counts as offline, just like a network that is present but not
     * connected.
     */
    private val hasNetwork: Boolean
        get() {
            val connMgr = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkInfo = connMgr.activeNetworkInfo

            return networkInfo != null && networkInfo.isConnected
        }

    /**
     * Any exception while setting up or requesting the ad falls back to playing the video
     * directly, so a setup failure does not block the video.
     */
    private fun loadRewardedAd() {
        try {
            AppConfig.StateHolder.initAds()
            rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this)
            rewardedVideoAd?.setRewardedVideoAdListener(this)
            rewardedVideoAd?.loadAd(AppConfig.StateHolder.admobRewardedId, AdRequest.Builder().build())
        } catch (e: Exception) {
            playVideo()
        }

    }

    @SuppressLint("NewApi")
    private fun applyFadeTransitions() {
        if(animationsEnabled){
            val fade = Fade()
            fade.duration = resources.getInteger(IntegerResources.anim_duration_long).toLong()
            window.enterTransition = fade
            window.exitTransition = fade
        }
    }

    /**
     * Each call counts as a watched video for BadgeManager, including the fallback paths after an
     * ad fails. It then swaps the progress bar for the player and gives the player a listener that
     * cues the video once it is ready.
     */
    private fun playVideo() {
        BadgeManager.instance.onVideoWatched(this)

        val pbLoading = findViewById<ProgressBar>(IdResources.pb_loading)
        pbLoading.visibility = View.INVISIBLE

        val videoID = intent.getStringExtra("videoID")
        val view: YouTubePlayerView? = findViewById(IdResources.youtube_player_view)
        view!!.visibility = View.VISIBLE
        val listener = CueVideoListener(videoID)
        findViewById<YouTubePlayerView>(IdResources.youtube_player_view).initialize(listener, true)
    }

    private fun showWatchAdDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setMessage("Watch the ad before watching the video")
        // Both buttons are handled by this activity's onClick.
        builder.setPositiveButton("Watch it", this)
        builder.setNegativeButton("Not now", this)
        builder.create()
        builder.show()
    }

    /**
     * Positive starts a new ad load, and negative leaves the screen through onBackPressed.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            loadRewardedAd()
            dialog.dismiss()
        } else if (which == DialogInterface.BUTTON_NEGATIVE) {
            onBackPressed()
            dialog.cancel()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyFadeTransitions()

        val errorMessage: String? =
            if (hasNetwork) {
                try {
                    setContentView(LayoutRes.activity_class)
                    lifecycle.addObserver(findViewById<YouTubePlayerView>(IdResources.youtube_player_view))

                    val sharedPreferences = getSharedPreferences("MY_PREFS", Context.MODE_PRIVATE)
                    // With the default of 1, the first open reads 1 and stores 2, the second reads
                    // 2 and stores 3, and the third reads 3 and goes to the ad. The counter is not
                    // raised on the ad path, so it stays at 3.
                    val videosSeen = sharedPreferences.getInt("freeVideos", 1)
                    // after two free videos an ad has to be watched first, unless ads are removed
                    if (videosSeen > 2 && !isNoAds) {
                        loadRewardedAd()
                    } else {
                        val editor = sharedPreferences.edit()
                        editor.putInt("freeVideos", videosSeen + 1)
                        editor.apply()
                        playVideo()
                    }
                    // A null result means the layout loaded. A VerifyError from the player setup
                    // becomes the incompatibility message instead.
                    null
                } catch (e: VerifyError) {
                    "Sorry, this device is not compatible"
                }
            } else {
                "No internet connection"
            }

        if (errorMessage != null) {
            Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show()
        }
        // The rating dialog is shown on every path, including the offline and error cases.
        RateDialog(this).show()
    }

    override fun onDestroy() {
        // Clearing the companion field drops the reference to this activity, which was registered
        // as the ad's listener.
        rewardedVideoAd?.destroy(this)
        rewardedVideoAd = null
        // The view is absent when the layout was never set, as on the offline path, so release
        // only runs when the view was found.
        if (findViewById<YouTubePlayerView>(IdResources.youtube_player_view) != null) {
            findViewById<YouTubePlayerView>(IdResources.youtube_player_view).release()
        }
        super.onDestroy()
    }

    override fun onPause() {
        rewardedVideoAd?.pause(this)
        super.onPause()
    }

    override fun onResume() {
        rewardedVideoAd?.resume(this)
        super.onResume()
    }

    /**
     * onRewardedVideoAdClosed reads this flag to decide between playing the video and asking
     * again.
     */
    override fun onRewarded(rewardItem: RewardItem) {
        rewarded = true
    }

    override fun onRewardedVideoAdClosed() {
        if(rewarded){
            playVideo()
        }else{
            showWatchAdDialog()
        }
    }

    override fun onRewardedVideoAdFailedToLoad(errorCode: Int) {
        playVideo()
    }

    override fun onRewardedVideoAdLeftApplication() {

    }

    override fun onRewardedVideoAdLoaded() {
        // Shows the ad as soon as it arrives. The field was set in loadRewardedAd before loadAd
        // was called.
        rewardedVideoAd!!.show()
    }

    override fun onRewardedVideoAdOpened() {

    }

    override fun onRewardedVideoStarted() {

    }

    override fun onRewardedVideoCompleted() { }

    /**
     * cueVideo prepares the video at 0 seconds without starting playback. A missing "videoID"
     * extra makes videoId!! throw here.
     */
    private class CueVideoListener(val videoId: String?) : AbstractYouTubePlayerListener() {

        override fun onReady(youTubePlayer: YouTubePlayer) {
            youTubePlayer.cueVideo(videoId!!, 0f)

        }
    }

    companion object {
        /**
         * Kept in the companion object and cleared when the activity is destroyed. Each load
         * registers the current activity as listener.
         */
        private var rewardedVideoAd: RewardedVideoAd? = null
    }

}

/*
 * Runs one quiz screen: it loads a random question from QuestionRepository, shows its texts,
 * images and five options, and grades the chosen option when the answer button is pressed. The
 * answer button has two modes, told apart by its label. While the label is the "answer" string, a
 * press grades the choice and records it through ScoreTracker, the repository and BadgeManager.
 * Otherwise a press hands off to the inherited ad helpers, and onAdClosed (also called once from
 * onCreate) loads the next question. The current question, the selected and correct RadioButtons
 * and the subject key are shared between calls, and showQuestion resets the view before each
 * question.
 */
package com.jaldedex.enemgratuito.activities

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.core.view.GravityCompat
import androidx.core.widget.NestedScrollView
import androidx.drawerlayout.widget.DrawerLayout
import app.badge.BadgeManager
import app.billing.ScoreTracker
import app.ads.RateDialog
import com.google.android.material.appbar.AppBarLayout
import com.belrora.common.activities.BaseAdActivity
import com.jaldedex.enemgratuito.R
import com.jaldedex.enemgratuito.ViewIds
import com.jaldedex.enemgratuito.db.Question
import com.jaldedex.enemgratuito.db.QuestionRepository
import java.io.IOException

class QuestionActivity : BaseAdActivity() {

    /**
     * The RadioButton tapped last; null until the first tap. showQuestion does not clear it, so it
     * can still point at the previous question's row when that row's background is restored.
     */
    private var selectedOption: RadioButton? = null
    /**
     * Set in submitAnswer from question.optRight. If optRight is outside 1..5, it keeps the
     * previous question's button.
     */
    private var correctOption: RadioButton? = null
    /**
     * ScoreTracker key for the current question. When language and area match no branch it keeps
     * its previous value, and it stays null on a first question with no match.
     */
    private var subject: String? = null
    /**
     * Assigned only in the onAdClosed callback, just before showQuestion; submitAnswer reads it.
     */
    private lateinit var question: Question
    private lateinit var repository: QuestionRepository

    /**
     * Returns the screen to a clean state and then fills it from question; it must run after
     * question is assigned.
     */
    private fun showQuestion() {
        RateDialog(this).show()

        // Every optional text and image is hidden first, because the previous question may have
        // shown them. Each one is shown again only when this question has content for it.
        findViewById<AppCompatTextView>(ViewIds.question_text1).visibility = View.GONE
        findViewById<AppCompatTextView>(ViewIds.question_text2).visibility = View.GONE
        findViewById<AppCompatTextView>(ViewIds.question_text3).visibility = View.GONE
        findViewById<AppCompatTextView>(ViewIds.question_text4).visibility = View.GONE
        findViewById<AppCompatImageView>(ViewIds.question_image0).visibility = View.GONE
        findViewById<AppCompatImageView>(ViewIds.question_image1).visibility = View.GONE
        findViewById<AppCompatImageView>(ViewIds.question_image2).visibility = View.GONE
        findViewById<AppCompatImageView>(ViewIds.question_image3).visibility = View.GONE
        // The answer button stays disabled until selectOption runs. The label reset matters
        // because submitAnswer compares the label with this string to decide whether to grade.
        findViewById<AppCompatButton>(ViewIds.btn_answer).isEnabled = false
        findViewById<AppCompatButton>(ViewIds.btn_answer).setText(R.string.question_btn_answer)
        findViewById<CardView>(ViewIds.card_answer).visibility = View.GONE

        // Clears the right/wrong outlines left by the last grading. The selected row is reset only
        // when it differs from the correct row, which was already reset just above.
        correctOption?.let {
            (it.parent as LinearLayoutCompat).background =
                ContextCompat.getDrawable(this, R.drawable.radio_outline)
            selectedOption?.let { sel ->
                if (sel != correctOption) {
                    (sel.parent as LinearLayoutCompat).background =
                        ContextCompat.getDrawable(this, R.drawable.radio_outline)
                }
            }
        }

        // Enabling the options also unchecks all five.
        setOptionsEnabled(true)
        scrollToTop()

        // Resolve a matéria desta questão para passar ao ScoreTracker
        subject = when (question.language) {
            // The area decides the subject only when language is 0. Language 1 gives "ingles"
            // whatever the area.
            0    -> when (question.area) {
                1 -> "natureza"
                2 -> "humanas"
                3 -> "linguagens"
                4 -> "matematica"
                else -> subject
            }
            1    -> "ingles"
            2    -> "espanhol"
            else -> subject
        }

        // Tries up to three images named q{year}_{number}, then _2 and _3. For year 2019 and
        // number 45, i=2 gives ".../q2019_45_2". A file that cannot be loaded leaves its slot
        // hidden.
        for (i in 1..3) {
            val sequence = if (i > 1) "_$i" else ""
            val path = "app assets/images/questions/q${question.year}_${question.number}$sequence"

            val bitmap = loadBitmap(path)
            val imageId: Int? = when (i) {
                // An imagePos of 0 or 1 places images into image0..image2; any other value shifts
                // them to image1..image3, so image0 stays hidden.
                1 -> if (question.imagePos == 0 || question.imagePos == 1) ViewIds.question_image0 else ViewIds.question_image1
                2 -> if (question.imagePos == 0 || question.imagePos == 1) ViewIds.question_image1 else ViewIds.question_image2
                3 -> if (question.imagePos == 0 || question.imagePos == 1) ViewIds.question_image2 else ViewIds.question_image3
                else -> null
            }

            if (bitmap != null && imageId != null) {
                findViewById<AppCompatImageView>(imageId)?.let { iv ->
                    iv.visibility = View.VISIBLE
                    iv.setImageBitmap(bitmap)
                }
            }
        }

        // An empty string means there is no paragraph. Flag 0 is HtmlCompat's legacy parsing mode.
        if (question.text1 != "") {
            findViewById<AppCompatTextView>(ViewIds.question_text1).visibility = View.VISIBLE
            findViewById<AppCompatTextView>(ViewIds.question_text1).text = HtmlCompat.fromHtml(question.text1, 0)
        }
        if (question.text2 != "") {
            findViewById<AppCompatTextView>(ViewIds.question_text2).visibility = View.VISIBLE
            findViewById<AppCompatTextView>(ViewIds.question_text2).text = HtmlCompat.fromHtml(question.text2, 0)
        }
        if (question.text3 != "") {
            findViewById<AppCompatTextView>(ViewIds.question_text3).visibility = View.VISIBLE
            findViewById<AppCompatTextView>(ViewIds.question_text3).text = HtmlCompat.fromHtml(question.text3, 0)
        }
        if (question.text4 != "") {
            findViewById<AppCompatTextView>(ViewIds.question_text4).visibility = View.VISIBLE
            findViewById<AppCompatTextView>(ViewIds.question_text4).text = HtmlCompat.fromHtml(question.text4, 0)
        }

        findViewById<RadioButton>(ViewIds.question_option1).text = HtmlCompat.fromHtml(question.item1, 0)
        findViewById<RadioButton>(ViewIds.question_option2).text = HtmlCompat.fromHtml(question.item2, 0)
        findViewById<RadioButton>(ViewIds.question_option3).text = HtmlCompat.fromHtml(question.item3, 0)
        findViewById<RadioButton>(ViewIds.question_option4).text = HtmlCompat.fromHtml(question.item4, 0)
        findViewById<RadioButton>(ViewIds.question_option5).text = HtmlCompat.fromHtml(question.item5, 0)

        // When answer is empty, txt_answer keeps its old text, but submitAnswer keeps the card
        // hidden under the same check.
        if (question.answer != "") {
            findViewById<AppCompatTextView>(ViewIds.txt_answer).text = HtmlCompat.fromHtml(question.answer, 0)
        }
    }

    /**
     * Tries the .png asset first and falls back to .jpg. It returns null if neither opens. The
     * stream is closed by use, and decodeStream itself can also return null.
     */
    private fun loadBitmap(path: String): Bitmap? {
        val stream = try {
            assets.open("$path.png")
        } catch (e: IOException) {
            try {
                assets.open("$path.jpg")
            } catch (e1: IOException) {
                return null
            }
        }
        return stream.use { BitmapFactory.decodeStream(it) }
    }

    /**
     * Disabling the options leaves their checks in place, so the graded choice stays visible.
     * Enabling them also clears every check ready for a new question.
     */
    private fun setOptionsEnabled(enabled: Boolean) {
        findViewById<RadioButton>(ViewIds.question_option1).isEnabled = enabled
        findViewById<RadioButton>(ViewIds.question_option2).isEnabled = enabled
        findViewById<RadioButton>(ViewIds.question_option3).isEnabled = enabled
        findViewById<RadioButton>(ViewIds.question_option4).isEnabled = enabled
        findViewById<RadioButton>(ViewIds.question_option5).isEnabled = enabled
        if (enabled) {
            findViewById<RadioButton>(ViewIds.question_option1).isChecked = false
            findViewById<RadioButton>(ViewIds.question_option2).isChecked = false
            findViewById<RadioButton>(ViewIds.question_option3).isChecked = false
            findViewById<RadioButton>(ViewIds.question_option4).isChecked = false
            findViewById<RadioButton>(ViewIds.question_option5).isChecked = false
        }
    }

    /**
     * Unchecks the previously selected button by hand, so only one option stays checked. It is the
     * only place here that enables the answer button in answer mode.
     */
    private fun selectOption(view: View) {
        val radioButton = view as RadioButton
        selectedOption?.let { if (radioButton != it) it.isChecked = false }
        selectedOption = radioButton
        findViewById<AppCompatButton>(ViewIds.btn_answer).isEnabled = true
        scrollToBottom()
    }

    private fun startNewTest() {
        // The local repository is reset at once. The score is reset only after the answer counts
        // are reset, just before leaving.
        repository.reset()
        QuestionRepository.forActivity(this)
            .resetAnswerCounts {
                ScoreTracker.reset()
                // If super.onBackPressed throws NullPointerException, the activity is closed with
                // finish instead.
                try {
                    super.onBackPressed()
                } catch (e1: NullPointerException) {
                    finish()
                }
            }
    }

    /**
     * Grades the selected option on the first press, and moves toward the next question on the
     * following press.
     */
    private fun submitAnswer() {
        val btnAnswer = findViewById<AppCompatButton>(ViewIds.btn_answer)
        // After showQuestion the label is question_btn_answer, so the press grades. Once grading
        // starts the label becomes loading and later next, and both send later presses to the else
        // branch.
        val awaitingAnswer = btnAnswer.text == getString(R.string.question_btn_answer)

        if (awaitingAnswer && btnAnswer.isEnabled) {
            // Locks the options so the choice cannot change after grading has started.
            setOptionsEnabled(false)
            btnAnswer.setText(R.string.question_loading)

            if (question.answer != "") {
                findViewById<CardView>(ViewIds.card_answer).visibility = View.VISIBLE
            }

            // Maps optRight 1..5 to the option buttons. Any other value leaves correctOption
            // unchanged.
            when (question.optRight) {
                1 -> correctOption = findViewById(ViewIds.question_option1)
                2 -> correctOption = findViewById(ViewIds.question_option2)
                3 -> correctOption = findViewById(ViewIds.question_option3)
                4 -> correctOption = findViewById(ViewIds.question_option4)
                5 -> correctOption = findViewById(ViewIds.question_option5)
            }

            correctOption?.let {
                (it.parent as LinearLayoutCompat).background =
                    ContextCompat.getDrawable(this, R.drawable.radio_outline_right)
            }

            // Compares references. selectedOption is non-null here, because in this class the
            // answer button is enabled in answer mode only by selectOption.
            val isCorrect = correctOption == selectedOption

            // Only a wrong choice gets the "wrong" outline; a right choice keeps the "right"
            // outline set just above.
            if (!isCorrect) {
                (selectedOption!!.parent as LinearLayoutCompat).background =
                    ContextCompat.getDrawable(this, R.drawable.radio_outline_wrong)
            }

            // subject!! throws if no language/area mapping has ever matched.
            ScoreTracker.recordAnswer(this, subject!!, isCorrect)

            // The "next" label and the re-enabled button are set only after the repository
            // finishes recording, so a press made before then cannot skip ahead.
            repository.markAnswer(isCorrect) {
                scrollToBottom()
                sendStatsBroadcast()
                findViewById<AppCompatButton>(ViewIds.btn_answer).isEnabled = true
                findViewById<AppCompatButton>(ViewIds.btn_answer).text =
                    getString(R.string.question_btn_next)
            }

            // Passes the question's area along so answered questions can be counted toward badges.
            BadgeManager.instance.onQuestionAnswered(this, question.area)

        } else {
            // Disabling the button blocks double presses while the next question is fetched.
            btnAnswer.isEnabled = false
            btnAnswer.text = getString(R.string.question_loading)

            // In test mode this branch does nothing more. Otherwise runDelayed runs only when
            // tryShowInterstitial returns false.
            if (!isTestMode() && !tryShowInterstitial()) {
                runDelayed()
            }
        }
    }

    private fun openDrawer() {
        findViewById<DrawerLayout>(ViewIds.drawer).openDrawer(GravityCompat.END)
    }

    /**
     * Prefers scrollview_options and falls back to scrollview. It collapses the app bar, then
     * waits 200 ms before measuring the layout.
     */
    private fun scrollToBottom() {
        val scrollView = findViewById<NestedScrollView>(ViewIds.scrollview_options)
            ?: findViewById<NestedScrollView>(ViewIds.scrollview)
        findViewById<AppBarLayout>(ViewIds.toolbar_layout).setExpanded(false)
        scrollView.postDelayed({
            val lastChild = scrollView.getChildAt(findViewById<NestedScrollView>(ViewIds.scrollview).childCount - 1)
            // The scroll amount is the content bottom minus the visible bottom. For example,
            // bottom 1500, scrollY 300 and height 800 give a scroll of 400.
            val bottom = lastChild.bottom + scrollView.paddingBottom
            val scrollY = scrollView.scrollY
            val viewportHeight = scrollView.height
            scrollView.smoothScrollBy(0, bottom - (scrollY + viewportHeight))
        }, 200L)
    }

    /**
     * Same scroll view choice as scrollToBottom; it expands the app bar and scrolls to y=0 after
     * 200 ms.
     */
    private fun scrollToTop() {
        val scrollView = findViewById<NestedScrollView>(ViewIds.scrollview_options)
            ?: findViewById<NestedScrollView>(ViewIds.scrollview)
        findViewById<AppBarLayout>(ViewIds.toolbar_layout).setExpanded(true)
        scrollView.postDelayed({ scrollView.smoothScrollTo(0, 0) }, 200L)
    }

    // ── Ciclo de vida ─────────────────────────────────────────────────────────

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_question)

        // The toolbar is optional, and the action bar is set up only when the layout has one.
        if (findViewById<Toolbar>(ViewIds.toolbar) != null) {
            setSupportActionBar(findViewById<Toolbar>(ViewIds.toolbar))
            super.setupActionBar()
        }

        // The repository must exist before onAdClosed, which uses it straight away.
        repository = QuestionRepository.forActivity(this)

        val mainContent = findViewById<CoordinatorLayout>(ViewIds.main_content)
        addBanner(mainContent)

        bindListeners()
        // Calling onAdClosed here loads the first question through the same path as every later
        // one.
        onAdClosed()
    }

    /**
     * Loads a random question. When none is left, it opens StatsActivity if any answers were
     * recorded; otherwise it shows a toast and leaves.
     */
    override fun onAdClosed() {
        repository.loadRandomQuestion { q ->
            if (q != null) {
                question = q
                showQuestion()
            } else if (ScoreTracker.isHasAnswers) {
                startActivity(Intent(this, StatsActivity::class.java))
                finish()
            } else {
                Toast.makeText(
                    baseContext,
                    "Não há questões das matérias selecionadas neste ano",
                    Toast.LENGTH_LONG
                ).show()
                backOrFinish()
            }
        }
    }

    private fun bindListeners() {
        findViewById<AppCompatImageButton>(ViewIds.btn_menu)
            .setOnClickListener { openDrawer() }

        findViewById<RadioButton>(ViewIds.question_option1).setOnClickListener { selectOption(it) }
        findViewById<RadioButton>(ViewIds.question_option2).setOnClickListener { selectOption(it) }
        findViewById<RadioButton>(ViewIds.question_option3).setOnClickListener { selectOption(it) }
        findViewById<RadioButton>(ViewIds.question_option4).setOnClickListener { selectOption(it) }
        findViewById<RadioButton>(ViewIds.question_option5).setOnClickListener { selectOption(it) }

        // A tap on a row's holder checks its radio button and then takes the same path as a direct
        // tap on the button. An unknown id is ignored.
        fun onOptionHolderTap(view: View) {
            val optId = when (view.id) {
                R.id.question_option_holder1 -> ViewIds.question_option1
                R.id.question_option_holder2 -> ViewIds.question_option2
                R.id.question_option_holder3 -> ViewIds.question_option3
                R.id.question_option_holder4 -> ViewIds.question_option4
                R.id.question_option_holder5 -> ViewIds.question_option5
                else -> return
            }
            findViewById<RadioButton>(optId).apply {
                isChecked = true
                selectOption(this)
            }
        }

        findViewById<LinearLayoutCompat>(ViewIds.question_option_holder1).setOnClickListener { onOptionHolderTap(it) }
        findViewById<LinearLayoutCompat>(ViewIds.question_option_holder2).setOnClickListener { onOptionHolderTap(it) }
        findViewById<LinearLayoutCompat>(ViewIds.question_option_holder3).setOnClickListener { onOptionHolderTap(it) }
        findViewById<LinearLayoutCompat>(ViewIds.question_option_holder4).setOnClickListener { onOptionHolderTap(it) }
        findViewById<LinearLayoutCompat>(ViewIds.question_option_holder5).setOnClickListener { onOptionHolderTap(it) }

        // The answer button handles both grading and moving on; submitAnswer picks the mode from
        // the label.
        findViewById<AppCompatButton>(ViewIds.btn_answer).setOnClickListener { submitAnswer() }
        findViewById<AppCompatButton>(ViewIds.btn_new_test).setOnClickListener { startNewTest() }
        findViewById<AppCompatButton>(ViewIds.btn_back).setOnClickListener { backOrFinish() }
    }
}

/*
 * Keeps the quiz state for one activity: the current question and its id, which is also saved in
 * default shared preferences so that a question survives restarts. Filters for years, science
 * areas and languages are read from preferences on the calling thread. The database work then runs
 * on a new thread, and each result is posted to the callback on the UI thread. An id of 0 means no
 * saved question. reset restores that state after an answer is recorded, after scores load and
 * after counters are reset, so the next loadRandomQuestion picks a new question.
 */
package com.jaldedex.enemgratuito.db;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;

import com.jaldedex.enemgratuito.R;

import java.util.HashSet;
import java.util.Set;

public class QuestionRepository {
    /**
     * One shared instance, replaced by forActivity whenever a different activity asks for it.
     */
    private static QuestionRepository instance;
    private Question currentQuestion;
    private int currentId;
    private AppCompatActivity activity;

    /**
     * Restores the saved question id; 0 when none was saved.
     */
    private QuestionRepository(AppCompatActivity activity) {
        this.activity = activity;
        this.currentId = loadCurrentId();
    }

    public static QuestionRepository forActivity(AppCompatActivity activity) {
        // Replaces the shared instance when there is none yet or when it belongs to another
        // activity, so a finished activity is not kept.
        if (instance == null || instance.activity != activity) {
            instance = new QuestionRepository(activity);
        }
        return instance;
    }

    /**
     * apply writes to disk in the background, while the in-memory currentId changes at once.
     */
    private void saveCurrentId(int id) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(
                activity.getApplicationContext()
        ).edit();

        editor.putInt(activity.getResources().getString(
                R.string.saved_current_question_id), id);
        editor.apply();
        currentId = id;
    }

    private int loadCurrentId() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext());
        currentId = preferences.getInt(
                activity.getResources().getString(R.string.saved_current_question_id),
                0
        );
        return currentId;
    }

    private int[] getYearIds() {
        HashSet<String> defaultSet = new HashSet<>();
        defaultSet.add("2017");
        defaultSet.add("2018");

        // Nothing stored gives the default years 2017 and 2018, but a stored empty set gives an
        // empty array.
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext());
        Set<String> years = defaultSharedPreferences.getStringSet(
                activity.getResources().getString(R.string.saved_years_key),
                null
        );
        if (years == null) {
            years = defaultSet;
        }
        // Years come in the set's iteration order, which is unspecified. A stored value that is
        // not a number makes Integer.parseInt throw.
        int[] yearIds = new int[years.size()];

        int index = 0;
        for (String year: years) {
            yearIds[index++] = Integer.parseInt(year);
        }

        return yearIds;
    }

    /**
     * Each slot is fixed by position: natureza 1, humanas 2, linguagens 3, matematica 4. An
     * unchecked area puts -1 in its slot, so the array always has four entries. Only natureza is
     * on by default.
     */
    private int[] getScienceAreaIds() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext());
        return new int[] {
                preferences.getBoolean("natureza", true) ? 1 : -1,
                preferences.getBoolean("humanas", false) ? 2 : -1,
                preferences.getBoolean("linguagens", false) ? 3 : -1,
                preferences.getBoolean("matematica", false) ? 4 : -1
        };
    }

    /**
     * Same layout for the two languages: ingles 1 and espanhol 2, or -1 when off, and both are off
     * by default.
     */
    private int[] getLanguageAreaIds() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext());
        return new int[] {
                preferences.getBoolean("ingles", false) ? 1 : -1,
                preferences.getBoolean("espanhol", false) ? 2 : -1
        };
    }

    /**
     * Every call in this class runs on a worker thread, so the first asset copy in getDatabase
     * happens off the UI thread.
     */
    private PerolaDao getPerolaDao() {
        AppDatabase database = AppDatabase.companion.getDatabase(activity.getApplicationContext());
        return database.getPerolaDao();
    }

    private QuestionDao getQuestionDao() {
        AppDatabase database = AppDatabase.companion.getDatabase(activity.getApplicationContext());
        return database.getQuestionDao();
    }

    /**
     * Saving 0 clears the id in preferences, and dropping currentQuestion makes loadRandomQuestion
     * query again.
     */
    public void reset() {
        saveCurrentId(0);
        currentQuestion = null;
        currentId = 0;
    }

    public void loadQuestion(int id, Observer<Question> callback) {
        new Thread(() -> {
            currentQuestion = getQuestionDao().getQuestionById(id);
            if (currentQuestion == null) {
                // The saved id matches no question: forget it and pick one as a new test does.
                reset();
                loadRandomQuestion(callback);
                return;
            }
            saveCurrentId(currentQuestion.getId());

            if (callback != null) {
                // The callback is optional; a null callback only loads and saves the question.
                activity.runOnUiThread(() -> callback.onChanged(currentQuestion));
            }
        }).start();
    }

    public void loadScores(Observer<AreaScores> callback) {
        // The filters are read on the calling thread before the worker thread starts.
        int[] yearIds = getYearIds();
        int[] scienceAreaIds = getScienceAreaIds();
        int[] languageAreaIds = getLanguageAreaIds();

        new Thread(() -> {
            AreaScores scores = getQuestionDao().getScores(yearIds, scienceAreaIds, languageAreaIds);
            activity.runOnUiThread(() -> callback.onChanged(scores));
            // reset runs on the worker thread and can finish before the posted callback runs.
            reset();
        }).start();
    }

    public void markAnswer(boolean isCorrect, Observer<Question> callback) {
        if (currentQuestion != null) {
            // The answer is recorded on the calling thread; only the database update runs on the
            // worker thread.
            currentQuestion.recordAnswer(isCorrect);
            new Thread(() -> {
                getQuestionDao().updateQuestion(currentQuestion);
                reset();
                activity.runOnUiThread(() -> callback.onChanged(null));
            }).start();
        } else {
            // With no current question nothing is written, and the callback still receives null.
            activity.runOnUiThread(() -> callback.onChanged(null));
        }
    }

    public void loadRandomQuestion(Observer<Question> callback) {
        // A question already in memory is returned at once on the calling thread, and a saved id
        // is reloaded instead of drawing a new one.
        if (currentQuestion != null) {
            if (callback != null) {
                callback.onChanged(currentQuestion);
            }
            return;
        } else if (currentId != 0) {
            loadQuestion(currentId, callback);
            return;
        }

        int[] yearIds = getYearIds();
        int[] scienceAreaIds = getScienceAreaIds();
        int[] languageAreaIds = getLanguageAreaIds();

        new Thread(() -> {
            int questionCount = getQuestionDao().countFiltered(yearIds, scienceAreaIds, languageAreaIds);

            // The offset falls in 0 to count-1: a count of 40 and a random value of 0.999 give
            // offset 39, and a count of 0 gives offset 0.
            currentQuestion = getQuestionDao().getRandomQuestion(yearIds, scienceAreaIds, languageAreaIds, (int) (questionCount * Math.random()));

            // A null result saves no id, and the callback receives null.
            if (currentQuestion != null) {
                saveCurrentId(currentQuestion.getId());
            }

            if (callback != null) {
                activity.runOnUiThread(() -> callback.onChanged(currentQuestion));
            }
        }).start();
    }

    public void resetAnswerCounts(Observer<Integer> callback) {
        new Thread(() -> {
            // rowCount is the value returned by the DAO, passed to the callback unchanged.
            int rowCount = getQuestionDao().resetAnswerCounts();
            activity.runOnUiThread(() -> callback.onChanged(rowCount));
            reset();
        }).start();
    }

    public void loadPerola(Observer<Perola> callback) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext());
        // With nothing saved the first id is 0 + 1 = 1, so id 0 is reached only after a wrap.
        int currentPearlId = sharedPref.getInt(activity.getResources().getString(R.string.saved_last_perola_id), 0) + 1;

        // Cycle through the stored perolas, starting over at 0
        // A saved 282 gives 283, which wraps to 0; a saved 5 gives 6.
        int nextPearlId = (currentPearlId >= 283) ? 0 : currentPearlId;

        SharedPreferences.Editor editor = sharedPref.edit();
        // The next id is saved before the lookup, so the following call moves on even if this
        // lookup returns nothing.
        editor.putInt(activity.getResources().getString(R.string.saved_last_perola_id), nextPearlId);
        editor.apply();

        new Thread(() -> {
            // An id with no row gives a null Perola to the callback.
            Perola perola = getPerolaDao().findById(nextPearlId);
            if (callback != null) {
                activity.runOnUiThread(() -> callback.onChanged(perola));
            }
        }).start();
    }
}

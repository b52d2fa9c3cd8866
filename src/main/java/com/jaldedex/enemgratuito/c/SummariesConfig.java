/*
 * Lists six summary subjects as Config entries, each holding a title string, an icon, a titles
 * array, a contents array and a key string. The list is filled once in the static initializer
 * through the singleton's getter and is shared by every caller.
 */
package com.jaldedex.enemgratuito.c;

import com.belrora.common.interfaces.SummariesConfigInterface;
import com.jaldedex.enemgratuito.R;

import java.util.ArrayList;

public final class SummariesConfig implements SummariesConfigInterface {
    public static final SummariesConfig instance;
    private static final ArrayList<SummariesConfigInterface.Config> configs;

    private SummariesConfig() {
    }

    @Override
    public ArrayList<Config> getConfigs() {
        return configs;
    }

    static {
        // The singleton and the list must both exist before the adds below, because those adds go
        // through instance.getConfigs().
        instance = new SummariesConfig();
        // A capacity of 1 is only the starting size; the list grows to hold the six entries.
        configs = new ArrayList(1);
        // The arguments are title, icon, titles array, contents array and key, in that order.
        instance.getConfigs().add(new Config(R.string.summary_title_math, R.drawable.ic_topic_math, R.array.summary_titles_math, R.array.summary_contents_math, "matematica"));
        instance.getConfigs().add(new Config(R.string.summary_title_portuguese, R.drawable.ic_topic_reading, R.array.summary_titles_portuguese, R.array.summary_contents_portuguese, "portugues"));
        instance.getConfigs().add(new Config(R.string.summary_title_biology, R.drawable.ic_topic_biology, R.array.summary_titles_biology, R.array.summary_contents_biology, "biologia"));
        instance.getConfigs().add(new Config(R.string.summary_title_phisics, R.drawable.ic_topic_phisics, R.array.summary_titles_phisics, R.array.summary_contents_phisics, "fisica"));
        instance.getConfigs().add(new Config(R.string.summary_title_chemistry, R.drawable.ic_topic_chemistry, R.array.summary_titles_chemistry, R.array.summary_contents_chemistry, "quimica"));
        instance.getConfigs().add(new Config(R.string.summary_title_history, R.drawable.ic_topic_history, R.array.summary_titles_history, R.array.summary_contents_history, "historia"));
    }
}

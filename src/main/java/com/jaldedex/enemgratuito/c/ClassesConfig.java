/*
 * Builds the list of class topics as Config entries, each holding a name, an icon, a titles array,
 * optional subtitles and tags arrays, an ids array and a key string. The list is filled once in
 * the static initializer through the singleton's own getter. Every caller receives the same
 * mutable list, in the order the entries were added.
 */
package com.jaldedex.enemgratuito.c;

import com.belrora.common.interfaces.ClassesConfigInterface;
import com.jaldedex.enemgratuito.R;

import java.util.ArrayList;

public final class ClassesConfig implements ClassesConfigInterface {
    public static final ClassesConfig instance;
    /**
     * An initial capacity of 16 matches the sixteen entries added below; the list would still grow
     * if more were added.
     */
    private static final ArrayList<ClassesConfigInterface.Config> configs;

    private ClassesConfig() {
    }

    @Override
    public ArrayList<Config> getConfigs() {
        return configs;
    }

    static {
        // The adds below go through instance.getConfigs(), so both instance and configs must be
        // assigned first. If the list were created after the adds, getConfigs would return null
        // and class initialization would fail with a NullPointerException.
        instance = new ClassesConfig();
        configs = new ArrayList(16);
        // The arguments are name, icon, titles, subtitles, tags, ids and key. Only biology and
        // physics supply all three arrays; history supplies subtitles but no tags, and every other
        // entry passes null for both. Code reading a Config must therefore handle null subtitles
        // and tags.
        instance.getConfigs().add(new Config(R.string.class_biology, R.drawable.ic_topic_biology
                , R.array.class_titles_biologia_2019, R.array.class_subtitles_biologia_2019, R.array.class_tags_biologia_2019,
                R.array.class_ids_biologia_2019, "biologia_2019"));
        instance.getConfigs().add(new Config(R.string.class_spanish, R.drawable.ic_topic_spanish, R.array
                .class_titles_espanhol_2019, null, null, R.array.class_ids_espanhol_2019, "espanhol_2019"));
        instance.getConfigs().add(new Config(R.string.class_philosophy, R.drawable.ic_topic_history, R.array
                .class_titles_filosofia_2019, null, null, R.array.class_ids_filosofia_2019, "filosofia_2019"));
        instance.getConfigs().add(new Config(R.string.class_phisics, R.drawable.ic_topic_phisics, R.array
                .class_titles_fisica_2019, R.array.class_subtitles_fisica_2019, R.array.class_tags_fisica_2019,
                R.array.class_ids_fisica_2019, "fisica_2019"));
        // In each entry the key string matches the suffix of its array resource names, for example
        // "geografia" for class_titles_geografia and class_ids_geografia.
        instance.getConfigs().add(new Config(R.string.class_gegraphy, R.drawable.ic_topic_geography, R.array.class_titles_geografia, null, null, R.array.class_ids_geografia, "geografia"));
        instance.getConfigs().add(new Config(R.string.class_grammar, R.drawable.ic_topic_reading, R.array.class_titles_gramatica, null, null, R.array.class_ids_gramatica, "gramatica"));
        instance.getConfigs().add(new Config(R.string.class_history, R.drawable.ic_topic_history, R.array.class_titles_historia_2019, R.array.class_subtitles_historia_2019, null, R.array.class_ids_historia_2019, "historia_2019"));
        instance.getConfigs().add(new Config(R.string.class_english, R.drawable.ic_topic_english, R.array.class_titles_ingles, null, null, R.array.class_ids_ingles, "ingles"));
        instance.getConfigs().add(new Config(R.string.class_literature, R.drawable.ic_topic_reading, R.array.class_titles_literatura, null, null, R.array.class_ids_literatura, "literatura"));
        instance.getConfigs().add(new Config(R.string.class_logic, R.drawable.ic_topic_logic, R.array.class_titles_logica, null, null, R.array.class_ids_logica, "logica"));
        instance.getConfigs().add(new Config(R.string.class_math, R.drawable.ic_topic_math, R.array.class_titles_matematica, null, null, R.array.class_ids_matematica, "matematica"));
        instance.getConfigs().add(new Config(R.string.class_neuroeducation, R.drawable.ic_topic_neuroeducation, R.array.class_titles_neuroeducacao, null, null, R.array.class_ids_neuroeducacao, "neuroeducacao"));
        instance.getConfigs().add(new Config(R.string.class_chemistry, R.drawable.ic_topic_chemistry, R.array.class_titles_quimica, null, null, R.array.class_ids_quimica, "quimica"));
        instance.getConfigs().add(new Config(R.string.class_logical_reasoning, R.drawable.ic_topic_logic, R.array.class_titles_rac_logico, null, null, R.array.class_ids_rac_logico, "rac_logico"));
        instance.getConfigs().add(new Config(R.string.class_essay, R.drawable.ic_topic_reading, R.array.class_titles_redacao_2019, null, null, R.array.class_ids_redacao_2019, "redacao_2019"));
        instance.getConfigs().add(new Config(R.string.class_sociology, R.drawable.ic_topic_sociology, R.array.class_titles_sociologia, null, null, R.array.class_ids_sociologia, "sociologia"));
    }
}

/*
 * Declares the question queries: filtering by year, science-area and language-area arrays,
 * choosing a question by offset, scoring, updating one question and resetting counters.
 */
package com.jaldedex.enemgratuito.db;

public interface QuestionDao {

    int resetAnswerCounts();

    int countFiltered(int[] years, int[] scienceAreas, int[] languageAreas);

    Question getRandomQuestion(int[] years, int[] scienceAreas, int[] languageAreas, int offset);

    Question getQuestionById(int id);

    AreaScores getScores(int[] years, int[] scienceAreas, int[] languageAreas);

    void updateQuestion(Question question);
}

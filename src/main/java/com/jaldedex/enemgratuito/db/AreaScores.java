/*
 * Carries one integer score for each of six areas and exposes them as a map keyed by area name.
 */
package com.jaldedex.enemgratuito.db;

import java.util.HashMap;

public class AreaScores {
    private int natureza;
    private int humanas;
    private int linguagens;
    private int matematica;
    private int ingles;
    private int espanhol;

    public AreaScores(int natureza, int humanas, int linguagens, int matematica, int ingles, int espanhol) {
        this.natureza = natureza;
        this.humanas = humanas;
        this.linguagens = linguagens;
        this.matematica = matematica;
        this.ingles = ingles;
        this.espanhol = espanhol;
    }

    /**
     * The keys are the same strings QuestionRepository uses as preference keys for the area
     * toggles; each call returns a new map.
     */
    public HashMap<String, Integer> toMap() {
        HashMap<String, Integer> map = new HashMap<>();
        map.put("natureza", natureza);
        map.put("humanas", humanas);
        map.put("linguagens", linguagens);
        map.put("matematica", matematica);
        map.put("ingles", ingles);
        map.put("espanhol", espanhol);
        return map;
    }
}

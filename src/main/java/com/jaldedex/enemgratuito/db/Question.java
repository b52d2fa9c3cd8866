/*
 * Maps one row of the `questions` table and makes its text readable. The text, item and answer
 * columns are stored in encoded form. The constructor decodes them once into @Ignore fields, which
 * Room never persists. Getters therefore return readable text, while the DAO's update writes the
 * untouched encoded values back. recordAnswer changes the answer counters only in memory; they
 * reach the table only when the DAO's updateQuestion is called.
 */
package com.jaldedex.enemgratuito.db;

import android.util.Base64;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

@Entity(tableName = "questions")
public class Question {
    @ColumnInfo(name = "id")
    @PrimaryKey
    private int id;
    @ColumnInfo(name = "year")
    private int year;
    @ColumnInfo(name = "number")
    private int number;
    @ColumnInfo(name = "opt_right")
    private int optRight;
    @ColumnInfo(name = "image_pos")
    private int imagePos;
    @ColumnInfo(name = "area")
    private int area;
    @ColumnInfo(name = "language")
    private int language;
    /**
     * These columns keep the stored, encoded strings; the DAO binds only these on update, so the
     * decoded copies below never reach the database.
     */
    @ColumnInfo(name = "text1")
    private String encodedText1;
    @ColumnInfo(name = "text2")
    private String encodedText2;
    @ColumnInfo(name = "text3")
    private String encodedText3;
    @ColumnInfo(name = "text4")
    private String encodedText4;
    @ColumnInfo(name = "item1")
    private String encodedItem1;
    @ColumnInfo(name = "item2")
    private String encodedItem2;
    @ColumnInfo(name = "item3")
    private String encodedItem3;
    @ColumnInfo(name = "item4")
    private String encodedItem4;
    @ColumnInfo(name = "item5")
    private String encodedItem5;
    /**
     * The DAO's countFiltered and getRandomQuestion consider only rows where both per-round counts
     * are 0, so a nonzero count takes the question out of that pool until resetAnswerCounts zeroes
     * them.
     */
    @ColumnInfo(name = "answered_right_count")
    private int answeredRightCount;
    @ColumnInfo(name = "answered_wrong_count")
    private int answeredWrongCount;
    /**
     * Totals are not constructor parameters; the DAO reads them from the cursor and applies them
     * through the setters after construction.
     */
    @ColumnInfo(name = "answered_right_total")
    private int answeredRightTotal;
    @ColumnInfo(name = "answered_wrong_total")
    private int answeredWrongTotal;
    @ColumnInfo(name = "answer")
    private String encodedAnswer;

    @Ignore
    private String text1;
    @Ignore
    private String text2;
    @Ignore
    private String text3;
    @Ignore
    private String text4;
    @Ignore
    private String item1;
    @Ignore
    private String item2;
    @Ignore
    private String item3;
    @Ignore
    private String item4;
    @Ignore
    private String item5;
    @Ignore
    private String answer;

    /**
     * Receives raw column values exactly as read from the cursor, still encoded.
     */
    Question(int id, int year, int number, int optRight, int imagePos,
             int area, int language, String encodedText1,
             String encodedText2, String encodedText3, String encodedText4,
             String encodedItem1, String encodedItem2, String encodedItem3,
             String encodedItem4, String encodedItem5, int answeredRightCount, int answeredWrongCount, String encodedAnswer) {
        this.id = id;
        this.year = year;
        this.number = number;
        this.optRight = optRight;
        this.imagePos = imagePos;
        this.area = area;
        this.language = language;
        this.encodedText1 = encodedText1;
        this.encodedText2 = encodedText2;
        this.encodedText3 = encodedText3;
        this.encodedText4 = encodedText4;
        this.encodedItem1 = encodedItem1;
        this.encodedItem2 = encodedItem2;
        this.encodedItem3 = encodedItem3;
        this.encodedItem4 = encodedItem4;
        this.encodedItem5 = encodedItem5;
        this.answeredRightCount = answeredRightCount;
        this.answeredWrongCount = answeredWrongCount;
        this.encodedAnswer = encodedAnswer;

        // Body text is decoded without any label handling, unlike the items below.
        text1 = decodeText(encodedText1);
        text2 = decodeText(encodedText2);
        text3 = decodeText(encodedText3);
        text4 = decodeText(encodedText4);

        // Must run after `year` is assigned above, because withOptionLabel reads `year` to decide
        // whether to strip the paragraph tags.
        item1 = withOptionLabel(encodedItem1, "A");
        item2 = withOptionLabel(encodedItem2, "B");
        item3 = withOptionLabel(encodedItem3, "C");
        item4 = withOptionLabel(encodedItem4, "D");
        item5 = withOptionLabel(encodedItem5, "E");

        answer = decodeText(encodedAnswer);
    }

    // Base64 (CP1252) decode, then shift every character down by one.
    private String decodeText(String encodedText) {
        StringBuilder result = new StringBuilder();
        // If Base64 decoding throws, the exception is swallowed and the input string itself goes
        // through the character shift below.
        try {
            encodedText = new String(Base64.decode(encodedText, Base64.DEFAULT), "CP1252");
        } catch (Exception ignored) {
        }
        for (int i = 0; i < encodedText.length(); i++) {
            // Each character drops by one code point, e.g. 'B' (66) becomes 'A' (65); Math.abs
            // turns a code 0 character into 1 instead of -1.
            result.append(((char) Math.abs(encodedText.charAt(i) - 1)));
        }
        return result.toString();
    }

    private String withOptionLabel(String encodedItem, String letter) {
        String item = decodeText(encodedItem);
        // A leading label of any letter A to E is removed, whichever slot this is, so "C) x"
        // passed for slot A ends as "A) x".
        if (item.startsWith("A) ") || item.startsWith("B) ") || item.startsWith("C) ") || item.startsWith("D) ") || item.startsWith("E) ")) {
            item = item.substring(3);
        }
        // Only for 2017 and 2018 items that begin with "<p>": drops those 3 characters and the
        // last 4. Then drops a trailing "<br>". Example: "<p>Texto<br></p>" becomes "Texto<br>"
        // and then "Texto".
        if ((year == 2017 || year == 2018) && item.startsWith("<p>")) {
            item = item.substring(3, item.length() - 4);
            if (item.endsWith("<br>")) {
                item = item.substring(0, item.length() - 4);
            }
        }
        // Every item gets exactly one label, e.g. "Texto" in slot A returns "A) Texto".
        return letter + ") " + item;
    }

    /**
     * The encoded getters return the stored column values that the DAO's update statement binds.
     */
    public String getEncodedText1() {
        return encodedText1;
    }

    public String getEncodedText2() {
        return encodedText2;
    }

    public String getEncodedText3() {
        return encodedText3;
    }

    public String getEncodedText4() {
        return encodedText4;
    }

    public int getYear() {
        return year;
    }

    public String getEncodedAnswer() {
        return encodedAnswer;
    }

    /**
     * Called by the DAO right after construction to restore the stored total.
     */
    public void setAnsweredRightTotal(int answeredRightTotal) {
        this.answeredRightTotal = answeredRightTotal;
    }

    /**
     * Raises both the per-round count and the lifetime total; resetAnswerCounts resets only the
     * count. Nothing is stored until the DAO's updateQuestion runs.
     */
    public void recordAnswer(boolean isRight) {

        if (isRight) {
            answeredRightCount++;
            answeredRightTotal++;
        } else {
            answeredWrongCount++;
            answeredWrongTotal++;
        }
    }

    public int getAnsweredRightCount() {
        return answeredRightCount;
    }

    public void setAnsweredWrongTotal(int answeredWrongTotal) {
        this.answeredWrongTotal = answeredWrongTotal;
    }

    public int getAnsweredRightTotal() {
        return answeredRightTotal;
    }

    public int getAnsweredWrongCount() {
        return answeredWrongCount;
    }

    public int getAnsweredWrongTotal() {
        return answeredWrongTotal;
    }

    public int getArea() {
        return area;
    }

    public String getAnswer() {
        return answer;
    }

    public String getItem1() {
        return item1;
    }

    public String getItem2() {
        return item2;
    }

    public String getItem3() {
        return item3;
    }

    public String getItem4() {
        return item4;
    }

    public String getItem5() {
        return item5;
    }

    public String getText1() {
        return text1;
    }

    public String getText2() {
        return text2;
    }

    public String getText3() {
        return text3;
    }

    public String getText4() {
        return text4;
    }

    public int getId() {
        return id;
    }

    public int getImagePos() {
        return imagePos;
    }

    public String getEncodedItem1() {
        return encodedItem1;
    }

    public String getEncodedItem2() {
        return encodedItem2;
    }

    public String getEncodedItem3() {
        return encodedItem3;
    }

    public String getEncodedItem4() {
        return encodedItem4;
    }

    public String getEncodedItem5() {
        return encodedItem5;
    }

    public int getLanguage() {
        return language;
    }

    public int getNumber() {
        return number;
    }

    public int getOptRight() {
        return optRight;
    }
}

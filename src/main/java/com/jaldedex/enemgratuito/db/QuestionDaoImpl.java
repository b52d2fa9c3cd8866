/*
 * Runs the SQLite statements behind QuestionDao through Room. It covers fetching one question by
 * id, picking one unanswered question by offset, counting unanswered questions, per-area totals,
 * saving a question and zeroing the per-round counts. The constructor builds the update adapter
 * and the reset statement once and keeps them for reuse. Each read assembles its SQL with one
 * placeholder per array element, binds the arrays in placeholder order, reads at most the first
 * row, and closes the cursor and releases the statement in a finally block. countFiltered and
 * getRandomQuestion use the same WHERE clause, so an offset below countFiltered's result addresses
 * a row under that same filter while the table is unchanged.
 */
package com.jaldedex.enemgratuito.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings("unchecked")
public final class QuestionDaoImpl implements QuestionDao {
    /**
     * Database every statement in this class runs against and whose transactions the writes open.
     */
    private final RoomDatabase __db;

    /**
     * Built once; binds a Question into a full-row UPDATE keyed on id.
     */
    private final EntityDeletionOrUpdateAdapter<Question> __updateAdapterOfQuestion;

    /**
     * Reused statement that is acquired and released around each resetAnswerCounts call.
     */
    private final SharedSQLiteStatement __preparedStmtOfResetAnswerCounts;

    public QuestionDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__updateAdapterOfQuestion = new EntityDeletionOrUpdateAdapter<Question>(__db) {
            @Override
            public String createQuery() {
                // All 21 columns are set, then id appears again as placeholder 22 for the WHERE
                // clause. OR REPLACE makes SQLite delete any row that would conflict on a
                // constraint instead of failing.
                return "UPDATE OR REPLACE `questions` SET `id` = ?,`year` = ?,`number` = ?,`opt_right` = ?,`image_pos` = ?,`area` = ?,`language` = ?,`text1` = ?,`text2` = ?,`text3` = ?,`text4` = ?,`item1` = ?,`item2` = ?,`item3` = ?,`item4` = ?,`item5` = ?,`answered_right_count` = ?,`answered_wrong_count` = ?,`answered_right_total` = ?,`answered_wrong_total` = ?,`answer` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Question value) {
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getYear());
                stmt.bindLong(3, value.getNumber());
                stmt.bindLong(4, value.getOptRight());
                stmt.bindLong(5, value.getImagePos());
                stmt.bindLong(6, value.getArea());
                stmt.bindLong(7, value.getLanguage());
                if (value.getEncodedText1() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getEncodedText1());
                }
                if (value.getEncodedText2() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getEncodedText2());
                }
                if (value.getEncodedText3() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getEncodedText3());
                }
                if (value.getEncodedText4() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getEncodedText4());
                }
                if (value.getEncodedItem1() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getEncodedItem1());
                }
                if (value.getEncodedItem2() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getEncodedItem2());
                }
                if (value.getEncodedItem3() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getEncodedItem3());
                }
                if (value.getEncodedItem4() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getEncodedItem4());
                }
                if (value.getEncodedItem5() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getEncodedItem5());
                }
                stmt.bindLong(17, value.getAnsweredRightCount());
                stmt.bindLong(18, value.getAnsweredWrongCount());
                stmt.bindLong(19, value.getAnsweredRightTotal());
                stmt.bindLong(20, value.getAnsweredWrongTotal());
                if (value.getEncodedAnswer() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, value.getEncodedAnswer());
                }
                // Second binding of id, this time for the WHERE clause that picks the row to
                // overwrite.
                stmt.bindLong(22, value.getId());
            }
        };
        this.__preparedStmtOfResetAnswerCounts = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Zeroes only the per-round counts on every row; the lifetime totals are
                // untouched, and no WHERE clause limits the rows.
                final String _query = "UPDATE questions SET answered_right_count=0, answered_wrong_count=0";
                return _query;
            }
        };
    }

    @Override
    public int resetAnswerCounts() {
        // Room's guard against being called from inside a suspending transaction.
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfResetAnswerCounts.acquire();
        __db.beginTransaction();
        try {
            // Returns the number of rows changed, which is every row in the table.
            final int _result = _stmt.executeUpdateDelete();
            // Without this call, endTransaction rolls the update back.
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            // Released after endTransaction and inside finally, so the shared statement goes back
            // for reuse even when the update throws.
            __preparedStmtOfResetAnswerCounts.release(_stmt);
        }
    }

    @Override
    public AreaScores getScores(int[] years, int[] areas, int[] langs) {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT * FROM( ");
        _stringBuilder.append("(SELECT count(*) AS natureza FROM questions WHERE area = 1 AND area IN(");
        // An empty array appends no placeholders, producing "IN()", which SQLite treats as false,
        // so that count is 0.
        final int _inputSize = areas.length;
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") AND year IN(");
        final int _inputSize_1 = years.length;
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
        _stringBuilder.append(")),");
        _stringBuilder.append("(SELECT count(*) AS humanas FROM questions WHERE area = 2 AND area IN(");
        final int _inputSize_2 = areas.length;
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize_2);
        _stringBuilder.append(") AND year IN(");
        final int _inputSize_3 = years.length;
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize_3);
        _stringBuilder.append(")),");
        // The linguagens count also requires language 0, so it excludes the rows counted as ingles
        // and espanhol.
        _stringBuilder.append("(SELECT count(*) AS linguagens FROM questions WHERE area = 3 AND language = 0 AND area IN(");
        final int _inputSize_4 = areas.length;
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize_4);
        _stringBuilder.append(") AND year IN(");
        final int _inputSize_5 = years.length;
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize_5);
        _stringBuilder.append(")),");
        _stringBuilder.append("(SELECT count(*) AS matematica FROM questions WHERE area = 4 AND area IN(");
        final int _inputSize_6 = areas.length;
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize_6);
        _stringBuilder.append(") AND year IN(");
        final int _inputSize_7 = years.length;
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize_7);
        _stringBuilder.append(")),");
        // The two language subqueries filter on langs instead of areas; area 3 is fixed in the SQL
        // regardless of the areas array.
        _stringBuilder.append("(SELECT count(*) AS ingles FROM questions WHERE area = 3 AND language = 1 AND language IN(");
        final int _inputSize_8 = langs.length;
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize_8);
        _stringBuilder.append(") AND year IN(");
        final int _inputSize_9 = years.length;
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize_9);
        _stringBuilder.append(")),");
        _stringBuilder.append("(SELECT count(*) AS espanhol FROM questions WHERE area = 3 AND language = 2 AND language IN(");
        final int _inputSize_10 = langs.length;
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize_10);
        _stringBuilder.append(") AND year IN(");
        final int _inputSize_11 = years.length;
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize_11);
        _stringBuilder.append(")) )");
        final String _sql = _stringBuilder.toString();
        // Total placeholders are 4 × (areas + years) + 2 × (langs + years). With 2 areas, 3 years
        // and 1 lang that is 4 × 5 + 2 × 4 = 28.
        final int _inputSize_12 = areas.length + years.length + areas.length + years.length + areas.length + years.length + areas.length + years.length + langs.length + years.length + langs.length + years.length;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputSize_12);
        // Each block below restarts _argIndex at the sum of lengths bound before it, so values
        // land in SQL order: areas then years four times, then langs then years twice.
        int _argIndex = 1;
        for (int _item : areas) {
            _statement.bindLong(_argIndex, _item);
            _argIndex++;
        }
        _argIndex = 1 + areas.length;
        for (int _item_1 : years) {
            _statement.bindLong(_argIndex, _item_1);
            _argIndex++;
        }
        _argIndex = 1 + areas.length + years.length;
        for (int _item_2 : areas) {
            _statement.bindLong(_argIndex, _item_2);
            _argIndex++;
        }
        _argIndex = 1 + areas.length + years.length + areas.length;
        for (int _item_3 : years) {
            _statement.bindLong(_argIndex, _item_3);
            _argIndex++;
        }
        _argIndex = 1 + areas.length + years.length + areas.length + years.length;
        for (int _item_4 : areas) {
            _statement.bindLong(_argIndex, _item_4);
            _argIndex++;
        }
        _argIndex = 1 + areas.length + years.length + areas.length + years.length + areas.length;
        for (int _item_5 : years) {
            _statement.bindLong(_argIndex, _item_5);
            _argIndex++;
        }
        _argIndex = 1 + areas.length + years.length + areas.length + years.length + areas.length + years.length;
        for (int _item_6 : areas) {
            _statement.bindLong(_argIndex, _item_6);
            _argIndex++;
        }
        _argIndex = 1 + areas.length + years.length + areas.length + years.length + areas.length + years.length + areas.length;
        for (int _item_7 : years) {
            _statement.bindLong(_argIndex, _item_7);
            _argIndex++;
        }
        // Start of the ingles subquery's placeholders, which take langs rather than areas.
        _argIndex = 1 + areas.length + years.length + areas.length + years.length + areas.length + years.length + areas.length + years.length;
        for (int _item_8 : langs) {
            _statement.bindLong(_argIndex, _item_8);
            _argIndex++;
        }
        _argIndex = 1 + areas.length + years.length + areas.length + years.length + areas.length + years.length + areas.length + years.length + langs.length;
        for (int _item_9 : years) {
            _statement.bindLong(_argIndex, _item_9);
            _argIndex++;
        }
        _argIndex = 1 + areas.length + years.length + areas.length + years.length + areas.length + years.length + areas.length + years.length + langs.length + years.length;
        for (int _item_10 : langs) {
            _statement.bindLong(_argIndex, _item_10);
            _argIndex++;
        }
        _argIndex = 1 + areas.length + years.length + areas.length + years.length + areas.length + years.length + areas.length + years.length + langs.length + years.length + langs.length;
        for (int _item_11 : years) {
            _statement.bindLong(_argIndex, _item_11);
            _argIndex++;
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
            final int _cursorIndexOfNatureza = CursorUtil.getColumnIndexOrThrow(_cursor, "natureza");
            final int _cursorIndexOfHumanas = CursorUtil.getColumnIndexOrThrow(_cursor, "humanas");
            final int _cursorIndexOfLinguagens = CursorUtil.getColumnIndexOrThrow(_cursor, "linguagens");
            final int _cursorIndexOfMatematica = CursorUtil.getColumnIndexOrThrow(_cursor, "matematica");
            final int _cursorIndexOfIngles = CursorUtil.getColumnIndexOrThrow(_cursor, "ingles");
            final int _cursorIndexOfEspanhol = CursorUtil.getColumnIndexOrThrow(_cursor, "espanhol");
            final AreaScores _result;
            // The aggregate query always returns one row, so the null branch is reached only if no
            // row came back.
            if (_cursor.moveToFirst()) {
                final int natureza = _cursor.getInt(_cursorIndexOfNatureza);
                final int humanas = _cursor.getInt(_cursorIndexOfHumanas);
                final int linguagens = _cursor.getInt(_cursorIndexOfLinguagens);
                final int matematica = _cursor.getInt(_cursorIndexOfMatematica);
                final int ingles = _cursor.getInt(_cursorIndexOfIngles);
                final int espanhol = _cursor.getInt(_cursorIndexOfEspanhol);
                _result = new AreaScores(natureza,humanas,linguagens,matematica,ingles,espanhol);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public Question getQuestionById(int id) {
        final String _sql = "SELECT * FROM questions WHERE id=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
            // getColumnIndexOrThrow throws if a column name is absent from the result, which would
            // signal a schema that no longer matches the entity.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
            final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
            final int _cursorIndexOfOptRight = CursorUtil.getColumnIndexOrThrow(_cursor, "opt_right");
            final int _cursorIndexOfImagePos = CursorUtil.getColumnIndexOrThrow(_cursor, "image_pos");
            final int _cursorIndexOfArea = CursorUtil.getColumnIndexOrThrow(_cursor, "area");
            final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
            final int _cursorIndexOfEncodedText1 = CursorUtil.getColumnIndexOrThrow(_cursor, "text1");
            final int _cursorIndexOfEncodedText2 = CursorUtil.getColumnIndexOrThrow(_cursor, "text2");
            final int _cursorIndexOfEncodedText3 = CursorUtil.getColumnIndexOrThrow(_cursor, "text3");
            final int _cursorIndexOfEncodedText4 = CursorUtil.getColumnIndexOrThrow(_cursor, "text4");
            final int _cursorIndexOfEncodedItem1 = CursorUtil.getColumnIndexOrThrow(_cursor, "item1");
            final int _cursorIndexOfEncodedItem2 = CursorUtil.getColumnIndexOrThrow(_cursor, "item2");
            final int _cursorIndexOfEncodedItem3 = CursorUtil.getColumnIndexOrThrow(_cursor, "item3");
            final int _cursorIndexOfEncodedItem4 = CursorUtil.getColumnIndexOrThrow(_cursor, "item4");
            final int _cursorIndexOfEncodedItem5 = CursorUtil.getColumnIndexOrThrow(_cursor, "item5");
            final int _cursorIndexOfAnsweredRightCount = CursorUtil.getColumnIndexOrThrow(_cursor, "answered_right_count");
            final int _cursorIndexOfAnsweredWrongCount = CursorUtil.getColumnIndexOrThrow(_cursor, "answered_wrong_count");
            final int _cursorIndexOfAnsweredRightTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "answered_right_total");
            final int _cursorIndexOfAnsweredWrongTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "answered_wrong_total");
            final int _cursorIndexOfEncodedAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "answer");
            final Question _result;
            if (_cursor.moveToFirst()) {
                final int id_ = _cursor.getInt(_cursorIndexOfId);
                final int year = _cursor.getInt(_cursorIndexOfYear);
                final int number = _cursor.getInt(_cursorIndexOfNumber);
                final int opt_right = _cursor.getInt(_cursorIndexOfOptRight);
                final int image_pos = _cursor.getInt(_cursorIndexOfImagePos);
                final int area = _cursor.getInt(_cursorIndexOfArea);
                final int language = _cursor.getInt(_cursorIndexOfLanguage);
                // These locals hold the encoded column values; the Question constructor decodes
                // them.
                final String text1 = _cursor.getString(_cursorIndexOfEncodedText1);
                final String text2 = _cursor.getString(_cursorIndexOfEncodedText2);
                final String text3 = _cursor.getString(_cursorIndexOfEncodedText3);
                final String text4 = _cursor.getString(_cursorIndexOfEncodedText4);
                final String item1 = _cursor.getString(_cursorIndexOfEncodedItem1);
                final String item2 = _cursor.getString(_cursorIndexOfEncodedItem2);
                final String item3 = _cursor.getString(_cursorIndexOfEncodedItem3);
                final String item4 = _cursor.getString(_cursorIndexOfEncodedItem4);
                final String item5 = _cursor.getString(_cursorIndexOfEncodedItem5);
                final int answered_right_count = _cursor.getInt(_cursorIndexOfAnsweredRightCount);
                final int answered_wrong_count = _cursor.getInt(_cursorIndexOfAnsweredWrongCount);
                final String answer = _cursor.getString(_cursorIndexOfEncodedAnswer);
                // The constructor decodes text and items here, so a decoding problem would surface
                // at this call.
                _result = new Question(id_,year,number,opt_right,image_pos,area,language,text1,text2,text3,text4,item1,item2,item3,item4,item5,answered_right_count,answered_wrong_count,answer);
                // Totals are not constructor parameters, so they are read and applied after
                // construction.
                final int answeredRightTotal;
                answeredRightTotal = _cursor.getInt(_cursorIndexOfAnsweredRightTotal);
                _result.setAnsweredRightTotal(answeredRightTotal);
                final int answeredWrongTotal;
                answeredWrongTotal = _cursor.getInt(_cursorIndexOfAnsweredWrongTotal);
                _result.setAnsweredWrongTotal(answeredWrongTotal);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public Question getRandomQuestion(int[] years, int[] scienceAreas, int[] languageAreas, int start) {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT * FROM questions WHERE year IN(");
        final int _inputSize = years.length;
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        // A row matches when its area is in scienceAreas with language 0, or when its language is
        // in languageAreas, whatever its area.
        _stringBuilder.append(") AND ( ( area IN(");
        final int _inputSize_1 = scienceAreas.length;
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
        _stringBuilder.append(") AND language=0 ) OR language IN(");
        final int _inputSize_2 = languageAreas.length;
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize_2);
        // Only questions with both per-round counts at 0 are eligible.
        _stringBuilder.append(") ) AND answered_right_count = 0 AND answered_wrong_count = 0  LIMIT ");
        _stringBuilder.append("?");
        _stringBuilder.append(", 1");
        final String _sql = _stringBuilder.toString();
        // The extra 1 is the LIMIT offset placeholder, which comes after all three IN lists.
        final int _inputSize_3 = years.length + scienceAreas.length + languageAreas.length + 1;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputSize_3);
        int _argIndex = 1;
        for (int _item : years) {
            _statement.bindLong(_argIndex, _item);
            _argIndex++;
        }
        _argIndex = 1 + years.length;
        for (int _item_1 : scienceAreas) {
            _statement.bindLong(_argIndex, _item_1);
            _argIndex++;
        }
        _argIndex = 1 + years.length + scienceAreas.length;
        for (int _item_2 : languageAreas) {
            _statement.bindLong(_argIndex, _item_2);
            _argIndex++;
        }
        _argIndex = 1 + years.length + scienceAreas.length + languageAreas.length;
        // Bound last because the offset placeholder is the last one in the SQL.
        _statement.bindLong(_argIndex, start);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
            final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
            final int _cursorIndexOfOptRight = CursorUtil.getColumnIndexOrThrow(_cursor, "opt_right");
            final int _cursorIndexOfImagePos = CursorUtil.getColumnIndexOrThrow(_cursor, "image_pos");
            final int _cursorIndexOfArea = CursorUtil.getColumnIndexOrThrow(_cursor, "area");
            final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
            final int _cursorIndexOfEncodedText1 = CursorUtil.getColumnIndexOrThrow(_cursor, "text1");
            final int _cursorIndexOfEncodedText2 = CursorUtil.getColumnIndexOrThrow(_cursor, "text2");
            final int _cursorIndexOfEncodedText3 = CursorUtil.getColumnIndexOrThrow(_cursor, "text3");
            final int _cursorIndexOfEncodedText4 = CursorUtil.getColumnIndexOrThrow(_cursor, "text4");
            final int _cursorIndexOfEncodedItem1 = CursorUtil.getColumnIndexOrThrow(_cursor, "item1");
            final int _cursorIndexOfEncodedItem2 = CursorUtil.getColumnIndexOrThrow(_cursor, "item2");
            final int _cursorIndexOfEncodedItem3 = CursorUtil.getColumnIndexOrThrow(_cursor, "item3");
            final int _cursorIndexOfEncodedItem4 = CursorUtil.getColumnIndexOrThrow(_cursor, "item4");
            final int _cursorIndexOfEncodedItem5 = CursorUtil.getColumnIndexOrThrow(_cursor, "item5");
            final int _cursorIndexOfAnsweredRightCount = CursorUtil.getColumnIndexOrThrow(_cursor, "answered_right_count");
            final int _cursorIndexOfAnsweredWrongCount = CursorUtil.getColumnIndexOrThrow(_cursor, "answered_wrong_count");
            final int _cursorIndexOfAnsweredRightTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "answered_right_total");
            final int _cursorIndexOfAnsweredWrongTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "answered_wrong_total");
            final int _cursorIndexOfEncodedAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "answer");
            final Question _result;
            // At most one row can come back because of "LIMIT ?, 1"; the mapping then matches
            // getQuestionById.
            if (_cursor.moveToFirst()) {
                final int id_ = _cursor.getInt(_cursorIndexOfId);
                final int year = _cursor.getInt(_cursorIndexOfYear);
                final int number = _cursor.getInt(_cursorIndexOfNumber);
                final int opt_right = _cursor.getInt(_cursorIndexOfOptRight);
                final int image_pos = _cursor.getInt(_cursorIndexOfImagePos);
                final int area = _cursor.getInt(_cursorIndexOfArea);
                final int language = _cursor.getInt(_cursorIndexOfLanguage);
                final String text1 = _cursor.getString(_cursorIndexOfEncodedText1);
                final String text2 = _cursor.getString(_cursorIndexOfEncodedText2);
                final String text3 = _cursor.getString(_cursorIndexOfEncodedText3);
                final String text4 = _cursor.getString(_cursorIndexOfEncodedText4);
                final String item1 = _cursor.getString(_cursorIndexOfEncodedItem1);
                final String item2 = _cursor.getString(_cursorIndexOfEncodedItem2);
                final String item3 = _cursor.getString(_cursorIndexOfEncodedItem3);
                final String item4 = _cursor.getString(_cursorIndexOfEncodedItem4);
                final String item5 = _cursor.getString(_cursorIndexOfEncodedItem5);
                final int answered_right_count = _cursor.getInt(_cursorIndexOfAnsweredRightCount);
                final int answered_wrong_count = _cursor.getInt(_cursorIndexOfAnsweredWrongCount);
                final String answer = _cursor.getString(_cursorIndexOfEncodedAnswer);
                _result = new Question(id_,year,number,opt_right,image_pos,area,language,text1,text2,text3,text4,item1,item2,item3,item4,item5,answered_right_count,answered_wrong_count,answer);
                final int answeredRightTotal;
                answeredRightTotal = _cursor.getInt(_cursorIndexOfAnsweredRightTotal);
                _result.setAnsweredRightTotal(answeredRightTotal);
                final int answeredWrongTotal;
                answeredWrongTotal = _cursor.getInt(_cursorIndexOfAnsweredWrongTotal);
                _result.setAnsweredWrongTotal(answeredWrongTotal);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void updateQuestion(Question question) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Binds the question through the adapter and runs the UPDATE; setTransactionSuccessful
            // is reached only if this does not throw.
            __updateAdapterOfQuestion.handle(question);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int countFiltered(int[] years, int[] scienceAreas, int[] languageAreas) {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT count(1) FROM questions WHERE year IN(");
        final int _inputSize = years.length;
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") AND ( ( area IN(");
        final int _inputSize_1 = scienceAreas.length;
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
        _stringBuilder.append(") AND language=0 ) OR language IN(");
        final int _inputSize_2 = languageAreas.length;
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize_2);
        _stringBuilder.append(") ) AND answered_right_count = 0 AND answered_wrong_count = 0 ");
        final String _sql = _stringBuilder.toString();
        // No offset placeholder here, so the count is the three array lengths only.
        final int _inputSize_3 = years.length + scienceAreas.length + languageAreas.length;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputSize_3);
        int _argIndex = 1;
        for (int _item : years) {
            _statement.bindLong(_argIndex, _item);
            _argIndex++;
        }
        _argIndex = 1 + years.length;
        for (int _item_1 : scienceAreas) {
            _statement.bindLong(_argIndex, _item_1);
            _argIndex++;
        }
        _argIndex = 1 + years.length + scienceAreas.length;
        for (int _item_2 : languageAreas) {
            _statement.bindLong(_argIndex, _item_2);
            _argIndex++;
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
            final int _result;
            if (_cursor.moveToFirst()) {
                // count(1) is the only column, so index 0 is read.
                _result = _cursor.getInt(0);
            } else {
                // Fallback when no row comes back; count(1) without GROUP BY otherwise always
                // returns one row.
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}

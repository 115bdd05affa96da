/*
 * Holds one row of the wordpacks table: a key, a word, the pack it belongs to and an integer
 * field3. WordpacksDao builds and reads these objects, while loadDistinctPacks runs its own query
 * to list pack names.
 */
package com.dornevik.beta.model;

import android.database.Cursor;

import org.greenrobot.greendao.database.Database;

import java.util.ArrayList;
import java.util.List;

public class Word {

    /**
     * Null until inserted; WordpacksDao then sets it from the new row id.
     */
    private Long id;
    private String word;
    private String pack;
    /**
     * A primitive, so it defaults to 0 and is always written, matching the NOT NULL column.
     */
    private int field3;


    /**
     * Selects every distinct pack name.
     */
    private static final String distinctPacksQuery = "SELECT DISTINCT "
            + WordpacksDao.Properties.pack.columnName +
            " FROM " + WordpacksDao.TABLENAME;


    /**
     * Argument order matches the column order that WordpacksDao.readEntity reads.
     */
    public Word(Long id, String word, String pack, int field3) {
        this.id = id;
        this.word = word;
        this.pack = pack;
        this.field3 = field3;
    }

    public Word() {
    }

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public String getPack() {
        return pack;
    }

    public void setPack(String pack) {
        this.pack = pack;
    }

    public int getField3() {
        return field3;
    }

    public void setField3(int field3) {
        this.field3 = field3;
    }


    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Reads column 0 of each result row in cursor order; a NULL pack comes back as a single null
     * entry, since DISTINCT groups NULLs and getString returns null for them.
     */
    public static List<String> loadDistinctPacks(DaoSession daoSession) {
        List<String> packs = new ArrayList<>();
        // Any failure, such as a missing table, is printed and swallowed, so the caller gets the
        // packs read so far, possibly none.
        try {

            Database db = daoSession.getDatabase();
            // try-with-resources closes the cursor even if reading throws.
            try (Cursor cursor = db.rawQuery(distinctPacksQuery, null)) {
                if (cursor.moveToFirst()) {
                    do {
                        packs.add(cursor.getString(0));
                    } while (cursor.moveToNext());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
        return packs;
    }

}

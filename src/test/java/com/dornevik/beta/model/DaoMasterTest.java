/*
 * Opens a database whose version is one below DaoMaster.SCHEMA_VERSION through DevOpenHelper, and
 * expects the old wordpacks table to be dropped with its row and built again. The rebuilt table
 * must then store a Word and read back its word, pack and third field.
 */
package com.dornevik.beta.model;

import static org.junit.Assert.assertEquals;

import android.database.sqlite.SQLiteDatabase;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DaoMasterTest {

    @Test
    public void olderSchemaIsDroppedAndMadeAgain() {
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(
                RuntimeEnvironment.getApplication().getDatabasePath("old.db"), null);
        old.execSQL("CREATE TABLE wordpacks (id INTEGER PRIMARY KEY, WORD TEXT)");
        old.execSQL("INSERT INTO wordpacks (WORD) VALUES ('kept?')");
        old.setVersion(DaoMaster.SCHEMA_VERSION - 1);
        old.close();

        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(RuntimeEnvironment.getApplication(), "old.db", null);
        WordpacksDao dao = new DaoMaster(helper.getWritableDb()).newSession().getWordpacksDao();
        assertEquals(0, dao.count());

        Word word = new Word(null, "owl", "BIRDS", 7);
        dao.insert(word);
        // Clears the session's cached entities, so load has to read the row from the database
        // rather than hand back the inserted object.
        dao.detachAll();
        Word read = dao.load(word.getId());
        assertEquals("owl", read.getWord());
        assertEquals("BIRDS", read.getPack());
        assertEquals(7, read.getField3());
    }
}

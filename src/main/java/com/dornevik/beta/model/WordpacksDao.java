/*
 * Maps Word objects to rows of the wordpacks table for greenDAO. The column order id, WORD, PACK,
 * FIELD3 is fixed in four places that must agree: the Properties ordinals, the CREATE TABLE
 * statement, the 1-based bind indexes and the 0-based read offsets. Inserts bind a Word's fields
 * to a statement. Reads either build a new Word or refill an existing one from a cursor. After an
 * insert, the new row id is written back into the entity.
 */
package com.dornevik.beta.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class WordpacksDao extends AbstractDao<Word, Long> {

    public static final String TABLENAME = "wordpacks";

    /**
     * Properties of entity Word.
     */
    public static class Properties {
        /**
         * The first argument is the column's position and the boolean marks the primary key; Word
         * builds its distinct-pack query from the pack property's column name.
         */
        public final static Property id = new Property(0, Long.class, "id", true, "id");
        public final static Property word = new Property(1, String.class, "word", false, "WORD");
        public final static Property pack = new Property(2, String.class, "pack", false, "PACK");
        public final static Property field3 = new Property(3, int.class, "field3", false, "FIELD3");
    }


    public WordpacksDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // An INTEGER PRIMARY KEY column stands for the SQLite row id, so a row inserted with a
        // NULL id gets the next row id.
        db.execSQL("CREATE TABLE " + constraint + "\"wordpacks\" (" + //
                "\"id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"WORD\" TEXT," + // 1: word
                "\"PACK\" TEXT," + // 2: pack
                "\"FIELD3\" INTEGER NOT NULL );"); // 3: field3
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"wordpacks\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Word entity) {
        // Clearing first matters because null fields are skipped; without it, a statement reused
        // for another Word would keep the old value in the unbound slot instead of NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String word = entity.getWord();
        if (word != null) {
            stmt.bindString(2, word);
        }
 
        String pack = entity.getPack();
        if (pack != null) {
            stmt.bindString(3, pack);
        }
        // Bound without a null check because field3 is a primitive int and its column is NOT NULL.
        stmt.bindLong(4, entity.getField3());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Word entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String word = entity.getWord();
        if (word != null) {
            stmt.bindString(2, word);
        }
 
        String pack = entity.getPack();
        if (pack != null) {
            stmt.bindString(3, pack);
        }
        stmt.bindLong(4, entity.getField3());
    }

    /** Reads the primary key of the row at the given column offset. */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor: 0 for a plain query, and
        // larger when they follow other columns.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** Builds a Word from the row at the given column offset. */
    @Override
    public Word readEntity(Cursor cursor, int offset) {
        // With offset 0 this reads columns 0 to 3 in Properties order; a NULL id, word or pack
        // becomes null, while field3 is read with getInt because its column cannot be NULL.
        Word entity = new Word( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // word
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // pack
            cursor.getInt(offset + 3) // field3
        );
        return entity;
    }
    
    @Override
    protected void readEntity(Cursor cursor, Word entity, int offset) {
        // Refills an existing Word in place with the same column mapping, so an object already
        // held can be reused.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setWord(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPack(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setField3(cursor.getInt(offset + 3));
    }
    
    @Override
    protected final Long updateKeyAfterInsert(Word entity, long rowId) {
        // rowId is the value SQLite assigned, so a Word inserted with a null id now carries its
        // new key; for example, the first insert into an empty table gets 1.
        entity.setId(rowId);
        return rowId;
    }
    
    /** Returns the primary key of the entity, or null for a null entity. */
    @Override
    public Long getKey(Word entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    protected boolean hasKey(Word entity) {
        // A Word with a null id has no key yet, so greenDAO treats it as not stored.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true lets a Word be passed to this DAO's update calls.
        return true;
    }
    
}

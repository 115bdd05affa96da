/*
 * Sets up the SQLite schema for the single wordpacks table and creates sessions that read and
 * write it. The constructor registers WordpacksDao so its configuration lands in daoConfigMap,
 * which newSession passes on to DaoSession. OpenHelper creates the table in a new database.
 * DevOpenHelper handles a schema version change by dropping the table and creating it empty, so
 * stored rows are lost.
 */
package com.dornevik.beta.model;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoMaster extends AbstractDaoMaster {
 /** Creates underlying database table using DAOs. */
 public static void createAllTables(Database db, boolean ifNotExists) {
  WordpacksDao.createTable(db, ifNotExists);
 }
 
 /** Drops underlying database table using DAOs. */
 public static void dropAllTables(Database db, boolean ifExists) {
  WordpacksDao.dropTable(db, ifExists);
 }
 public static abstract class OpenHelper extends DatabaseOpenHelper {
  public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
   // SCHEMA_VERSION is compared with the version stored in the database file; raising it makes an
   // existing database go through onUpgrade.
   super(context, name, factory, SCHEMA_VERSION);
  }
  
  /** Creates all tables for a new database. */
  @Override
  public void onCreate(Database db) {
   Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
   // false means a plain CREATE TABLE, since a new database has no table yet.
   createAllTables(db, false);
  }
 }
 
 /** Drops all tables on upgrade and creates them again. */
 public static class DevOpenHelper extends OpenHelper {
  public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
   super(context, name, factory);
  }
  
  @Override
  public void onUpgrade(Database db, int oldVersion, int newVersion) {
   Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
   // true adds IF EXISTS so that a missing table does not make the drop fail.
   dropAllTables(db, true);
   onCreate(db);
  }
 }
 public static final int SCHEMA_VERSION = 5;
 public DaoMaster(SQLiteDatabase db) {
  this(new StandardDatabase(db));
 }
 public DaoMaster(Database db) {
  super(db, SCHEMA_VERSION);
  registerDaoClass(WordpacksDao.class);
 }
 /**
  * Defaults to a session-wide identity scope, so loading the same key twice in one session yields
  * the same Word object.
  */
 public DaoSession newSession() {
  return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
 }
 public DaoSession newSession(IdentityScopeType type) {
  return new DaoSession(db, type, daoConfigMap);
 }
}

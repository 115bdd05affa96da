/*
 * Holds the WordpacksDao for one session, built from the configuration that DaoMaster registered.
 */
package com.dornevik.beta.model;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {
 private final WordpacksDao wordpacksDao;
 private final DaoConfig wordpacksDaoConfig;
 public DaoSession(Database db, IdentityScopeType identityScopeType, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
   daoConfigMap) {
  super(db);
  // The shared configuration is cloned so that this session's identity scope is its own; if
  // WordpacksDao was never registered, get returns null and the clone call throws.
  wordpacksDaoConfig = daoConfigMap.get(WordpacksDao.class).clone();
  wordpacksDaoConfig.initIdentityScope(identityScopeType);
  wordpacksDao = new WordpacksDao(wordpacksDaoConfig, this);
  // Maps the Word entity class to its DAO so that session-level calls given a Word find
  // wordpacksDao.
  registerDao(Word.class, wordpacksDao);
 }
 public WordpacksDao getWordpacksDao() {
  return wordpacksDao;
 }
}

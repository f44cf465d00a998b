/*
 * Builds one greenDAO session over a single Database. For each of the nineteen entity tables it
 * copies the shared DaoConfig, gives the copy an identity scope of the requested type, builds the
 * matching DAO around that copy and this session, and registers the DAO under its entity class.
 * Callers then reach a table either through the typed getters or through the generic entity-class
 * methods that AbstractDaoSession resolves via those registrations. The per-session configs are
 * the shared state: each DAO takes its identity scope from one of them, and clear() empties every
 * scope at once without touching the database.
 */
package com.torraren.smart.data.beans;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Extends AbstractDaoSession so the inherited entity-class operations and transaction helpers work
 * over the DAOs registered in the constructor.
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * One cloned config per table, owned by this session alone. Each holds that table's identity
     * scope, which the matching DAO reads and clear() empties.
     */
    private final DaoConfig accountBeanDaoConfig;
    private final DaoConfig allAdverListBeanDaoConfig;
    private final DaoConfig backgroundRequestTaskBeanDaoConfig;
    private final DaoConfig deviceSetBeanDaoConfig;
    private final DaoConfig dynamicBeanDaoConfig;
    private final DaoConfig dynamicCommentBeanDaoConfig;
    private final DaoConfig dynamicDetailBeanV2DaoConfig;
    private final DaoConfig feederAllHistoryBeanDaoConfig;
    private final DaoConfig feederHistoryBeanDaoConfig;
    private final DaoConfig leashWalkHistoryBeanDaoConfig;
    private final DaoConfig petBreedBeanDaoConfig;
    private final DaoConfig petInfoBeanDaoConfig;
    private final DaoConfig realAdvertListBeanDaoConfig;
    private final DaoConfig searchHistoryBeanDaoConfig;
    private final DaoConfig sendDynamicDataBeanV2DaoConfig;
    private final DaoConfig tagCategoryBeanDaoConfig;
    private final DaoConfig topicListBeanDaoConfig;
    private final DaoConfig userInfoBeanDaoConfig;
    private final DaoConfig userTagBeanDaoConfig;

    /**
     * Each DAO is built once in the constructor and kept for the session's life, so every getter
     * returns the same instance on every call.
     */
    private final AccountBeanDao accountBeanDao;
    private final AllAdverListBeanDao allAdverListBeanDao;
    private final BackgroundRequestTaskBeanDao backgroundRequestTaskBeanDao;
    private final DeviceSetBeanDao deviceSetBeanDao;
    private final DynamicBeanDao dynamicBeanDao;
    private final DynamicCommentBeanDao dynamicCommentBeanDao;
    private final DynamicDetailBeanV2Dao dynamicDetailBeanV2Dao;
    private final FeederAllHistoryBeanDao feederAllHistoryBeanDao;
    private final FeederHistoryBeanDao feederHistoryBeanDao;
    private final LeashWalkHistoryBeanDao leashWalkHistoryBeanDao;
    private final PetBreedBeanDao petBreedBeanDao;
    private final PetInfoBeanDao petInfoBeanDao;
    private final RealAdvertListBeanDao realAdvertListBeanDao;
    private final SearchHistoryBeanDao searchHistoryBeanDao;
    private final SendDynamicDataBeanV2Dao sendDynamicDataBeanV2Dao;
    private final TagCategoryBeanDao tagCategoryBeanDao;
    private final TopicListBeanDao topicListBeanDao;
    private final UserInfoBeanDao userInfoBeanDao;
    private final UserTagBeanDao userTagBeanDao;

    /**
     * The map must hold an entry for each of the nineteen DAO classes looked up below. A missing
     * one makes get return null, and the clone call then throws NullPointerException before any
     * DAO exists. The type argument is applied to every table alike, so all tables share one
     * caching policy within a session.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // AbstractDaoSession keeps this database for session-level work such as running a Runnable
        // inside a transaction.
        super(db);

        // Cloning leaves the map's config untouched, so each session built from the same map gets
        // its own identity scope. Example: with a session-wide scope, loading the same key twice
        // in one session returns one object, while two sessions loading that key get two separate
        // objects.
        accountBeanDaoConfig = daoConfigMap.get(AccountBeanDao.class).clone();
        // Must run before the DAO below is constructed from this config, because the DAO picks up
        // the identity scope from the config when it is built.
        accountBeanDaoConfig.initIdentityScope(type);

        allAdverListBeanDaoConfig = daoConfigMap.get(AllAdverListBeanDao.class).clone();
        allAdverListBeanDaoConfig.initIdentityScope(type);

        backgroundRequestTaskBeanDaoConfig = daoConfigMap.get(BackgroundRequestTaskBeanDao.class).clone();
        backgroundRequestTaskBeanDaoConfig.initIdentityScope(type);

        deviceSetBeanDaoConfig = daoConfigMap.get(DeviceSetBeanDao.class).clone();
        deviceSetBeanDaoConfig.initIdentityScope(type);

        dynamicBeanDaoConfig = daoConfigMap.get(DynamicBeanDao.class).clone();
        dynamicBeanDaoConfig.initIdentityScope(type);

        dynamicCommentBeanDaoConfig = daoConfigMap.get(DynamicCommentBeanDao.class).clone();
        dynamicCommentBeanDaoConfig.initIdentityScope(type);

        dynamicDetailBeanV2DaoConfig = daoConfigMap.get(DynamicDetailBeanV2Dao.class).clone();
        dynamicDetailBeanV2DaoConfig.initIdentityScope(type);

        feederAllHistoryBeanDaoConfig = daoConfigMap.get(FeederAllHistoryBeanDao.class).clone();
        feederAllHistoryBeanDaoConfig.initIdentityScope(type);

        feederHistoryBeanDaoConfig = daoConfigMap.get(FeederHistoryBeanDao.class).clone();
        feederHistoryBeanDaoConfig.initIdentityScope(type);

        leashWalkHistoryBeanDaoConfig = daoConfigMap.get(LeashWalkHistoryBeanDao.class).clone();
        leashWalkHistoryBeanDaoConfig.initIdentityScope(type);

        petBreedBeanDaoConfig = daoConfigMap.get(PetBreedBeanDao.class).clone();
        petBreedBeanDaoConfig.initIdentityScope(type);

        petInfoBeanDaoConfig = daoConfigMap.get(PetInfoBeanDao.class).clone();
        petInfoBeanDaoConfig.initIdentityScope(type);

        realAdvertListBeanDaoConfig = daoConfigMap.get(RealAdvertListBeanDao.class).clone();
        realAdvertListBeanDaoConfig.initIdentityScope(type);

        searchHistoryBeanDaoConfig = daoConfigMap.get(SearchHistoryBeanDao.class).clone();
        searchHistoryBeanDaoConfig.initIdentityScope(type);

        sendDynamicDataBeanV2DaoConfig = daoConfigMap.get(SendDynamicDataBeanV2Dao.class).clone();
        sendDynamicDataBeanV2DaoConfig.initIdentityScope(type);

        tagCategoryBeanDaoConfig = daoConfigMap.get(TagCategoryBeanDao.class).clone();
        tagCategoryBeanDaoConfig.initIdentityScope(type);

        topicListBeanDaoConfig = daoConfigMap.get(TopicListBeanDao.class).clone();
        topicListBeanDaoConfig.initIdentityScope(type);

        userInfoBeanDaoConfig = daoConfigMap.get(UserInfoBeanDao.class).clone();
        userInfoBeanDaoConfig.initIdentityScope(type);

        userTagBeanDaoConfig = daoConfigMap.get(UserTagBeanDao.class).clone();
        userTagBeanDaoConfig.initIdentityScope(type);

        // All configs are finished before any DAO is made, since each DAO captures its config's
        // identity scope at construction. Passing this gives each DAO a reference back to its
        // session.
        accountBeanDao = new AccountBeanDao(accountBeanDaoConfig, this);
        allAdverListBeanDao = new AllAdverListBeanDao(allAdverListBeanDaoConfig, this);
        backgroundRequestTaskBeanDao = new BackgroundRequestTaskBeanDao(backgroundRequestTaskBeanDaoConfig, this);
        deviceSetBeanDao = new DeviceSetBeanDao(deviceSetBeanDaoConfig, this);
        dynamicBeanDao = new DynamicBeanDao(dynamicBeanDaoConfig, this);
        dynamicCommentBeanDao = new DynamicCommentBeanDao(dynamicCommentBeanDaoConfig, this);
        dynamicDetailBeanV2Dao = new DynamicDetailBeanV2Dao(dynamicDetailBeanV2DaoConfig, this);
        feederAllHistoryBeanDao = new FeederAllHistoryBeanDao(feederAllHistoryBeanDaoConfig, this);
        feederHistoryBeanDao = new FeederHistoryBeanDao(feederHistoryBeanDaoConfig, this);
        leashWalkHistoryBeanDao = new LeashWalkHistoryBeanDao(leashWalkHistoryBeanDaoConfig, this);
        petBreedBeanDao = new PetBreedBeanDao(petBreedBeanDaoConfig, this);
        petInfoBeanDao = new PetInfoBeanDao(petInfoBeanDaoConfig, this);
        realAdvertListBeanDao = new RealAdvertListBeanDao(realAdvertListBeanDaoConfig, this);
        searchHistoryBeanDao = new SearchHistoryBeanDao(searchHistoryBeanDaoConfig, this);
        sendDynamicDataBeanV2Dao = new SendDynamicDataBeanV2Dao(sendDynamicDataBeanV2DaoConfig, this);
        tagCategoryBeanDao = new TagCategoryBeanDao(tagCategoryBeanDaoConfig, this);
        topicListBeanDao = new TopicListBeanDao(topicListBeanDaoConfig, this);
        userInfoBeanDao = new UserInfoBeanDao(userInfoBeanDaoConfig, this);
        userTagBeanDao = new UserTagBeanDao(userTagBeanDaoConfig, this);

        // Registration maps each entity class to its DAO so the inherited generic methods, such as
        // insert(entity) or load(Class, key), find the right table. An entity class not registered
        // here has no DAO in this session.
        registerDao(AccountBean.class, accountBeanDao);
        registerDao(AllAdverListBean.class, allAdverListBeanDao);
        registerDao(BackgroundRequestTaskBean.class, backgroundRequestTaskBeanDao);
        registerDao(DeviceSetBean.class, deviceSetBeanDao);
        registerDao(DynamicBean.class, dynamicBeanDao);
        registerDao(DynamicCommentBean.class, dynamicCommentBeanDao);
        registerDao(DynamicDetailBeanV2.class, dynamicDetailBeanV2Dao);
        registerDao(FeederAllHistoryBean.class, feederAllHistoryBeanDao);
        registerDao(FeederHistoryBean.class, feederHistoryBeanDao);
        registerDao(LeashWalkHistoryBean.class, leashWalkHistoryBeanDao);
        registerDao(PetBreedBean.class, petBreedBeanDao);
        registerDao(PetInfoBean.class, petInfoBeanDao);
        registerDao(RealAdvertListBean.class, realAdvertListBeanDao);
        registerDao(SearchHistoryBean.class, searchHistoryBeanDao);
        registerDao(SendDynamicDataBeanV2.class, sendDynamicDataBeanV2Dao);
        registerDao(TagCategoryBean.class, tagCategoryBeanDao);
        registerDao(TopicListBean.class, topicListBeanDao);
        registerDao(UserInfoBean.class, userInfoBeanDao);
        registerDao(UserTagBean.class, userTagBeanDao);
    }
    
    /**
     * Empties the identity scope of every table so later loads build fresh objects from the rows
     * instead of returning cached ones. Database contents and the DAOs themselves stay as they
     * are. Without it, a load after an outside change to a row could return the cached object with
     * the old values.
     */
    public void clear() {
        accountBeanDaoConfig.clearIdentityScope();
        allAdverListBeanDaoConfig.clearIdentityScope();
        backgroundRequestTaskBeanDaoConfig.clearIdentityScope();
        deviceSetBeanDaoConfig.clearIdentityScope();
        dynamicBeanDaoConfig.clearIdentityScope();
        dynamicCommentBeanDaoConfig.clearIdentityScope();
        dynamicDetailBeanV2DaoConfig.clearIdentityScope();
        feederAllHistoryBeanDaoConfig.clearIdentityScope();
        feederHistoryBeanDaoConfig.clearIdentityScope();
        leashWalkHistoryBeanDaoConfig.clearIdentityScope();
        petBreedBeanDaoConfig.clearIdentityScope();
        petInfoBeanDaoConfig.clearIdentityScope();
        realAdvertListBeanDaoConfig.clearIdentityScope();
        searchHistoryBeanDaoConfig.clearIdentityScope();
        sendDynamicDataBeanV2DaoConfig.clearIdentityScope();
        tagCategoryBeanDaoConfig.clearIdentityScope();
        topicListBeanDaoConfig.clearIdentityScope();
        userInfoBeanDaoConfig.clearIdentityScope();
        userTagBeanDaoConfig.clearIdentityScope();
    }

    /**
     * The getters only return the instances made in the constructor; none of them creates or
     * caches anything.
     */
    public AccountBeanDao getAccountBeanDao() {
        return accountBeanDao;
    }

    public AllAdverListBeanDao getAllAdverListBeanDao() {
        return allAdverListBeanDao;
    }

    public BackgroundRequestTaskBeanDao getBackgroundRequestTaskBeanDao() {
        return backgroundRequestTaskBeanDao;
    }

    public DeviceSetBeanDao getDeviceSetBeanDao() {
        return deviceSetBeanDao;
    }

    public DynamicBeanDao getDynamicBeanDao() {
        return dynamicBeanDao;
    }

    public DynamicCommentBeanDao getDynamicCommentBeanDao() {
        return dynamicCommentBeanDao;
    }

    public DynamicDetailBeanV2Dao getDynamicDetailBeanV2Dao() {
        return dynamicDetailBeanV2Dao;
    }

    public FeederAllHistoryBeanDao getFeederAllHistoryBeanDao() {
        return feederAllHistoryBeanDao;
    }

    public FeederHistoryBeanDao getFeederHistoryBeanDao() {
        return feederHistoryBeanDao;
    }

    public LeashWalkHistoryBeanDao getLeashWalkHistoryBeanDao() {
        return leashWalkHistoryBeanDao;
    }

    public PetBreedBeanDao getPetBreedBeanDao() {
        return petBreedBeanDao;
    }

    public PetInfoBeanDao getPetInfoBeanDao() {
        return petInfoBeanDao;
    }

    public RealAdvertListBeanDao getRealAdvertListBeanDao() {
        return realAdvertListBeanDao;
    }

    public SearchHistoryBeanDao getSearchHistoryBeanDao() {
        return searchHistoryBeanDao;
    }

    public SendDynamicDataBeanV2Dao getSendDynamicDataBeanV2Dao() {
        return sendDynamicDataBeanV2Dao;
    }

    public TagCategoryBeanDao getTagCategoryBeanDao() {
        return tagCategoryBeanDao;
    }

    public TopicListBeanDao getTopicListBeanDao() {
        return topicListBeanDao;
    }

    public UserInfoBeanDao getUserInfoBeanDao() {
        return userInfoBeanDao;
    }

    public UserTagBeanDao getUserTagBeanDao() {
        return userTagBeanDao;
    }

}

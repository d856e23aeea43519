/*
 * Builds the data-access layer for one database. The constructor copies a per-DAO config out of a
 * shared map for each entity, gives each copy an identity scope of the requested type, builds the
 * matching DAO over that copy and registers it with the base session under its entity class. The
 * base session's generic calls find DAOs through that registration, while the typed getters hand
 * out the same instances directly. clear() walks the same configs to empty every scope at once,
 * dropping cached objects for all entities while leaving the database rows as they are.
 */
package com.jalnomex.kfx.core.model.gen;

import com.jalnomex.kfx.core.model.entity.AccountEntity;
import com.jalnomex.kfx.core.model.entity.AddCommunityEntity;
import com.jalnomex.kfx.core.model.entity.AdvertCatalogEntity;
import com.jalnomex.kfx.core.model.entity.BigAdvEntity;
import com.jalnomex.kfx.core.model.entity.CallcardInfoEntity;
import com.jalnomex.kfx.core.model.entity.CallingCardStyleEntity;
import com.jalnomex.kfx.core.model.entity.ChatEntity;
import com.jalnomex.kfx.core.model.entity.CityShareEntitiy;
import com.jalnomex.kfx.core.model.entity.ClassificationEntity;
import com.jalnomex.kfx.core.model.entity.CommonFeildEntity;
import com.jalnomex.kfx.core.model.entity.ContractComplineEntity;
import com.jalnomex.kfx.core.model.entity.ContractDetailEntity;
import com.jalnomex.kfx.core.model.entity.ContractPageEntity;
import com.jalnomex.kfx.core.model.entity.DirectBdcastingRoomEntity;
import com.jalnomex.kfx.core.model.entity.GroupAnnouncementEntity;
import com.jalnomex.kfx.core.model.entity.GroupEntity;
import com.jalnomex.kfx.core.model.entity.ListAssetsEntity;
import com.jalnomex.kfx.core.model.entity.ListTaskContractEntity;
import com.jalnomex.kfx.core.model.entity.MemberAssetEntity;
import com.jalnomex.kfx.core.model.entity.MyArticleEntity;
import com.jalnomex.kfx.core.model.entity.MyCollectArticleEntity;
import com.jalnomex.kfx.core.model.entity.MyDraftArticleEntity;
import com.jalnomex.kfx.core.model.entity.MyTaskDetailEntity;
import com.jalnomex.kfx.core.model.entity.PerformanceEntity;
import com.jalnomex.kfx.core.model.entity.PersonInfoEntity;
import com.jalnomex.kfx.core.model.entity.PropertyDetailEntity;
import com.jalnomex.kfx.core.model.entity.RequestCacheEntity;
import com.jalnomex.kfx.core.model.entity.SearchEntity;
import com.jalnomex.kfx.core.model.entity.ShareAdvEntity;
import com.jalnomex.kfx.core.model.entity.SoftArticleEntity;
import com.jalnomex.kfx.core.model.entity.SystemMessageEntity;
import com.jalnomex.kfx.core.model.entity.TaskModularListEntity;
import com.jalnomex.kfx.core.model.entity.UserAddressEntity;
import com.jalnomex.kfx.core.model.entity.UserContractEntity;
import com.jalnomex.kfx.core.model.entity.UserEntity;
import com.jalnomex.kfx.core.model.entity.UserKbEntity;
import com.jalnomex.kfx.core.model.entity.UserUpCommunityInfoEntity;
import com.jalnomex.kfx.core.model.entity.VideoAdvEntity;
import com.jalnomex.kfx.core.model.entity.VipIDCardImgEntity;
import com.jalnomex.kfx.core.model.entity.param.SearchResult;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Session over one Database that holds one DAO per entity class, 40 in all. Each DAO gets a
 * private copy of its DaoConfig, so entity caches are never shared between two sessions built from
 * the same config map. Adding an entity means touching six places in step: the config field, the
 * DAO field, the clone and initIdentityScope pair, the DAO construction, the registerDao call and
 * the clear() line. A getter is optional but is the only typed access.
 */
public class EntityDaoSession extends AbstractDaoSession {

    /**
     * One config per DAO, in the same order as the DAO fields below, with SearchResult first. Each
     * is assigned once in the constructor and read again only by clear(). clear() needs these
     * fields because the identity scope hangs off the config, as the initIdentityScope and
     * clearIdentityScope calls show, so the config is the handle for emptying each cache.
     */
    private final DaoConfig searchResultConfig;
    private final DaoConfig accountEntityConfig;
    private final DaoConfig addCommunityEntityConfig;
    private final DaoConfig advertCatalogEntityConfig;
    private final DaoConfig bigAdvEntityConfig;
    private final DaoConfig callcardInfoEntityConfig;
    private final DaoConfig callingCardStyleEntityConfig;
    private final DaoConfig chatEntityConfig;
    private final DaoConfig cityShareEntitiyConfig;
    private final DaoConfig classificationEntityConfig;
    private final DaoConfig commonFeildEntityConfig;
    private final DaoConfig contractComplineEntityConfig;
    private final DaoConfig contractDetailEntityConfig;
    private final DaoConfig contractPageEntityConfig;
    private final DaoConfig directBdcastingRoomEntityConfig;
    private final DaoConfig groupAnnouncementEntityConfig;
    private final DaoConfig groupEntityConfig;
    private final DaoConfig listAssetsEntityConfig;
    private final DaoConfig listTaskContractEntityConfig;
    private final DaoConfig memberAssetEntityConfig;
    private final DaoConfig myArticleEntityConfig;
    private final DaoConfig myCollectArticleEntityConfig;
    private final DaoConfig myDraftArticleEntityConfig;
    private final DaoConfig myTaskDetailEntityConfig;
    private final DaoConfig performanceEntityConfig;
    private final DaoConfig personInfoEntityConfig;
    private final DaoConfig propertyDetailEntityConfig;
    private final DaoConfig requestCacheEntityConfig;
    private final DaoConfig searchEntityConfig;
    private final DaoConfig shareAdvEntityConfig;
    private final DaoConfig softArticleEntityConfig;
    private final DaoConfig systemMessageEntityConfig;
    private final DaoConfig taskModularListEntityConfig;
    private final DaoConfig userAddressEntityConfig;
    private final DaoConfig userContractEntityConfig;
    private final DaoConfig userEntityConfig;
    private final DaoConfig userKbEntityConfig;
    private final DaoConfig userUpCommunityInfoEntityConfig;
    private final DaoConfig videoAdvEntityConfig;
    private final DaoConfig vipIDCardImgEntityConfig;

    /**
     * Each DAO is built once in the constructor over the config field of the same name and is
     * never replaced. Every getter therefore returns one fixed instance for the whole life of the
     * session.
     */
    private final SearchResultDao searchResultDao;
    private final AccountEntityDao accountEntityDao;
    private final AddCommunityEntityDao addCommunityEntityDao;
    private final AdvertCatalogEntityDao advertCatalogEntityDao;
    private final BigAdvEntityDao bigAdvEntityDao;
    private final CallcardInfoEntityDao callcardInfoEntityDao;
    private final CallingCardStyleEntityDao callingCardStyleEntityDao;
    private final ChatEntityDao chatEntityDao;
    private final CityShareEntitiyDao cityShareEntitiyDao;
    private final ClassificationEntityDao classificationEntityDao;
    private final CommonFeildEntityDao commonFeildEntityDao;
    private final ContractComplineEntityDao contractComplineEntityDao;
    private final ContractDetailEntityDao contractDetailEntityDao;
    private final ContractPageEntityDao contractPageEntityDao;
    private final DirectBdcastingRoomEntityDao directBdcastingRoomEntityDao;
    private final GroupAnnouncementEntityDao groupAnnouncementEntityDao;
    private final GroupEntityDao groupEntityDao;
    private final ListAssetsEntityDao listAssetsEntityDao;
    private final ListTaskContractEntityDao listTaskContractEntityDao;
    private final MemberAssetEntityDao memberAssetEntityDao;
    private final MyArticleEntityDao myArticleEntityDao;
    private final MyCollectArticleEntityDao myCollectArticleEntityDao;
    private final MyDraftArticleEntityDao myDraftArticleEntityDao;
    private final MyTaskDetailEntityDao myTaskDetailEntityDao;
    private final PerformanceEntityDao performanceEntityDao;
    private final PersonInfoEntityDao personInfoEntityDao;
    private final PropertyDetailEntityDao propertyDetailEntityDao;
    private final RequestCacheEntityDao requestCacheEntityDao;
    private final SearchEntityDao searchEntityDao;
    private final ShareAdvEntityDao shareAdvEntityDao;
    private final SoftArticleEntityDao softArticleEntityDao;
    private final SystemMessageEntityDao systemMessageEntityDao;
    private final TaskModularListEntityDao taskModularListEntityDao;
    private final UserAddressEntityDao userAddressEntityDao;
    private final UserContractEntityDao userContractEntityDao;
    private final UserEntityDao userEntityDao;
    private final UserKbEntityDao userKbEntityDao;
    private final UserUpCommunityInfoEntityDao userUpCommunityInfoEntityDao;
    private final VideoAdvEntityDao videoAdvEntityDao;
    private final VipIDCardImgEntityDao vipIDCardImgEntityDao;

    /**
     * daoConfigMap must hold an entry for each of the 40 DAO classes. If a key is missing, get
     * returns null, the clone call throws NullPointerException, and no session is built. The type
     * argument decides what each copy's scope is: with Session each DAO gets a cache of loaded
     * objects keyed by primary key, and with None it gets no cache.
     */
    public EntityDaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        // The base session keeps db for its own session-level work, such as running transactions;
        // the DAOs are handed their configs, not db, below.
        super(db);

        // The clone comes before initIdentityScope so the scope is created on the copy only, and
        // the entry in daoConfigMap stays unscoped. For example, a second session built from the
        // same map with type None still gets no cache, even though this one was built with
        // Session.
        searchResultConfig = daoConfigMap.get(SearchResultDao.class).clone();
        // For Session this creates a map from primary key to loaded entity object on this copy;
        // for None it leaves the copy without a scope, which later turns clearIdentityScope into a
        // no-op.
        searchResultConfig.initIdentityScope(type);

        accountEntityConfig = daoConfigMap.get(AccountEntityDao.class).clone();
        // The map is keyed by DAO class, here AccountEntityDao.class, not by entity class.
        // registerDao further down is keyed the other way, by AccountEntity.class, so a new entity
        // needs both keys right.
        accountEntityConfig.initIdentityScope(type);

        addCommunityEntityConfig = daoConfigMap.get(AddCommunityEntityDao.class).clone();
        addCommunityEntityConfig.initIdentityScope(type);

        advertCatalogEntityConfig = daoConfigMap.get(AdvertCatalogEntityDao.class).clone();
        advertCatalogEntityConfig.initIdentityScope(type);

        bigAdvEntityConfig = daoConfigMap.get(BigAdvEntityDao.class).clone();
        bigAdvEntityConfig.initIdentityScope(type);

        callcardInfoEntityConfig = daoConfigMap.get(CallcardInfoEntityDao.class).clone();
        callcardInfoEntityConfig.initIdentityScope(type);

        callingCardStyleEntityConfig = daoConfigMap.get(CallingCardStyleEntityDao.class).clone();
        callingCardStyleEntityConfig.initIdentityScope(type);

        chatEntityConfig = daoConfigMap.get(ChatEntityDao.class).clone();
        chatEntityConfig.initIdentityScope(type);

        cityShareEntitiyConfig = daoConfigMap.get(CityShareEntitiyDao.class).clone();
        cityShareEntitiyConfig.initIdentityScope(type);

        classificationEntityConfig = daoConfigMap.get(ClassificationEntityDao.class).clone();
        classificationEntityConfig.initIdentityScope(type);

        commonFeildEntityConfig = daoConfigMap.get(CommonFeildEntityDao.class).clone();
        commonFeildEntityConfig.initIdentityScope(type);

        contractComplineEntityConfig = daoConfigMap.get(ContractComplineEntityDao.class).clone();
        contractComplineEntityConfig.initIdentityScope(type);

        contractDetailEntityConfig = daoConfigMap.get(ContractDetailEntityDao.class).clone();
        contractDetailEntityConfig.initIdentityScope(type);

        contractPageEntityConfig = daoConfigMap.get(ContractPageEntityDao.class).clone();
        contractPageEntityConfig.initIdentityScope(type);

        directBdcastingRoomEntityConfig = daoConfigMap.get(DirectBdcastingRoomEntityDao.class).clone();
        directBdcastingRoomEntityConfig.initIdentityScope(type);

        groupAnnouncementEntityConfig = daoConfigMap.get(GroupAnnouncementEntityDao.class).clone();
        groupAnnouncementEntityConfig.initIdentityScope(type);

        groupEntityConfig = daoConfigMap.get(GroupEntityDao.class).clone();
        groupEntityConfig.initIdentityScope(type);

        listAssetsEntityConfig = daoConfigMap.get(ListAssetsEntityDao.class).clone();
        listAssetsEntityConfig.initIdentityScope(type);

        listTaskContractEntityConfig = daoConfigMap.get(ListTaskContractEntityDao.class).clone();
        listTaskContractEntityConfig.initIdentityScope(type);

        memberAssetEntityConfig = daoConfigMap.get(MemberAssetEntityDao.class).clone();
        memberAssetEntityConfig.initIdentityScope(type);

        myArticleEntityConfig = daoConfigMap.get(MyArticleEntityDao.class).clone();
        myArticleEntityConfig.initIdentityScope(type);

        myCollectArticleEntityConfig = daoConfigMap.get(MyCollectArticleEntityDao.class).clone();
        myCollectArticleEntityConfig.initIdentityScope(type);

        myDraftArticleEntityConfig = daoConfigMap.get(MyDraftArticleEntityDao.class).clone();
        myDraftArticleEntityConfig.initIdentityScope(type);

        myTaskDetailEntityConfig = daoConfigMap.get(MyTaskDetailEntityDao.class).clone();
        myTaskDetailEntityConfig.initIdentityScope(type);

        performanceEntityConfig = daoConfigMap.get(PerformanceEntityDao.class).clone();
        performanceEntityConfig.initIdentityScope(type);

        personInfoEntityConfig = daoConfigMap.get(PersonInfoEntityDao.class).clone();
        personInfoEntityConfig.initIdentityScope(type);

        propertyDetailEntityConfig = daoConfigMap.get(PropertyDetailEntityDao.class).clone();
        propertyDetailEntityConfig.initIdentityScope(type);

        requestCacheEntityConfig = daoConfigMap.get(RequestCacheEntityDao.class).clone();
        requestCacheEntityConfig.initIdentityScope(type);

        searchEntityConfig = daoConfigMap.get(SearchEntityDao.class).clone();
        searchEntityConfig.initIdentityScope(type);

        shareAdvEntityConfig = daoConfigMap.get(ShareAdvEntityDao.class).clone();
        shareAdvEntityConfig.initIdentityScope(type);

        softArticleEntityConfig = daoConfigMap.get(SoftArticleEntityDao.class).clone();
        softArticleEntityConfig.initIdentityScope(type);

        systemMessageEntityConfig = daoConfigMap.get(SystemMessageEntityDao.class).clone();
        systemMessageEntityConfig.initIdentityScope(type);

        taskModularListEntityConfig = daoConfigMap.get(TaskModularListEntityDao.class).clone();
        taskModularListEntityConfig.initIdentityScope(type);

        userAddressEntityConfig = daoConfigMap.get(UserAddressEntityDao.class).clone();
        userAddressEntityConfig.initIdentityScope(type);

        userContractEntityConfig = daoConfigMap.get(UserContractEntityDao.class).clone();
        userContractEntityConfig.initIdentityScope(type);

        userEntityConfig = daoConfigMap.get(UserEntityDao.class).clone();
        userEntityConfig.initIdentityScope(type);

        userKbEntityConfig = daoConfigMap.get(UserKbEntityDao.class).clone();
        userKbEntityConfig.initIdentityScope(type);

        userUpCommunityInfoEntityConfig = daoConfigMap.get(UserUpCommunityInfoEntityDao.class).clone();
        userUpCommunityInfoEntityConfig.initIdentityScope(type);

        videoAdvEntityConfig = daoConfigMap.get(VideoAdvEntityDao.class).clone();
        videoAdvEntityConfig.initIdentityScope(type);

        vipIDCardImgEntityConfig = daoConfigMap.get(VipIDCardImgEntityDao.class).clone();
        // After this pair all 40 copies exist and carry their scopes, which the DAO constructions
        // that follow rely on.
        vipIDCardImgEntityConfig.initIdentityScope(type);

        // Construction must come after every initIdentityScope call, because a greenDAO
        // AbstractDao takes its identity scope from the config when it is constructed. A DAO built
        // from an unscoped copy would run without a cache even under Session. Each DAO also
        // receives this session, so it belongs to this instance rather than to another session
        // built from the same map.
        searchResultDao = new SearchResultDao(searchResultConfig, this);
        accountEntityDao = new AccountEntityDao(accountEntityConfig, this);
        addCommunityEntityDao = new AddCommunityEntityDao(addCommunityEntityConfig, this);
        advertCatalogEntityDao = new AdvertCatalogEntityDao(advertCatalogEntityConfig, this);
        bigAdvEntityDao = new BigAdvEntityDao(bigAdvEntityConfig, this);
        callcardInfoEntityDao = new CallcardInfoEntityDao(callcardInfoEntityConfig, this);
        callingCardStyleEntityDao = new CallingCardStyleEntityDao(callingCardStyleEntityConfig, this);
        chatEntityDao = new ChatEntityDao(chatEntityConfig, this);
        cityShareEntitiyDao = new CityShareEntitiyDao(cityShareEntitiyConfig, this);
        classificationEntityDao = new ClassificationEntityDao(classificationEntityConfig, this);
        commonFeildEntityDao = new CommonFeildEntityDao(commonFeildEntityConfig, this);
        contractComplineEntityDao = new ContractComplineEntityDao(contractComplineEntityConfig, this);
        contractDetailEntityDao = new ContractDetailEntityDao(contractDetailEntityConfig, this);
        contractPageEntityDao = new ContractPageEntityDao(contractPageEntityConfig, this);
        directBdcastingRoomEntityDao = new DirectBdcastingRoomEntityDao(directBdcastingRoomEntityConfig, this);
        groupAnnouncementEntityDao = new GroupAnnouncementEntityDao(groupAnnouncementEntityConfig, this);
        groupEntityDao = new GroupEntityDao(groupEntityConfig, this);
        listAssetsEntityDao = new ListAssetsEntityDao(listAssetsEntityConfig, this);
        listTaskContractEntityDao = new ListTaskContractEntityDao(listTaskContractEntityConfig, this);
        memberAssetEntityDao = new MemberAssetEntityDao(memberAssetEntityConfig, this);
        myArticleEntityDao = new MyArticleEntityDao(myArticleEntityConfig, this);
        myCollectArticleEntityDao = new MyCollectArticleEntityDao(myCollectArticleEntityConfig, this);
        myDraftArticleEntityDao = new MyDraftArticleEntityDao(myDraftArticleEntityConfig, this);
        myTaskDetailEntityDao = new MyTaskDetailEntityDao(myTaskDetailEntityConfig, this);
        performanceEntityDao = new PerformanceEntityDao(performanceEntityConfig, this);
        personInfoEntityDao = new PersonInfoEntityDao(personInfoEntityConfig, this);
        propertyDetailEntityDao = new PropertyDetailEntityDao(propertyDetailEntityConfig, this);
        requestCacheEntityDao = new RequestCacheEntityDao(requestCacheEntityConfig, this);
        searchEntityDao = new SearchEntityDao(searchEntityConfig, this);
        shareAdvEntityDao = new ShareAdvEntityDao(shareAdvEntityConfig, this);
        softArticleEntityDao = new SoftArticleEntityDao(softArticleEntityConfig, this);
        systemMessageEntityDao = new SystemMessageEntityDao(systemMessageEntityConfig, this);
        taskModularListEntityDao = new TaskModularListEntityDao(taskModularListEntityConfig, this);
        userAddressEntityDao = new UserAddressEntityDao(userAddressEntityConfig, this);
        userContractEntityDao = new UserContractEntityDao(userContractEntityConfig, this);
        userEntityDao = new UserEntityDao(userEntityConfig, this);
        userKbEntityDao = new UserKbEntityDao(userKbEntityConfig, this);
        userUpCommunityInfoEntityDao = new UserUpCommunityInfoEntityDao(userUpCommunityInfoEntityConfig, this);
        videoAdvEntityDao = new VideoAdvEntityDao(videoAdvEntityConfig, this);
        vipIDCardImgEntityDao = new VipIDCardImgEntityDao(vipIDCardImgEntityConfig, this);

        // Registration maps each entity class to its DAO inside the base session. Generic calls
        // such as insert(entity) or load(Class, key) look the DAO up by entity class, and they
        // throw for a class that was never registered here. SearchResult is registered the same
        // way even though its class sits in the param package, so a SearchResult passed to a
        // generic call goes to searchResultDao.
        registerDao(SearchResult.class, searchResultDao);
        registerDao(AccountEntity.class, accountEntityDao);
        registerDao(AddCommunityEntity.class, addCommunityEntityDao);
        registerDao(AdvertCatalogEntity.class, advertCatalogEntityDao);
        registerDao(BigAdvEntity.class, bigAdvEntityDao);
        registerDao(CallcardInfoEntity.class, callcardInfoEntityDao);
        registerDao(CallingCardStyleEntity.class, callingCardStyleEntityDao);
        registerDao(ChatEntity.class, chatEntityDao);
        registerDao(CityShareEntitiy.class, cityShareEntitiyDao);
        registerDao(ClassificationEntity.class, classificationEntityDao);
        registerDao(CommonFeildEntity.class, commonFeildEntityDao);
        registerDao(ContractComplineEntity.class, contractComplineEntityDao);
        registerDao(ContractDetailEntity.class, contractDetailEntityDao);
        registerDao(ContractPageEntity.class, contractPageEntityDao);
        registerDao(DirectBdcastingRoomEntity.class, directBdcastingRoomEntityDao);
        registerDao(GroupAnnouncementEntity.class, groupAnnouncementEntityDao);
        registerDao(GroupEntity.class, groupEntityDao);
        registerDao(ListAssetsEntity.class, listAssetsEntityDao);
        registerDao(ListTaskContractEntity.class, listTaskContractEntityDao);
        registerDao(MemberAssetEntity.class, memberAssetEntityDao);
        registerDao(MyArticleEntity.class, myArticleEntityDao);
        registerDao(MyCollectArticleEntity.class, myCollectArticleEntityDao);
        registerDao(MyDraftArticleEntity.class, myDraftArticleEntityDao);
        registerDao(MyTaskDetailEntity.class, myTaskDetailEntityDao);
        registerDao(PerformanceEntity.class, performanceEntityDao);
        registerDao(PersonInfoEntity.class, personInfoEntityDao);
        registerDao(PropertyDetailEntity.class, propertyDetailEntityDao);
        registerDao(RequestCacheEntity.class, requestCacheEntityDao);
        registerDao(SearchEntity.class, searchEntityDao);
        registerDao(ShareAdvEntity.class, shareAdvEntityDao);
        registerDao(SoftArticleEntity.class, softArticleEntityDao);
        registerDao(SystemMessageEntity.class, systemMessageEntityDao);
        registerDao(TaskModularListEntity.class, taskModularListEntityDao);
        registerDao(UserAddressEntity.class, userAddressEntityDao);
        registerDao(UserContractEntity.class, userContractEntityDao);
        registerDao(UserEntity.class, userEntityDao);
        registerDao(UserKbEntity.class, userKbEntityDao);
        registerDao(UserUpCommunityInfoEntity.class, userUpCommunityInfoEntityDao);
        registerDao(VideoAdvEntity.class, videoAdvEntityDao);
        registerDao(VipIDCardImgEntity.class, vipIDCardImgEntityDao);
    }
    
    /**
     * Drops every cached object from each DAO's identity scope, one config per line, in field
     * order. Under a Session scope, loading UserEntity key 5, calling clear() and loading key 5
     * again reads the row anew and returns a new object, not the one handed out before. The
     * earlier object keeps its values but is no longer the one the DAO returns. Under None there
     * is nothing to drop, and each call does nothing.
     */
    public void clear() {
        searchResultConfig.clearIdentityScope();
        accountEntityConfig.clearIdentityScope();
        addCommunityEntityConfig.clearIdentityScope();
        advertCatalogEntityConfig.clearIdentityScope();
        bigAdvEntityConfig.clearIdentityScope();
        callcardInfoEntityConfig.clearIdentityScope();
        callingCardStyleEntityConfig.clearIdentityScope();
        chatEntityConfig.clearIdentityScope();
        cityShareEntitiyConfig.clearIdentityScope();
        classificationEntityConfig.clearIdentityScope();
        commonFeildEntityConfig.clearIdentityScope();
        contractComplineEntityConfig.clearIdentityScope();
        contractDetailEntityConfig.clearIdentityScope();
        contractPageEntityConfig.clearIdentityScope();
        directBdcastingRoomEntityConfig.clearIdentityScope();
        groupAnnouncementEntityConfig.clearIdentityScope();
        groupEntityConfig.clearIdentityScope();
        listAssetsEntityConfig.clearIdentityScope();
        listTaskContractEntityConfig.clearIdentityScope();
        // Each line is independent of the others. A config left out of this list would keep its
        // cache across clear(), so that entity's DAO would go on returning objects loaded before
        // the call.
        memberAssetEntityConfig.clearIdentityScope();
        myArticleEntityConfig.clearIdentityScope();
        myCollectArticleEntityConfig.clearIdentityScope();
        myDraftArticleEntityConfig.clearIdentityScope();
        myTaskDetailEntityConfig.clearIdentityScope();
        performanceEntityConfig.clearIdentityScope();
        personInfoEntityConfig.clearIdentityScope();
        propertyDetailEntityConfig.clearIdentityScope();
        requestCacheEntityConfig.clearIdentityScope();
        searchEntityConfig.clearIdentityScope();
        shareAdvEntityConfig.clearIdentityScope();
        softArticleEntityConfig.clearIdentityScope();
        systemMessageEntityConfig.clearIdentityScope();
        taskModularListEntityConfig.clearIdentityScope();
        userAddressEntityConfig.clearIdentityScope();
        userContractEntityConfig.clearIdentityScope();
        userEntityConfig.clearIdentityScope();
        userKbEntityConfig.clearIdentityScope();
        userUpCommunityInfoEntityConfig.clearIdentityScope();
        videoAdvEntityConfig.clearIdentityScope();
        vipIDCardImgEntityConfig.clearIdentityScope();
    }

    /**
     * Plain accessor. The returned DAO shares this session's database and identity scope, so
     * objects it loads are the ones clear() discards from the cache.
     */
    public SearchResultDao getSearchResultDao() {
        return searchResultDao;
    }

    /**
     * Returns the same instance that is registered under AccountEntity.class. Writes through this
     * DAO and through the session's generic insert of an AccountEntity therefore use one DAO and
     * one cache.
     */
    public AccountEntityDao getAccountEntityDao() {
        return accountEntityDao;
    }

    public AddCommunityEntityDao getAddCommunityEntityDao() {
        return addCommunityEntityDao;
    }

    public AdvertCatalogEntityDao getAdvertCatalogEntityDao() {
        return advertCatalogEntityDao;
    }

    /**
     * This DAO took its identity scope from bigAdvEntityConfig, so clear() on this session empties
     * this DAO's cache too, even though clear() never touches the DAO field.
     */
    public BigAdvEntityDao getBigAdvEntityDao() {
        return bigAdvEntityDao;
    }

    public CallcardInfoEntityDao getCallcardInfoEntityDao() {
        return callcardInfoEntityDao;
    }

    public CallingCardStyleEntityDao getCallingCardStyleEntityDao() {
        return callingCardStyleEntityDao;
    }

    /**
     * Returns the field set once in the constructor. Repeated calls give the same DAO, so a caller
     * may keep the reference for as long as it keeps the session.
     */
    public ChatEntityDao getChatEntityDao() {
        return chatEntityDao;
    }

    public CityShareEntitiyDao getCityShareEntitiyDao() {
        return cityShareEntitiyDao;
    }

    public ClassificationEntityDao getClassificationEntityDao() {
        return classificationEntityDao;
    }

    public CommonFeildEntityDao getCommonFeildEntityDao() {
        return commonFeildEntityDao;
    }

    public ContractComplineEntityDao getContractComplineEntityDao() {
        return contractComplineEntityDao;
    }

    public ContractDetailEntityDao getContractDetailEntityDao() {
        return contractDetailEntityDao;
    }

    public ContractPageEntityDao getContractPageEntityDao() {
        return contractPageEntityDao;
    }

    public DirectBdcastingRoomEntityDao getDirectBdcastingRoomEntityDao() {
        return directBdcastingRoomEntityDao;
    }

    /**
     * Uses no locking. The field is final and assigned before the constructor returns, so by
     * Java's final-field rules any thread that sees the built session also sees this fully built
     * DAO.
     */
    public GroupAnnouncementEntityDao getGroupAnnouncementEntityDao() {
        return groupAnnouncementEntityDao;
    }

    public GroupEntityDao getGroupEntityDao() {
        return groupEntityDao;
    }

    public ListAssetsEntityDao getListAssetsEntityDao() {
        return listAssetsEntityDao;
    }

    public ListTaskContractEntityDao getListTaskContractEntityDao() {
        return listTaskContractEntityDao;
    }

    public MemberAssetEntityDao getMemberAssetEntityDao() {
        return memberAssetEntityDao;
    }

    public MyArticleEntityDao getMyArticleEntityDao() {
        return myArticleEntityDao;
    }

    public MyCollectArticleEntityDao getMyCollectArticleEntityDao() {
        return myCollectArticleEntityDao;
    }

    public MyDraftArticleEntityDao getMyDraftArticleEntityDao() {
        return myDraftArticleEntityDao;
    }

    public MyTaskDetailEntityDao getMyTaskDetailEntityDao() {
        return myTaskDetailEntityDao;
    }

    public PerformanceEntityDao getPerformanceEntityDao() {
        return performanceEntityDao;
    }

    public PersonInfoEntityDao getPersonInfoEntityDao() {
        return personInfoEntityDao;
    }

    public PropertyDetailEntityDao getPropertyDetailEntityDao() {
        return propertyDetailEntityDao;
    }

    /**
     * A typed alternative to the base session's getDao(RequestCacheEntity.class). That call
     * returns the same object but as AbstractDao, so the caller would need a cast to reach this
     * DAO's own methods.
     */
    public RequestCacheEntityDao getRequestCacheEntityDao() {
        return requestCacheEntityDao;
    }

    public SearchEntityDao getSearchEntityDao() {
        return searchEntityDao;
    }

    public ShareAdvEntityDao getShareAdvEntityDao() {
        return shareAdvEntityDao;
    }

    public SoftArticleEntityDao getSoftArticleEntityDao() {
        return softArticleEntityDao;
    }

    /**
     * Deleting by key through a greenDAO DAO also removes that key from its identity scope.
     * clear() works the other way: it removes cached objects and leaves the rows in place.
     */
    public SystemMessageEntityDao getSystemMessageEntityDao() {
        return systemMessageEntityDao;
    }

    public TaskModularListEntityDao getTaskModularListEntityDao() {
        return taskModularListEntityDao;
    }

    public UserAddressEntityDao getUserAddressEntityDao() {
        return userAddressEntityDao;
    }

    public UserContractEntityDao getUserContractEntityDao() {
        return userContractEntityDao;
    }

    /**
     * With a Session scope, two loads of the same UserEntity key through this DAO return the very
     * same object until clear() runs. With None, each load builds a fresh object from the row, so
     * changes made to one copy are not seen in the other.
     */
    public UserEntityDao getUserEntityDao() {
        return userEntityDao;
    }

    public UserKbEntityDao getUserKbEntityDao() {
        return userKbEntityDao;
    }

    public UserUpCommunityInfoEntityDao getUserUpCommunityInfoEntityDao() {
        return userUpCommunityInfoEntityDao;
    }

    public VideoAdvEntityDao getVideoAdvEntityDao() {
        return videoAdvEntityDao;
    }

    /**
     * Like every getter here, it cannot return null once the constructor has finished, because
     * each DAO field is final and assigned from a new expression there.
     */
    public VipIDCardImgEntityDao getVipIDCardImgEntityDao() {
        return vipIDCardImgEntityDao;
    }

}

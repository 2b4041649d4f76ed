/*
 * Ties one database handle to six DAOs, for Contacts, Family, Province, City, Area and Task. For
 * each entity, the constructor clones the DaoConfig template found in the supplied map and gives
 * the clone an identity scope of the requested type. It then builds the DAO from that config and
 * registers the DAO under its entity class. The getters hand out these final instances, and
 * clear() empties the six scopes.
 */
package com.obdeno.qbaobei.db.dao;

import android.database.sqlite.SQLiteDatabase;

import com.obdeno.qbaobei.db.bean.Area;
import com.obdeno.qbaobei.db.bean.City;
import com.obdeno.qbaobei.db.bean.Contacts;
import com.obdeno.qbaobei.db.bean.Family;
import com.obdeno.qbaobei.db.bean.Province;
import com.obdeno.qbaobei.db.bean.Task;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Map;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig contactsDaoConfig;

    private final DaoConfig familyDaoConfig;

    private final DaoConfig provinceDaoConfig;

    private final DaoConfig cityDaoConfig;

    private final DaoConfig areaDaoConfig;

    private final DaoConfig taskDaoConfig;

    private final ContactsDao contactsDao;

    private final FamilyDao familyDao;

    private final ProvinceDao provinceDao;

    private final CityDao cityDao;

    private final AreaDao areaDao;

    private final TaskDao taskDao;

    /**
     * The map must hold an entry for each of the six DAO classes. If one is missing, get returns
     * null and the following clone call throws NullPointerException.
     */
    public DaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        contactsDaoConfig = daoConfigMap.get(ContactsDao.class).clone();
        contactsDaoConfig.initIdentityScope(type);

        familyDaoConfig = daoConfigMap.get(FamilyDao.class).clone();
        familyDaoConfig.initIdentityScope(type);

        provinceDaoConfig = daoConfigMap.get(ProvinceDao.class).clone();
        provinceDaoConfig.initIdentityScope(type);

        cityDaoConfig = daoConfigMap.get(CityDao.class).clone();
        cityDaoConfig.initIdentityScope(type);

        areaDaoConfig = daoConfigMap.get(AreaDao.class).clone();
        areaDaoConfig.initIdentityScope(type);

        taskDaoConfig = daoConfigMap.get(TaskDao.class).clone();
        taskDaoConfig.initIdentityScope(type);

        // Each DAO receives its prepared config and this session. The fields are final, so every
        // getter returns the same instance for the session's whole lifetime.
        contactsDao = new ContactsDao(contactsDaoConfig, this);
        familyDao = new FamilyDao(familyDaoConfig, this);
        provinceDao = new ProvinceDao(provinceDaoConfig, this);
        cityDao = new CityDao(cityDaoConfig, this);
        areaDao = new AreaDao(areaDaoConfig, this);
        taskDao = new TaskDao(taskDaoConfig, this);

        // Registering links each entity class to its DAO in the base session, so base-class
        // operations given an entity class can look up the matching DAO.
        registerDao(Contacts.class, contactsDao);
        registerDao(Family.class, familyDao);
        registerDao(Province.class, provinceDao);
        registerDao(City.class, cityDao);
        registerDao(Area.class, areaDao);
        registerDao(Task.class, taskDao);
    }

    /**
     * Empties the cached entity instances in all six identity scopes without touching database
     * rows. Later loads then build fresh objects from the database.
     */
    public void clear() {
        contactsDaoConfig.getIdentityScope().clear();
        familyDaoConfig.getIdentityScope().clear();
        provinceDaoConfig.getIdentityScope().clear();
        cityDaoConfig.getIdentityScope().clear();
        areaDaoConfig.getIdentityScope().clear();
        taskDaoConfig.getIdentityScope().clear();
    }

    public AreaDao getAreaDao() {
        return areaDao;
    }

    public CityDao getCityDao() {
        return cityDao;
    }

    public ContactsDao getContactsDao() {
        return contactsDao;
    }

    public FamilyDao getFamilyDao() {
        return familyDao;
    }

    public ProvinceDao getProvinceDao() {
        return provinceDao;
    }

    public TaskDao getTaskDao() {
        return taskDao;
    }
}

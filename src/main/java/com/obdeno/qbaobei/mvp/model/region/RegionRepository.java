/*
 * Stores and reads a province, city and area hierarchy in the local database through one shared
 * RegionRepository whose DAOs come from the app's session. saveAllRegions flattens the nested
 * server response into three flat tables linked by parent ids, and the load methods query those
 * tables back. Every instance method works through the static instance, which getInstance fills
 * in, so obtain the repository there before calling anything else.
 */
package com.obdeno.qbaobei.mvp.model.region;

import android.content.Context;

import com.obdeno.common.util.Logger;
import com.obdeno.qbaobei.QbaobeiApp;
import com.obdeno.qbaobei.db.bean.Area;
import com.obdeno.qbaobei.db.bean.City;
import com.obdeno.qbaobei.db.bean.Province;
import com.obdeno.qbaobei.db.dao.AreaDao;
import com.obdeno.qbaobei.db.dao.CityDao;
import com.obdeno.qbaobei.db.dao.DaoSession;
import com.obdeno.qbaobei.db.dao.ProvinceDao;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetAllRegionsReturn;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class RegionRepository {
    private static RegionRepository instance;
    private static Context appContext;
    private DaoSession daoSession;
    private ProvinceDao provinceDao;
    private CityDao cityDao;
    private AreaDao areaDao;

    private RegionRepository() {}

    // Lazily creates the singleton and binds the DAOs of the app's session.
    public static RegionRepository getInstance() {
        if (instance == null) {
            instance = new RegionRepository();
            // The static context is filled from the application object only when nothing set it
            // earlier; the DaoSession lookup on the next line needs it.
            if (appContext == null) {appContext = QbaobeiApp.getInstance();}

            instance.daoSession = QbaobeiApp.getDaoSession(appContext);
            instance.provinceDao = instance.daoSession.getProvinceDao();
            instance.cityDao = instance.daoSession.getCityDao();
            instance.areaDao = instance.daoSession.getAreaDao();
        }
        return instance;
    }

    public Province loadProvince(long provinceId) {return instance.provinceDao.load(provinceId);}

    public City loadCity(long cityId) {return instance.cityDao.load(cityId);}

    public List<Province> loadAllProvinces() {return instance.provinceDao.loadAll();}

    // Cities whose parent id is the given province.
    public List<City> loadCities(int provinceId) {
        // An id with no matching cities gives an empty list rather than null.
        return instance.cityDao.queryBuilder().where(CityDao.Properties.FId.eq(Integer.valueOf(provinceId))).list();
    }

    /**
     * Walks each province, its cities and their areas once, building rows whose FId points to the
     * parent; for example province 5 holding city 51 holding area 511 becomes Province(FId 0, id
     * 5), City(FId 5, id 51) and Area(FId 51, id 511). Null city or area lists are skipped, and a
     * null argument still runs the three inserts on empty collections.
     */
    public void saveAllRegions(List<GetAllRegionsReturn> regions) {
        Logger.logInfo("insert " + regions);
        Collection<Province> provinces = new ArrayList<Province>();
        Collection<City> cities = new ArrayList<City>();
        Collection<Area> areas = new ArrayList<Area>();

        if (regions != null) {
            for (GetAllRegionsReturn region : regions) {
                Province proObj = new Province();
                // Provinces are top level, so their parent id is 0.
                proObj.setFId(0);
                proObj.setId((long) region.getId());
                proObj.setName(region.getName());
                provinces.add(proObj);

                if (region.getCities() != null) {
                    for (com.obdeno.qbaobei.mvp.m.apimodel.pojo.City city : region.getCities()) {
                        City cityObj = new City();
                        cityObj.setFId(region.getId());
                        cityObj.setId((long) city.getId());
                        cityObj.setName(city.getName());
                        cities.add(cityObj);

                        if (city.getAreas() != null) {
                            for (com.obdeno.qbaobei.mvp.m.apimodel.pojo.Area area : city.getAreas()) {
                                Area areaObj = new Area();
                                areaObj.setFId(city.getId());
                                areaObj.setId((long) area.getId());
                                areaObj.setName(area.getName());
                                areas.add(areaObj);
                            }
                        }
                    }
                }
            }
        }

        // Each table is written in its own transaction, in parent-to-child order;
        // insert-or-replace means saving the same ids again overwrites those rows instead of
        // failing.
        instance.provinceDao.insertOrReplaceInTx(provinces);
        instance.cityDao.insertOrReplaceInTx(cities);
        instance.areaDao.insertOrReplaceInTx(areas);

        Logger.logError("getAllProvinceList " + loadAllProvinces().size());
    }

}

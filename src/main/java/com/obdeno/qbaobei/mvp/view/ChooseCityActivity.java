/*
 * Lists the cities of one province from the local region store, with the user's last city moved to
 * the top and marked as selected in CityAdapter. initTitleBar reads the province and last-city ids
 * from the extras, calls loadCities and then binds the list. listView must already be set before
 * initTitleBar runs, which ChooseCityActivity_ does. Taps go to ChooseCityItemClickListener.
 */
package com.obdeno.qbaobei.mvp.view;

import android.os.Bundle;
import android.widget.ListView;

import com.obdeno.qbaobei.db.bean.City;
import com.obdeno.qbaobei.mvp.model.region.RegionRepository;
import com.obdeno.qbaobei.mvp.view.adapter.CityAdapter;

import java.util.List;

public class ChooseCityActivity extends BaseActivity {
    /**
     * Same key that ChooseProvinceActivity reads for the current city id.
     */
    public static String CITY_ID_KEY = "city_id";

    ListView listView;

    Bundle extras;
    String lastPid;
    String pid;
    String lastCid;
    List<City> cities;
    City addrCity;
    private CityAdapter adapter;

    public void initTitleBar(){
        this.extras = getIntent().getExtras();
        // The extras must exist; pid must be numeric or parseInt throws. lastCid may be missing,
        // in which case no city is moved to the top.
        this.pid = extras.getString("proveince_id");
        this.lastPid = extras.getString("last_pro_id");
        this.lastCid = extras.getString("last_city_id"); //所在市id
        titleBar.setCenterTitle("地区详情");

        loadCities();

        this.adapter = new CityAdapter(this, this.cities);
        this.adapter.setSelectedId(this.lastCid);
        this.listView.setAdapter(this.adapter);
        listView.setOnItemClickListener(new ChooseCityItemClickListener(this));
    }

    /**
     * 加載城市列表,最后所在城市置顶
     */
    public void loadCities(){
        //从本地城市表加載城市列表
        this.cities = RegionRepository.getInstance().loadCities(Integer.parseInt(this.pid));
        //获取最后所在的城市然后置顶
        if(this.lastCid == null || this.lastCid.isEmpty()) {
            return;
        }
        for(int i=0;i<this.cities.size();i++) {
            // lastCid is parsed on each pass and must be numeric. Example: cities [A(1), B(2),
            // C(3)] with lastCid "3" become [C, A, B]; with no match, the order is left as loaded.
            if(this.cities.get(i).getId()==Integer.parseInt(this.lastCid)) {
                this.addrCity = this.cities.get(i);
                this.cities.remove(i);
                this.cities.add(0,this.addrCity);
                break;
            }
        }
    }
}

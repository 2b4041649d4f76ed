/*
 * Shows every province, with the province of the current city placed first and selected, and
 * passes the city chosen on the next screen back to its own caller. initTitleBar derives the
 * province id from the city-id extra, loads and reorders the provinces, then binds the adapter.
 * onActivityResult, for request code 1002, copies the province name, city and province id into a
 * new result and finishes, so both screens close together.
 */
package com.obdeno.qbaobei.mvp.view;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.obdeno.common.util.StringUtils;
import com.obdeno.qbaobei.db.bean.City;
import com.obdeno.qbaobei.db.bean.Province;
import com.obdeno.qbaobei.mvp.model.region.RegionRepository;
import com.obdeno.qbaobei.mvp.view.adapter.ProvinceAdapter;

import java.util.List;

public class ChooseProvinceActivity extends BaseActivity {

    ListView listView;

    List<Province> provinces;
    String pid;
    String cid;
    String pName;
    ProvinceAdapter adapter;
    Bundle extras;

    public void initTitleBar(){
        this.extras = getIntent().getExtras();
        this.cid = extras.getString(ChooseCityActivity.CITY_ID_KEY);
        // A non-empty city id is looked up in the local store, and that city's parent id (getFId)
        // becomes the province id; a city id that is not numeric makes parseLong throw.
        if (StringUtils.nullToEmpty(this.cid).length() > 0) {
            City cityByCode = RegionRepository.getInstance().loadCity(Long.parseLong(this.cid));
            if (cityByCode != null)
                this.pid = ("" + cityByCode.getFId());
        }
        // If no city was found, pid becomes empty, which matches no province, so the list keeps
        // its loaded order.
        this.pid = StringUtils.nullToEmpty(this.pid);
        this.pName=extras.getString("proveince_name");
        titleBar.setCenterTitle("选择地区");
        loadProvinces();
        bindAdapter();
    }

    /**
     * 加载所有省份, 当前地址省份置顶
     */
    public void loadProvinces(){
        this.provinces = RegionRepository.getInstance().loadAllProvinces();
        for(int i=0;i<this.provinces.size();i++){
            // Ids are compared as decimal strings, for example id 44 matches pid "44".
            if((this.provinces.get(i).getId()+"").equals(this.pid)){
                Province province=this.provinces.get(i);
                this.provinces.remove(i);
                this.provinces.add(0, province);
                break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results or results with other request codes leave this screen open.
        if(resultCode== RESULT_OK&&requestCode==1002&&data!=null){
            Bundle bundle = data.getExtras();
            Intent intent = new Intent();
            intent.putExtra("proveince_name", bundle.getString("proveince_name"));
            intent.putExtra("address_city", bundle.getSerializable("address_city"));
            intent.putExtra("proveince_id", bundle.getString("proveince_id"));
            setResult(RESULT_OK,intent);
            finish();
        }
    }

    /**
     * 绑定适配器
     */
    public void bindAdapter(){
        this.adapter = new ProvinceAdapter(this, provinces);
        this.adapter.setSelectedId(this.pid);
        this.listView.setAdapter(this.adapter);
        this.listView.setOnItemClickListener(new ChooseProvinceItemClickListener(this)); //设置监听器
    }
}

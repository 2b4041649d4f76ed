/*
 * Lets the user choose how a record's time is set: the photo's time, the current time, or a custom
 * date and time from a slide picker. The choice is returned as a Date together with a type code.
 * start passes the photo time, the custom value and the current type. initTitleBar finds the rows,
 * checks the box for the current type and shows the photo and current times. Row taps reach
 * clickListener: the photo and now rows finish at once, while the custom row opens the picker,
 * whose picked date is handled by ChooseRecordTimeDateListener.
 */
package com.obdeno.qbaobei.mvp.view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdeno.common.util.TimeUtil;
import com.obdeno.qbaobei.R;

import java.util.Date;

public class ChooseRecordTimeActivity extends BaseActivity {


    RelativeLayout photoRow;//使用照片时间
    TextView photoTimeText;
    CheckBox photoCheck;

    RelativeLayout nowRow;//使用当前时间
    TextView nowTimeText;
    CheckBox nowCheck;


    RelativeLayout customRow;//自定义时间
    TextView customTimeText;
    CheckBox customCheck;
    ImageView customArrow;


    /**
     * Stays 0 when the caller passes no type, and then no box is checked.
     */
    private int recordType=0;//769为使用图片时间 770为当前时间 771为自定义时间
    /**
     * Stored in seconds, since it is multiplied by 1000 before use; 0 means there is no photo
     * time.
     */
    private long photoTime=0;//照片时间
    /**
     * Stored in milliseconds and used directly as a Date value.
     */
    private long timeValue=0;//自定义时间


    /**
     * 这个方法提供给外部调用,启动选择记录时间界面
     * @param activity
     * @param photoTime 照片时间
     * @param timeValue 自定义时间
     * @param recordType 类型
     *          769 照片时间
     *          770 当前时间
     *          771 自定义时间
     */
    public static void start(Activity activity,long photoTime,long timeValue, int recordType ) {
        Intent intent = new Intent(activity, ChooseRecordTimeActivity_.class);
        intent.putExtra("time_value",timeValue);
        intent.putExtra("photo_time",photoTime);
        intent.putExtra("record_time_type", recordType);
        // The caller receives "record_time" (a Date) and "record_time_type" under request code
        // 785.
        activity.startActivityForResult(intent,785);
    }

    /**
     * 选择时间完成后回传
     * @param date
     * @param recordType 日期类型
     *          769 照片时间
     *          770 当前时间
     *          771 自定义时间
     */
    void finishWithTime(Date date,int recordType) {
        Intent data = new Intent();
        data.putExtra("record_time", date);
        data.putExtra("record_time_type", recordType);
        setResult(RESULT_OK, data);
        finish();
    }

    public void clickListener(View v) {
        switch (v.getId()){
            case R.id.photoRow:
                photoCheck.setChecked(true);
                nowCheck.setChecked(false);
                customCheck.setChecked(false);
                // Example: photoTime 0 returns the current date; photoTime 1500000000 becomes
                // 1500000000000 ms. Both cases still report type 769.
                if (photoTime==0){
                    finishWithTime(new Date(), 769);
                }else {
                    finishWithTime(new Date(photoTime*1000),769);
                }
                break;
            case R.id.nowRow:
                nowCheck.setChecked(true);
                photoCheck.setChecked(false);
                customCheck.setChecked(false);
                finishWithTime(new Date(),770);
                break;
            case R.id.customRow:
                // The picker opens at the current time unless the current type is custom and a
                // positive value was passed in.
                Date initTime = new Date();
                //标识为自定义时间
                if (recordType == 771 && timeValue>0){
                    initTime = new Date(timeValue);
                }
                // This branch does not finish; the picker's listener handles the chosen date.
                dateTimePicker
                        .setListener(dateSetListener)
                        .setInitialDate(initTime)
                        .setMaxDate(new Date())
                        .setTitle("自定义时间")
                        .build()
                        .show();
                break;


        }
    }

    /**
     * Created when the field is initialised, using this activity's fragment manager, and reused on
     * every custom-row tap.
     */
    private com.github.jjobes.slidedatetimepicker.SlideDateTimePicker.Builder dateTimePicker= new com.github.jjobes.slidedatetimepicker.SlideDateTimePicker.Builder(getSupportFragmentManager());


    /**
     * The listener keeps a reference to this activity; onDestroy clears the field.
     */
    private com.github.jjobes.slidedatetimepicker.SlideDateTimeListener dateSetListener=new ChooseRecordTimeDateListener(this);

    public void initTitleBar(){
        titleBar.setCenterTitle("选择记录时间");
        photoRow = (RelativeLayout) findViewById(R.id.photoRow);
        photoTimeText= (TextView) findViewById(R.id.photoTimeText);
        photoCheck=(CheckBox) findViewById(R.id.photoCheck);
        nowRow= ( RelativeLayout) findViewById(R.id.nowRow);
        nowTimeText= (TextView) findViewById(R.id.nowTimeText);
        nowCheck=(CheckBox) findViewById(R.id.nowCheck);
        customRow= (RelativeLayout) findViewById(R.id.customRow);
        customTimeText=(TextView) findViewById(R.id.customTimeText);
        customCheck=(CheckBox) findViewById(R.id.customCheck);
        customArrow=(ImageView) findViewById(R.id.customArrow);
        if(getIntent()!=null){
            photoTime = getIntent().getLongExtra("photo_time",0);
            timeValue = getIntent().getLongExtra("time_value", 0);
            recordType= getIntent().getIntExtra("record_time_type", 0);
            // Codes other than 769, 770 and 771 leave every box unchecked.
            switch (recordType){
                case 769:
                    photoCheck.setChecked(true);
                    break;
                case 770:
                    nowCheck.setChecked(true);
                    break;
                case 771:
                    // A value of 0 leaves whatever text the layout gives the custom row.
                    if (timeValue!=0){
                        customTimeText.setText(TimeUtil.formatDate(timeValue));
                    }
                    customCheck.setChecked(true);
                    // In custom mode the arrow is replaced by a visible checkbox.
                    customArrow.setVisibility(View.GONE);
                    customCheck.setVisibility(View.VISIBLE);
                    break;
            }
            if (photoTime==0){
                photoTimeText.setText(TimeUtil.formatDate(new Date().getTime()));
            }else {
                photoTimeText.setText(TimeUtil.formatDate(photoTime*1000));
            }
        }
        // Set whether or not an intent is present, so the current time is always shown.
        nowTimeText.setText(TimeUtil.formatDate(new Date().getTime()));

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dateSetListener=null;
    }
}

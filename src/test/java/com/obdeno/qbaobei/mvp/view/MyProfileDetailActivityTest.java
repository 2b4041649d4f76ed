/*
 * Edits three profile fields through their own screens, then checks both the rows and the server.
 * The user's profile and the regions are loaded first through a UserPresenter. Each row is then
 * clicked, and the editor it opens is built from the recorded intent. Results go back with
 * receiveResult, innermost screen first. Row values are read by forcing a layout of the
 * RecyclerView and polling the tv1 text. A final getUserInfo request shows the server holds the
 * new nick, gender and city.
 */
package com.obdeno.qbaobei.mvp.view;

import static com.obdeno.qbaobei.JobTestSupport.PROVIDER;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.obdeno.qbaobei.JobTestSupport;
import com.obdeno.qbaobei.JobTestSupport.Reply;
import com.obdeno.qbaobei.R;
import com.obdeno.qbaobei.mvp.m.apimodel.ApiReqModel;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetUserInfoParam;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GetUserInfoReturn;
import com.obdeno.qbaobei.mvp.model.UserPrefs;
import com.obdeno.qbaobei.mvp.model.region.RegionRepository;
import com.obdeno.qbaobei.mvp.presenter.UserPresenter;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

/**
 * Jobs 29-31: on "个人信息" the user renames herself in ChangeNameActivity_, picks 男 in the gender
 * pop-up and a city through ChooseProvinceActivity_ and ChooseCityActivity_; the rows show the new
 * values and the server holds them.
 */
@RunWith(RobolectricTestRunner.class)
public class MyProfileDetailActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        JobTestSupport.startServer();
    }

    @Test
    public void editsNameGenderAndCity() throws Exception {
        JobTestSupport.logIn("13900060001", "Mom", "0");
        // as MainActivity does at start: the user's profile into UserPrefs, the regions into the db
        UserPresenter main = new UserPresenter(new HomeView() {
            @Override
            public String getHttpTaskKey() {
                return "main";
            }
        });
        main.getUserInfo();
        main.getAllRegions();
        JobTestSupport.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Both loads must be done: the stored city id equals "0" and loadProvince(44)
                // returns a province. The region chooser below relies on the provinces being
                // stored.
                return UserPrefs.getCityId().equals("0") && RegionRepository.getInstance().loadProvince(44) != null;
            }
        });

        MyProfileDetailActivity profile = Robolectric.buildActivity(MyProfileDetailActivity_.class,
                new Intent(RuntimeEnvironment.getApplication(), MyProfileDetailActivity_.class)).setup().get();
        RecyclerView rows = (RecyclerView) profile.findViewById(R.id.recyclerView_myProfileDetail);
        // Rows are found by position: 1 is name, 2 is gender and 3 is region, as the clicks below
        // show.
        waitFor(rows, 1, "Mom");

        // the name row opens the editor with the current name
        row(rows, 1).performClick();
        // The editor is started for a result. Its intent is kept so that receiveResult can later
        // match the reply to this request.
        Intent editName = shadowOf(profile).getNextStartedActivityForResult().intent;
        ChangeNameActivity edit = Robolectric.buildActivity(ChangeNameActivity_.class, editName).setup().get();
        assertEquals("Mom", ((EditText) edit.findViewById(R.id.et_change_name)).getText().toString());
        ((EditText) edit.findViewById(R.id.et_change_name)).setText("Lily");
        edit.findViewById(R.id.iv_right_button).performClick();
        // The editor's result code and intent are read only once it has finished.
        JobTestSupport.idleUntilFinished(edit);
        // receiveResult delivers onActivityResult to the profile. Without it the name row would
        // keep the old name.
        shadowOf(profile).receiveResult(editName, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        waitFor(rows, 1, "Lily");

        // the gender row's pop-up: 男
        row(rows, 2).performClick();
        // The gender pop-up's option is found among the views on screen. No result intent is
        // involved here.
        JobTestSupport.shownText("男").performClick();
        // The server later reports this choice as gender 1.
        waitFor(rows, 2, "男");

        // the region row: 广东省, then 广州市, also while no city is stored yet
        UserPrefs.setCityId("");
        row(rows, 3).performClick();
        Intent chooseProvince = shadowOf(profile).getNextStartedActivityForResult().intent;
        Activity provinces = Robolectric.buildActivity(ChooseProvinceActivity_.class, chooseProvince).setup().get();
        // Tapping a province makes that screen start the city screen for a result instead of
        // finishing itself.
        JobTestSupport.tapListRow((ListView) provinces.findViewById(R.id.lvProvince), "广东省");
        Intent chooseCity = shadowOf(provinces).getNextStartedActivityForResult().intent;
        Activity cities = Robolectric.buildActivity(ChooseCityActivity_.class, chooseCity).setup().get();
        JobTestSupport.tapListRow((ListView) cities.findViewById(R.id.lvCity), "广州市");
        // Results go inward: the city screen's result reaches the province screen first. The
        // province screen's own result, set in response, is then handed to the profile.
        shadowOf(provinces).receiveResult(chooseCity, shadowOf(cities).getResultCode(), shadowOf(cities).getResultIntent());
        shadowOf(profile).receiveResult(chooseProvince, shadowOf(provinces).getResultCode(), shadowOf(provinces).getResultIntent());
        // The row shows the province and city names joined by one space.
        waitFor(rows, 3, "广东省 广州市");

        Reply<GetUserInfoReturn> user = new Reply<GetUserInfoReturn>();
        // Asking the server directly, not the screen, shows that the edits were saved remotely.
        ApiReqModel.center_user_getUserInfo(PROVIDER, new GetUserInfoParam(), user);
        // user.value is read only after await returns.
        user.await();
        assertEquals("Lily", user.value.getUserNick());
        // 男 is stored as gender 1.
        assertEquals(1, user.value.getGender());
        assertEquals("广州市", user.value.getCityName());
    }

    /**
     * The list has no real window under Robolectric, so it is measured and laid out by hand at 480
     * by 1600 before each lookup. findViewByPosition returns null for a position that is not laid
     * out.
     */
    private static View row(RecyclerView rows, int position) {
        rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 480, 1600);
        return rows.getLayoutManager().findViewByPosition(position);
    }

    /** Waits until the row shows the text as its value. */
    private static void waitFor(final RecyclerView rows, final int position, final String text) throws Exception {
        JobTestSupport.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                View row = row(rows, position);
                // Both a null row and a different text mean the wait goes on.
                return row != null && text.equals(((TextView) row.findViewById(R.id.tv1)).getText().toString());
            }
        });
    }
}

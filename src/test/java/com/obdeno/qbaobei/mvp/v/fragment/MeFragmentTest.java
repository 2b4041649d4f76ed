/*
 * Checks the me tab of the main screen against the shared test server. After logging in, the test
 * clicks the fourth tab and reaches MeFragment's list through FindFragmentTest.page. It then taps
 * rows found by their text, expecting each to start a given screen, and checks the url extra of
 * the about page. The look and x helpers reduce a row to its icon visibility and horizontal
 * offsets. This lets rows built from two different holder layouts be compared for the same
 * appearance.
 */
package com.obdeno.qbaobei.mvp.v.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.obdeno.qbaobei.JobTestSupport;
import com.obdeno.qbaobei.R;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.LoginByCodeReturn;
import com.obdeno.qbaobei.mvp.view.AddBabyActivity_;
import com.obdeno.qbaobei.mvp.view.AppWebActivity_;
import com.obdeno.qbaobei.mvp.view.FeedBackActivity_;
import com.obdeno.qbaobei.mvp.view.InviteMemberActivity_;
import com.obdeno.qbaobei.mvp.view.MainActivity_;
import com.obdeno.qbaobei.mvp.view.MyFamilyActivity_;
import com.obdeno.qbaobei.mvp.view.MyProfileDetailActivity_;
import com.obdeno.qbaobei.mvp.view.SetActivity_;
import com.obdeno.qbaobei.view.TabIndicator;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import zalmeno.refreshlayout.PullRecycler;

/**
 * The me tab of the main screen: the profile card with the user's nick and id, and the menu, each
 * row opening its screen.
 */
@RunWith(RobolectricTestRunner.class)
public class MeFragmentTest {

    @BeforeClass
    public static void startServer() throws Exception {
        JobTestSupport.startServer();
    }

    @Test
    public void showsTheProfileCardAndOpensTheMenuScreens() throws Exception {
        LoginByCodeReturn me = JobTestSupport.logIn("13900050028", "我是妈妈", "0");
        MainActivity_ main = Robolectric.buildActivity(MainActivity_.class).setup().get();
        ((TabIndicator) main.findViewById(R.id.activiymain_ti_tab)).getChildAt(3).performClick();
        // Idling the main looper lets the tab switch and its fragment transaction finish before
        // the fragment's view is searched.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = ((PullRecycler) FindFragmentTest.page(main, MeFragment.class).getView()
                .findViewById(R.id.pullRecycler)).getRecyclerView();

        String app = main.getString(R.string.app_name);
        // The profile card is found by its id line, which is built from the app name and the user
        // id the login returned.
        opens(list, app + "ID：" + me.getUserId(), MyProfileDetailActivity_.class);
        // The row holding the nick must render, through textOf, to the nick line and the id line
        // and nothing else.
        assertEquals("我是妈妈\n" + app + "ID：" + me.getUserId() + "\n",
                JobTestSupport.textOf(JobTestSupport.rowWithText(list, "我是妈妈")));
        // MeTopVH's rows show their icon and label where MeBottomVH's rows show theirs
        String shown = look(list, "邀请亲友", R.id.mine_item_icon, R.id.mine_item_name);
        // Each look string has the form "true 24 72": whether the icon shows, then the left
        // offsets of the icon and the label inside the row. Equal strings mean the rows from both
        // holder types line up alike.
        assertEquals(shown, look(list, "添加小孩", R.id.iv_top, R.id.tv_families));
        assertEquals(shown, look(list, "意见反馈", R.id.iv_top, R.id.tv_families));
        opens(list, "添加小孩", AddBabyActivity_.class);
        opens(list, "邀请亲友", InviteMemberActivity_.class);
        opens(list, "亲友", MyFamilyActivity_.class);
        opens(list, "设置", SetActivity_.class);
        opens(list, "意见反馈", FeedBackActivity_.class);
        // The about row's label is also built from the app name, and its intent is kept so the url
        // extra can be checked.
        Intent about = opens(list, "关于" + app, AppWebActivity_.class);
        // The expected url takes its version from AppConfig.versionName, so a version change needs
        // no edit here.
        assertEquals("http://m.babyapp.example/help/about.html?ver=" + com.obdeno.qbaobei.AppConfig.versionName,
                about.getStringExtra("url"));
    }

    /** Whether the row's icon shows, and where across the row its icon and label stand. */
    private static String look(RecyclerView list, String text, int icon, int label) {
        // Both ids must exist in this row's layout; otherwise findViewById returns null and the
        // cast or later calls fail.
        View row = JobTestSupport.rowWithText(list, text);
        ImageView iconView = (ImageView) row.findViewById(icon);
        // The icon counts as showing only when it and all its ancestors are visible and it has a
        // drawable.
        return (iconView.isShown() && iconView.getDrawable() != null) + " " + x(iconView, row) + " "
                + x(row.findViewById(label), row);
    }

    private static int x(View view, View row) {
        // Adds each view's left edge while walking up the parent chain until it reaches row, which
        // gives the view's left in row coordinates. For example, a label at 16 inside a container
        // at 56 yields 72. The view must lie inside row, or the walk never reaches it.
        return view == row ? 0 : view.getLeft() + x((View) view.getParent(), row);
    }

    private static Intent opens(RecyclerView list, String row, Class<?> screen) {
        JobTestSupport.rowWithText(list, row).performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The row text is the assertion message, so a failure names the row that opened the wrong
        // screen.
        assertEquals(row, screen.getName(), started.getComponent().getClassName());
        return started;
    }
}

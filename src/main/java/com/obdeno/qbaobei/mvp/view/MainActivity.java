/*
 * Runs the app's four-tab main screen. A subclass binds the layout views and then calls
 * initTitleBar. With the exit extra set, initTitleBar finishes the screen. Otherwise it starts
 * push, the update check and region and user loading, then builds one fragment per PageEntry by
 * reflection and hands the entries to the tab bar. onTabClick shows the chosen fragment and hides
 * the previous one in one support FragmentTransaction, keeping currentFragment and lastFragment in
 * step. EventBus events, registered in onStart and unregistered in onDestroy, set the red unread
 * marks on tabs 0, 2 and 3 and refresh the visible fragment.
 */
package com.obdeno.qbaobei.mvp.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.igexin.sdk.PushManager;
import com.obdeno.qbaobei.AppUpdater;
import com.obdeno.qbaobei.AppUtils;
import com.obdeno.qbaobei.R;
import com.obdeno.qbaobei.UnreadCountManager;
import com.obdeno.qbaobei.WebSchemeRedirect;
import com.obdeno.qbaobei.chat.ShareSource;
import com.obdeno.qbaobei.mvp.m.apimodel.pojo.BabyInfo;
import com.obdeno.qbaobei.mvp.model.PageEntry;
import com.obdeno.qbaobei.mvp.model.UserPrefs;
import com.obdeno.qbaobei.mvp.m.commitmodel.TaskManager;
import com.obdeno.qbaobei.mvp.presenter.UserPresenter;
import com.obdeno.qbaobei.mvp.v.fragment.BasePageFragment;
import com.obdeno.qbaobei.mvp.v.fragment.FindFragment;
import com.obdeno.qbaobei.mvp.v.fragment.FindFragment_;
import com.obdeno.qbaobei.mvp.v.fragment.HappyList.HappinessFragment;
import com.obdeno.qbaobei.mvp.v.fragment.HomeFragment;
import com.obdeno.qbaobei.mvp.v.fragment.HomeFragment_;
import com.obdeno.qbaobei.mvp.v.fragment.MeFragment;
import com.obdeno.qbaobei.mvp.v.fragment.MeFragment_;
import com.obdeno.qbaobei.mvp.v.fragment.VisibilityCallback;
import com.obdeno.qbaobei.state.SimpleEvent;
import com.obdeno.qbaobei.state.PageHolder;
import com.obdeno.qbaobei.state.PageType;
import com.obdeno.qbaobei.view.BadgeView;
import com.obdeno.qbaobei.view.QbbToast;
import com.obdeno.qbaobei.view.TabIndicator;
import com.obdeno.qbaobei.view.TabView;
import com.obdeno.qbaobei.view.comment.CommentInputLayout;
import com.jf.gallery.data.SeenIdStore;
import com.obdeno.common.util.Logger;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;

public class MainActivity extends BaseActivity implements VisibilityCallback, HomeView, TabIndicator.OnTabClickListener {
    private TabIndicator tabIndicator;
    private ArrayList<PageEntry> tabItems;
    public boolean exitRequested;
    ImageView logoView;
    RelativeLayout rootLayout;
    View shadowView;
    private UserPresenter mainPresenter;


    /**
     * Built in the same order as tabItems, so a tab index from the tab bar indexes both lists
     * directly.
     */
    private ArrayList<BasePageFragment> fragments = new ArrayList<BasePageFragment>();
    private BasePageFragment currentFragment;  //当前显示的Fragment
    private BasePageFragment lastFragment;     //上一个显示的Fragment

    private ImageView backIconView;
    private BadgeView badgeView;
    /**
     * Request codes matched in onActivityResult; a result with any other code is ignored.
     */
    private static final int REQ_GALLERY = 5;
    private static final int REQUEST_SELECT_BABY = 801;
    /**
     * Time of the previous back press in milliseconds. It is 0 until the first press, so the first
     * press always shows the toast.
     */
    private long lastBackPressTime;

    /**
     * Baby picked through REQUEST_SELECT_BABY and passed on to RecordActivity with the images; it
     * stays null if no baby was picked first.
     */
    private BabyInfo selectedBaby;

    /**
     * 生成与状态栏等高的占位View，背景为指定颜色
     */
    private static View createStatusBarView(Activity activity, int color) {
        // 绘制一个和状态栏一样高的矩形
        int statusBarHeight = AppUtils.getStatusBarHeight(activity);
        // The fixed id lets other code find this view. Its height is the status bar height, so
        // over a translucent status bar it fills exactly that strip.
        View statusBarView = new View(activity);
        statusBarView.setId(R.id.status_bar_view);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight);
        statusBarView.setLayoutParams(params);
        statusBarView.setBackgroundColor(color);
        return statusBarView;
    }

    @Override
    public void updateVisibility(boolean animated, boolean immediate) {
        // Only the home tab needs the adjustment. It is posted to the tab bar's queue, so it runs
        // on the UI thread after this call returns.
        if (currentFragment instanceof HomeFragment){
            tabIndicator.post(new MainLayoutAdjustRunnable(this, immediate));
        }
    }

    @Override
    public String getHttpTaskKey() {
        // No HTTP task key is tied to this screen.
        return null;
    }

    /**
     * Creates each page's fragment through its public no-argument constructor, in list order. If a
     * reflection step throws, the stack trace is printed and the loop ends. fragments then holds
     * only the pages built before the failure.
     */
    private void createFragments(ArrayList<PageEntry> items) {
        Constructor constructor;
        try {
            for (int i = 0; i < items.size(); i++) {        //此处将所有的tab内容页面加到fragments数组中
                constructor = items.get(i).getFragmentClass().getConstructor();
                ((ArrayList) fragments).add(constructor.newInstance());
            }
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }

    private void exitActivity() {
        finish();
    }

    /**
     * The comment bar of this screen's layout that a feed page in the tabs writes into; null when
     * the layout has none.
     */
    public CommentInputLayout getCommentInput() {
        return (CommentInputLayout) findViewById(R.id.comment);
    }

    /**
     * Runs once the layout's views are bound. When exit was requested, the screen finishes and
     * none of the setup below runs, so fields such as tabIndicator stay null.
     */
    public void initTitleBar(){
        // 启动参数要求退出时直接关闭
        if (exitRequested){
            exitActivity();
        }else {
            //标题在首页是不显示的
            titleBar.setLeftTitle("");

            PushManager.getInstance().initialize(this.getApplicationContext());
            //检查版本更新
            AppUpdater appUpdater = new AppUpdater(this);
            appUpdater.checkVersion(false);
            mainPresenter = new UserPresenter(this);
            mainPresenter.getAllRegions();

            TaskManager.getInstance(getApplicationContext()).restTask();

            tabIndicator = (TabIndicator) findViewById(R.id.activiymain_ti_tab);
            tabIndicator.setOnTabClickListener(this);
            // This order fixes the tab indices used elsewhere: 0 home, 1 happiness, 2 find, 3 me.
            // onTabClick and both onEvent handlers address tabs by these numbers.
            tabItems = new ArrayList<>();
            tabItems.add(new PageEntry(R.drawable.tab_home_selector, R.string.tab_home, HomeFragment_.class));
            tabItems.add(new PageEntry(R.drawable.tab_happiness_selector, R.string.tab_happiness, HappinessFragment.class));
            tabItems.add(new PageEntry(R.drawable.tab_find_selector, R.string.tab_find, FindFragment_.class));
            tabItems.add(new PageEntry(R.drawable.tab_me_selector, R.string.tab_me, MeFragment_.class));

            // Fragments are created before the tab bar gets its entries, so both lists line up
            // index for index.
            createFragments(tabItems);
            tabIndicator.initializeData(tabItems);
            tabIndicator.setCurrentTab(0);

            // The back icon carries the badge view, which shows the unread count on the home tab.
            backIconView=titleBar.setImgBackIcon(R.mipmap.icon_back);
            titleBar.setVisibility(View.GONE);
            mainPresenter.getUserInfo();
            badgeView=new BadgeView(this);
            badgeView.setTargetView(backIconView);
            badgeView.setBadgeGravity(Gravity.RIGHT);
            // Seen ids are stored per user by naming the prefs after the current user id.
            SeenIdStore.getInstance(getApplicationContext()).setPrefsName(UserPrefs.getUserId());
            // Launch extras may carry a link target that WebSchemeRedirect handles; onNewIntent
            // does the same for later intents.
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                WebSchemeRedirect.handleWebClick(MainActivity.this, bundle);
            }
        }
    }

    /**
     * 切换到指定的tab，并把数据交给对应的Fragment
     */
    public void selectTab(int tabIndex, Bundle data){
        // If the tab is already shown, the call does nothing and data is not delivered.
        if (tabIndicator.getTabIndex()==tabIndex){
            return;
        }

        BasePageFragment fragment = fragments.get(tabIndex);
        // Data reaches the fragment before the switch, so it is in place when the fragment is
        // shown.
        fragment.initData(data);
        tabIndicator.setCurrentTab(tabIndex);
    }

    @Override
    public void reset() {
        // Logs an analytics click event, then opens the album with the same limits used after a
        // baby is picked.
        MobclickAgent.onEvent(this, "Index_TakephotoBtn_Click");
        openPhotoAlbumWithLimit(20, 300, 300);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without data are ignored, and selectedBaby keeps its
        // previous value.
        if(resultCode!=RESULT_OK|| data==null){
            return;
        }
        switch (requestCode) {
            case REQUEST_SELECT_BABY:
                ArrayList<BabyInfo> selectedBabies = (ArrayList<BabyInfo>) data.getSerializableExtra("selected_baby");
                // Only the first baby in the returned list is kept; it is then used for the album
                // pick that follows.
                selectedBaby = selectedBabies.get(0);
                openPhotoAlbumWithLimit(20, 300, 300);
                break;
            case REQ_GALLERY:
                ArrayList images = (ArrayList) data.getSerializableExtra("SELECT_IMAGES");
                // The picked images go to RecordActivity together with the baby chosen earlier,
                // which may be null.
                RecordActivity.start(this, ShareSource.SOURCE_PHOTO, images, selectedBaby);
                break;
            default:
                break;

        }
    }

    @Override
    public void onBackPressed() {
        // Exiting needs two presses within 2000 ms. Presses at t=0 and t=1500 exit. Presses at t=0
        // and t=2500 only show the toast again and restart the window.
        if ((System.currentTimeMillis() - this.lastBackPressTime) > 2000) {
            QbbToast.showToast("再按一次退出");
            this.lastBackPressTime = System.currentTimeMillis();
        } else {
            finish();
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // 设置透明状态栏
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            View statusBarView = createStatusBarView(this, getResources().getColor(R.color.black));
            statusBarView.setAlpha(0.5f);
            ViewGroup contentViewGroup = (ViewGroup) getWindow().getDecorView();
            contentViewGroup.addView(statusBarView);
        }
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration made in onStart.
        EventBus.getDefault().unregister(this);
        super.onDestroy();

    }

    @Override
    protected void onNewIntent(Intent intent) {
        Logger.logDebug("onNewIntent=" + intent);
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                WebSchemeRedirect.handleWebClick(MainActivity.this, bundle);
            }
        }
        super.onNewIntent(intent);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The isRegistered check avoids a second registration when onStart runs again after
        // onStop, because unregistering happens only in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
    }

    @Override
    public void onTabClick(int newTabIndex) {
        hideTitleBar();

        // Home tab: restores the back icon with its badge and the right-hand button, and starts a
        // refresh of the home list if its recycler exists.
        if (newTabIndex==0){
            backIconView=titleBar.setImgBackIcon(R.mipmap.icon_back);
            titleBar.getLeftBackRl().setOnClickListener(new MainEventsClickListener(this));
            if(badgeView!=null){
                // Shows the stored badgeCount on the back icon.
                badgeView.setBadgeCount(badgeCount);
            }

            titleBar.setRightButton("").setBackgroundResource(R.mipmap.icon_title_right);
            titleBar.getRightRl().setOnClickListener(new MainHomeFunClickListener(MainActivity.this));
            if (fragments !=null && fragments.get(0)!=null && fragments.get(0) instanceof HomeFragment) {
                if(((HomeFragment) fragments.get(0)).getRecycler()!=null){
                    Logger.logInfo("MainActivity getBabys refresh");
                    ((HomeFragment) fragments.get(0)).getRecycler().setRefreshing();
                }

            }
        }else {
            // Other tabs hide both title bar buttons and clear the badge. On API 19 and up they
            // also push the title bar below the translucent status bar.
            backIconView.setVisibility(View.GONE);
            titleBar.getLeftBackRl().setOnClickListener(null);
            titleBar.getRightRl().setVisibility(View.GONE);
            if(badgeView!=null){
                badgeView.setBadgeCount(0);
            }
            if (Build.VERSION.SDK_INT >= 19) {
                setTitleBarTopMargin(AppUtils.getStatusBarHeight(MainActivity.this));
            }
            // The Me tab reloads its list every time it is chosen. The cast relies on index 3
            // holding a MeFragment.
            if (newTabIndex==3){
                MeFragment fragment=(MeFragment)fragments.get(3);
                fragment.refreshList();
            }
        }
        titleBar.setCenterTitle(getResources().getString(tabItems.get(newTabIndex).getTitleResId()));

        android.support.v4.app.FragmentManager fManager = getSupportFragmentManager();
        android.support.v4.app.FragmentTransaction fragmentTransaction = fManager.beginTransaction();
        PageEntry tabItem = tabItems.get(newTabIndex);

        //看看该Fragment是否已经被添加过
        currentFragment = (BasePageFragment) fManager.findFragmentByTag(tabItem.getTitle());

        // A fragment already in the manager under this tab's title is reused. Otherwise the
        // prebuilt instance is added under that tag, so each tab is added to the container at most
        // once.
        if (currentFragment == null) {
            currentFragment = fragments.get(newTabIndex);
            if (!currentFragment.isAdded()) {
                fragmentTransaction.add(R.id.maintab_fctl_pagecontainer, currentFragment, tabItem.getTitle());
            }
        }

        // The previous fragment is hidden, not removed, so its views and state remain for the next
        // switch back.
        if (lastFragment != null) {
            fragmentTransaction.hide(lastFragment);
        }

        if (currentFragment.isDetached()) {
            fragmentTransaction.attach(currentFragment);
        }

        fragmentTransaction.show(currentFragment);
        lastFragment = currentFragment;
        // The switch still commits after state has been saved; if the activity is then recreated,
        // the change can be lost.
        fragmentTransaction.commitAllowingStateLoss();

    }

    /**
     * Count shown on the back icon's badge while the home tab is selected.
     */
    private int badgeCount=0;

    /**
     * 刷新各tab的未读提示，并通知当前显示的Fragment
     */
    public void onEvent(SimpleEvent s) {
        // Each mark follows the same rule: a positive count shows the number, setRed() with no
        // count is used when something is new, and setRed(0) otherwise. Tab 0 uses baby counts and
        // tab 2 the feed. Tab 3 is always given the new-friend count as a number.
        if(s!=null) {
           int babyNum= UnreadCountManager.getInstance().getBabyNum();
           if(babyNum>0){
               ((TabView) tabIndicator.getChildAt(0)).setRed(babyNum);
           }else {
               if(UnreadCountManager.getInstance().hasNewBaby()){
                  ((TabView) tabIndicator.getChildAt(0)).setRed();
               }else {
                   ((TabView) tabIndicator.getChildAt(0)).setRed(0);
               }
           }

           int feed= UnreadCountManager.getInstance().getFeed().getNum();
           if(feed>0){
               ((TabView) tabIndicator.getChildAt(2)).setRed(feed);
           }else {
               if(UnreadCountManager.getInstance().getFeed().getIsNew()==1){
                   ((TabView) tabIndicator.getChildAt(2)).setRed();
               }else {
                   ((TabView) tabIndicator.getChildAt(2)).setRed(0);
               }
           }

            // After the marks, the visible fragment refreshes its data. FindFragment receives a
            // fresh SimpleEvent, not the one received here.
            if (currentFragment instanceof HomeFragment){
                ((HomeFragment)currentFragment).refreshData();
            }else if (currentFragment instanceof FindFragment){
                ((FindFragment)currentFragment).onEvent(new SimpleEvent());
            }else if (currentFragment instanceof MeFragment){
                ((MeFragment)currentFragment).refreshList();
            }
            int newFriend=UnreadCountManager.getInstance().getNewFriend().getNum();
            ((TabView) tabIndicator.getChildAt(3)).setRed(newFriend);
        }
    }

    /**
     * 只刷新发现tab的未读提示
     */
    public void onEvent(PageHolder s) {
        // Acts only on holders naming the find page, and updates tab 2 with the same rule as
        // onEvent(SimpleEvent).
        if(s!=null && s.getPage()!=null && s.getPage().equals(PageType.FindFragment)) {
            int feed= UnreadCountManager.getInstance().getFeed().getNum();
            if(feed>0){
                ((TabView) tabIndicator.getChildAt(2)).setRed(feed);
            }else {
                if(UnreadCountManager.getInstance().getFeed().getIsNew()==1){
                    ((TabView) tabIndicator.getChildAt(2)).setRed();
                }else {
                    ((TabView) tabIndicator.getChildAt(2)).setRed(0);
                }
            }
        }
    }
}

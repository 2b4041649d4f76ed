/*
 * A search screen with two tabs, history and results, each shown in a fragment created by
 * reflection from its SearchTab class. Typing, submitting, search events and the right-hand button
 * all drive showTab. showTab finds or adds the fragment for a tab, puts the search text into its
 * arguments and hides the previously shown fragment. The button switches between cancel and search
 * depending on whether the query is empty, and cancelMode records which one it shows. An audio
 * broadcast receiver lives from onStart to onDestroy.
 */
package com.obdeno.qbaobei.mvp.v;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.SearchView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.obdeno.common.util.Logger;
import com.obdeno.qbaobei.R;
import com.obdeno.qbaobei.Utility;
import com.obdeno.qbaobei.mvp.m.SearchTab;
import com.obdeno.qbaobei.mvp.m.data.RandomStoryInfo;
import com.obdeno.qbaobei.mvp.m.data.SearchEvent;
import com.obdeno.qbaobei.mvp.v.fragment.BasePageFragment;
import com.obdeno.qbaobei.mvp.v.fragment.FragmentSwitchListener;
import com.obdeno.qbaobei.mvp.v.fragment.StoryHistoryFragment;
import com.obdeno.qbaobei.mvp.v.fragment.StoryHistoryFragment_;
import com.obdeno.qbaobei.mvp.v.fragment.StoryResultFragment;
import com.obdeno.qbaobei.mvp.v.fragment.StoryResultFragment_;
import com.obdeno.qbaobei.mvp.view.BaseActivity;
import com.obdeno.qbaobei.view.StorySuspensionPlayView;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;

public class StorySearchActivity extends BaseActivity implements SearchView.OnQueryTextListener, FragmentSwitchListener, SearchResultListener {

    SearchView searchView;
    TextView cancelButton;
    StorySuspensionPlayView suspensionPlayView;
    /**
     * The last search text handed to the fragments. It is set from the intent, a submitted query,
     * a search event or the button.
     */
    private String searchContent;
    private final String TAG = "StorySearchActivity";
    private ArrayList<SearchTab> tabs;
    /**
     * Kept in step with tabs, so fragments.get(i) serves tabs.get(i) in the order createFragments
     * builds them.
     */
    private ArrayList<BasePageFragment> fragments = new ArrayList<>();
    /**
     * The fragment on screen. It is hidden when another tab is shown.
     */
    private BasePageFragment currentFragment;
    BasePageFragment selectedFragment;
    /**
     * True while the button reads cancel, so a click closes the screen. False while it reads
     * search.
     */
    private boolean cancelMode = true;
    RandomStoryInfo randomStory;
    SearchAudioReceiver audioReceiver;

    public static void start(Context context, String searchContent, RandomStoryInfo randomStoryInfo) {
        // Starts the subclass, so views are bound and initViews runs on creation.
        Intent intent = new Intent(context, StorySearchActivity_.class);
        intent.putExtra("search_content_tag", searchContent);
        // The random story extra is added only when one is given. Otherwise it reads back as null
        // in initViews.
        if (randomStoryInfo != null) intent.putExtra("search_random_story", randomStoryInfo);
        context.startActivity(intent);
    }

    private void createFragments(ArrayList<SearchTab> tabs) {
        try {
            // Each tab's fragment class needs a public no-argument constructor. On an exception
            // the stack trace is printed, fragments already added are kept and the remaining tabs
            // are skipped.
            for (int i = 0; i < tabs.size(); i++) {
                Constructor<?> constructor = tabs.get(i).getFragment().getConstructor();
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

    /**
     * Sets the label and the flag together, so the text and the click behaviour always match.
     */
    private void setCancelMode(boolean cancelMode) {
        if (cancelMode) {
            cancelButton.setText(getResources().getText(R.string.cancel));
            this.cancelMode = true;
        } else {
            cancelButton.setText(getResources().getText(R.string.search));
            this.cancelMode = false;
        }
    }

    /**
     * An empty or null query means cancel mode. For example, "" shows cancel and "cat" shows
     * search.
     */
    private void refreshCancelMode(String query) {
        if (TextUtils.isEmpty(query)) {
            cancelButton.setText(getResources().getText(R.string.cancel));
            this.cancelMode = true;
        } else {
            cancelButton.setText(getResources().getText(R.string.search));
            this.cancelMode = false;
        }
    }

    private void registerAudioReceiver() {
        // Dropping any earlier receiver first keeps a single registration across repeated onStart
        // calls.
        unregisterAudioReceiver();
        audioReceiver = new SearchAudioReceiver(this);
        this.registerReceiver(audioReceiver, new IntentFilter("com.obdeno.media.AudioService"));
    }

    private void unregisterAudioReceiver() {
        if (audioReceiver != null) {
            this.unregisterReceiver(audioReceiver);
            audioReceiver = null;
        }
    }

    /**
     * 切换到相对应页面
     *
     * @param currentTab tab所在位置
     */
    public void showTab(int currentTab, boolean empty) {
        android.support.v4.app.FragmentManager fragmentManager = getSupportFragmentManager();
        android.support.v4.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
        SearchTab tab = tabs.get(currentTab);
        // Fragments are looked up by tab title first. One that the manager already holds is shown
        // as is, without its arguments being updated.
        selectedFragment = (BasePageFragment) fragmentManager.findFragmentByTag(tab.getTitle());
        if (selectedFragment == null) {
            selectedFragment = fragments.get(currentTab);

            // With empty set, the fragment receives "" instead of the stored search text.
            if (selectedFragment.getArguments() == null) {
                Bundle bundle = new Bundle();
                if (empty) {
                    bundle.putString("search_content_tag", "");
                } else {
                    bundle.putString("search_content_tag", searchContent);
                }
                selectedFragment.setArguments(bundle);
            } else {
                // Existing arguments are updated in place, so the fragment reads the new text from
                // the same bundle.
                if (empty) {
                    selectedFragment.getArguments().putString("search_content_tag", "");
                } else {
                    selectedFragment.getArguments().putString("search_content_tag", searchContent);
                }
            }
            // A new fragment is added under its tab title, so the tag lookup finds it next time.
            // One that is already added reloads with its updated arguments instead.
            if (!selectedFragment.isAdded()) {
                transaction.add(R.id.fragment_container, selectedFragment, tab.getTitle());
            } else {
                Logger.logDebug("ddddd");
                if (selectedFragment instanceof StoryHistoryFragment) {
                    ((StoryHistoryFragment) selectedFragment).reloadData(selectedFragment.getArguments());
                } else if (selectedFragment instanceof StoryResultFragment) {
                    ((StoryResultFragment) selectedFragment).reloadData(selectedFragment.getArguments());
                }
            }
        }
        // Hiding the previous fragment instead of removing it keeps its state for when its tab is
        // shown again.
        if (currentFragment != null) {
            transaction.hide(currentFragment);
        }
        if (selectedFragment.isDetached()) transaction.attach(selectedFragment);
        transaction.show(selectedFragment);
        currentFragment = selectedFragment;
        // commitAllowingStateLoss lets the switch go through even after the state has been saved,
        // though the change is not kept if the activity is restored.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onSearchEvent(SearchEvent event) {
        // The event's text fills the search box without submitting it, then the result tab is
        // shown.
        searchContent = event.getSearchContent();
        searchView.setQuery(searchContent, false);
        // Index 1 is the result tab and index 0 is the history tab, following the order in which
        // initViews adds them.
        showTab(1, false);
        Utility.hideSoftInput(this, searchView);
        setCancelMode(true);
    }

    // Search query submitted
    @Override
    public boolean onQueryTextSubmit(String query) {
        Logger.logInfo("onQueryTextSubmit ---query=" + query);
        searchContent = query;
        showTab(1, false);
        Utility.hideSoftInput(this, searchView);
        setCancelMode(true);
        // Returning false leaves the SearchView to run its default submit handling as well.
        return false;
    }

    // Search query text changed
    @Override
    public boolean onQueryTextChange(String newText) {
        refreshCancelMode(newText);
        // Clearing the text switches back to the history tab.
        if (TextUtils.isEmpty(newText)) {
            showTab(0, false);
        }
        return false;
    }

    public void clickListener(View view) {
        switch (view.getId()) {
            case R.id.cancelButton:
                Logger.logDebug("isCancel=" + cancelMode);
                // In cancel mode the click closes the screen. Otherwise the trimmed query replaces
                // the stored text only when it is non-empty, so a blank box repeats the previous
                // search.
                if (cancelMode) finish();
                else {
                    String searchContent = searchView.getQuery().toString().trim();
                    if (!TextUtils.isEmpty(searchContent)) {
                        this.searchContent = searchContent;
                    }
                    showTab(1, false);
                    Utility.hideSoftInput(this, view);
                    setCancelMode(true);
                }
                break;
        }
    }

    void initViews() {
        titleBar.setVisibility(View.GONE);
        hideTitleBar();
        // Reads the extras written by start(). The random story may be null.
        searchContent = getIntent().getStringExtra("search_content_tag");
        randomStory = (RandomStoryInfo) getIntent().getSerializableExtra("search_random_story");
        tabs = new ArrayList<>();
        tabs.add(new SearchTab(R.drawable.tab_story_history_selector, R.string.story_tab_history, StoryHistoryFragment_.class));
        tabs.add(new SearchTab(R.drawable.tab_story_result_selector, R.string.story_tab_result, StoryResultFragment_.class));
        // Must follow building the tabs list, since the fragments are created from it in the same
        // order.
        createFragments(tabs);
        searchView.setIconifiedByDefault(false);
        searchView.setOnQueryTextListener(this);
        searchView.setSubmitButtonEnabled(false);
        // The inner text field is reached through its support library id so its hint colour and
        // text size can be styled.
        SearchView.SearchAutoComplete searchAutoComplete = (SearchView.SearchAutoComplete) searchView.findViewById(R.id.search_src_text);
        searchAutoComplete.setHintTextColor(getResources().getColor(R.color.search_hint_text));
        searchAutoComplete.setTextSize(android.util.TypedValue.COMPLEX_UNIT_SP, 14);
        searchView.setIconified(true);
        searchView.setOnCloseListener(new SearchCloseListener(this));
        searchView.setQueryHint(Html.fromHtml(
                "<font color = #c6c6c6>" + getString(R.string.please_story_hint) + "</font>"));
        // Starts in cancel mode with the history tab shown and an empty query passed to it.
        refreshCancelMode("");
        // 默认显示选中第一个
        showTab(0, true);
        suspensionPlayView.setStorSuspensionPlayViewListener(new SuspensionPlayListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterAudioReceiver();
    }

    @Override
    protected void onStart() {
        super.onStart();
        registerAudioReceiver();
    }
}

package com.obdeno.qbaobei.mvp.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.obdeno.qbaobei.R;
import com.obdeno.qbaobei.mvp.v.FindWebActivity;
import com.obdeno.qbaobei.view.x5.X5WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's H5 pages in the X5 web view (here on the system web view X5 falls back to): the page
 * loads, its title shows on the screen, a link opens in the same view, back steps back through
 * the pages and then leaves. AppWebActivity_ (agreements, help) and FindWebActivity (discover).
 */
@RunWith(RobolectricTestRunner.class)
public class AppWebActivityTest {

    @Test
    public void showsThePageFollowsLinksAndGoesBack() throws Exception {
        AppWebActivity_ app = Robolectric.buildActivity(AppWebActivity_.class, AppWebActivity_
                .builder(RuntimeEnvironment.getApplication()).url("http://m.app.example/help/about.html").get()).setup().get();
        browse(app, app.webView, app.titleBar.setImgBack(), app.titleBar.setCenterTitle(""), "http://m.app.example/help/about.html");

        FindWebActivity find = Robolectric.buildActivity(FindWebActivity.class, new android.content.Intent(
                RuntimeEnvironment.getApplication(), FindWebActivity.class).putExtra("tag_url", "https://m.app.example/discover/growth.html")).setup().get();
        browse(find, (X5WebView) find.findViewById(R.id.web_browser), find.findViewById(R.id.back_button),
                (TextView) find.findViewById(R.id.webview_title), "https://m.app.example/discover/growth.html");
    }

    private static void browse(Activity screen, X5WebView x5, View back, TextView title, String url) {
        WebView page = (WebView) x5.getView();
        assertEquals(url, shadowOf(page).getLastLoadedUrl());
        shadowOf(page).getWebChromeClient().onReceivedTitle(page, "关于我们");
        assertEquals("关于我们", title.getText().toString());

        // a link in the page opens in the same view
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, url + "#more"));
        assertEquals(url + "#more", shadowOf(page).getLastLoadedUrl());
        // the pages browsed (Robolectric's web view keeps no history by itself)
        shadowOf(page).pushEntryToHistory(url);
        shadowOf(page).pushEntryToHistory(url + "#more");

        back.performClick();
        assertFalse(screen.isFinishing());
        assertFalse(page.canGoBack());
        back.performClick();
        assertTrue(screen.isFinishing());
    }
}

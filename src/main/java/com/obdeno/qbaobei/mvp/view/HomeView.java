/*
 * Marker view for the home screen that adds nothing to TaskKeyProvider.
 */
package com.obdeno.qbaobei.mvp.view;

import com.obdeno.qbaobei.callback.http.TaskKeyProvider;

public interface HomeView extends TaskKeyProvider {

}

/*
 * Forwards the list of geocoding results from GeocodingPresenter's request to the view's
 * showGeocodings.
 */
package com.obdeno.qbaobei.mvp.presenter;

import com.obdeno.qbaobei.callback.UiCallback;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.GeocodingReturn;

import java.util.List;

class GeocodingCallback extends UiCallback
    {

        final GeocodingPresenter presenter;

        GeocodingCallback(GeocodingPresenter geocodingpresenter)
        {
            super();
            presenter = geocodingpresenter;
        }
        
        public void handleGeocodingResult(List<GeocodingReturn> geocodingReturn) {
        	presenter.view.showGeocodings(geocodingReturn);
        }
		@Override
		public void success(Object t) {
			// This is an unchecked cast: only the List type itself is checked at runtime, so wrong
			// element types surface later, where the elements are used.
			handleGeocodingResult((List<GeocodingReturn>)t);
		}
    }

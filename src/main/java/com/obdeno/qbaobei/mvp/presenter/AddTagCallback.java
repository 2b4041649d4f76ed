/*
 * Delivers the add-tag response from SharePresenter3's request to its AddTagView through onAddTag,
 * with errors routed to the base UiCallback handling.
 */
package com.obdeno.qbaobei.mvp.presenter;

import com.obdeno.qbaobei.callback.UiCallback;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.ShareAddTagReturn;

class AddTagCallback extends UiCallback
    {

        final SharePresenter3 presenter;
        AddTagCallback(SharePresenter3 sharepresenter3 )
        {
            super();
            presenter = sharepresenter3;
        }
        public void handleAddTagResult(ShareAddTagReturn shareAddTagReturn)
        {
            presenter.view.onAddTag( shareAddTagReturn);
           
        }
        @Override
        public void error(String s, String s1)
        {
            // The base class handles the error; the view is not told about it here.
            super.error(s, s1);
            if("203".equals(s))
            {
            }
        }
		@Override
		public void success(Object result) {
			// A response that is not a ShareAddTagReturn throws ClassCastException before the view
			// is reached.
			handleAddTagResult((ShareAddTagReturn)result);
		}
    }

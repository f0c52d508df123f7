/*
 * Declares the view and presenter interfaces through which the community page fetches its URL and
 * reports success or failure.
 */
package com.norvevik.happygame.ui.bbs;

import com.norvevik.happygame.baselib.base.Presenter;
import com.norvevik.happygame.baselib.base.ViewReadyListener;

public class BBSContract {
    interface BBSView extends ViewReadyListener {


        void onUrlLoaded();

        void onUrlError();
    }

    interface BBSPresenter extends Presenter {

        void loadCommunityUrl();

        String getCommunityUrl();
    }
}

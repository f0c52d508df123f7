/*
 * Contract in which the presenter loads one MatchRefeBean for a match id and the view is told when
 * loading is over.
 */
package com.norvevik.happygame.ui.database.match;

import com.norvevik.data.bean.database.MatchRefeBean;
import com.norvevik.happygame.baselib.base.Presenter;
import com.norvevik.happygame.baselib.base.ViewReadyListener;

public interface RefeContract {

    interface RefeViewApi extends ViewReadyListener {
        void onRefeLoaded();
    }

    interface RefePresenterApi extends Presenter {
        void loadRefe(int match);

        MatchRefeBean getRefe();
    }

}

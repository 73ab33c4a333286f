/*
 * Declares how a school list presenter and its screen talk: the presenter fetches the next page on
 * demand, and the view shows each page, loading, errors and an end-of-list notice.
 */
package com.cytavel.userbundle.business.autonym.school.contract;

import com.cytavel.bundlelibrary.business.presenter.base.Presenter;
import com.cytavel.bundlelibrary.business.presenter.common.ErrorView;
import com.cytavel.bundlelibrary.business.presenter.common.LoadingView;
import com.cytavel.userbundle.business.autonym.school.model.entity.SchoolInfo;

import java.util.ArrayList;

public interface SchoolListContract extends Presenter {
    void loadNextPage();

    interface SchoolListView extends LoadingView, ErrorView {
        void showSchools(ArrayList<SchoolInfo> schoolList);

        void showNoMore();
    }
}

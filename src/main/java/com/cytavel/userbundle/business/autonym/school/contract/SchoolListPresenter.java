/*
 * Loads schools page by page and pushes each page to the view. loadNextPage requests currentPage
 * with 20 items per page. On success, onSchoolsLoaded records the server's page count, appends the
 * rows to the accumulated list, shows that page and advances currentPage. Calls made after the
 * last page only report that there is no more.
 */
package com.cytavel.userbundle.business.autonym.school.contract;

import android.content.Context;

import com.cytavel.bundlelibrary.business.command.RequestCallback;
import com.cytavel.bundlelibrary.business.presenter.impl.AbstractPresenter;
import com.cytavel.userbundle.business.autonym.school.model.api.SchoolListRequest;
import com.cytavel.userbundle.business.autonym.school.model.entity.SchoolInfo;
import com.cytavel.userbundle.business.autonym.school.model.entity.SchoolListInfo;

import java.util.ArrayList;

public class SchoolListPresenter extends AbstractPresenter implements SchoolListContract {
    private int currentPage = 1;
    /**
     * Stays 0 until the first response arrives, which is how loadNextPage lets the first request
     * through.
     */
    private int totalPages;
    private SchoolListView view;
    private ArrayList<SchoolInfo> schools;

    public SchoolListPresenter(Context context, SchoolListView view) {
        super(context, view);
        this.view = view;
    }

    private void onSchoolsLoaded(SchoolListInfo schoolListInfo) {
        totalPages = schoolListInfo.getPageNum();
        if (schools == null) {
            schools = schoolListInfo.getSchoolList();
        } else {
            schools.addAll(schoolListInfo.getSchoolList());
        }
        // Example: with pageNum 3, the third response finds currentPage 3 >= 3 and signals no more
        // before showing its rows; currentPage then becomes 4, so the next loadNextPage takes the
        // else branch.
        if (currentPage >= totalPages) {
            view.showNoMore();
        }
        view.showSchools(schoolListInfo.getSchoolList());
        currentPage++;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        view = null;
    }

    @Override
    public void loadNextPage() {
        if (totalPages == 0 || currentPage <= totalPages) {
            RequestCallback<SchoolListInfo> callback = new RequestCallback<SchoolListInfo>(this) {
                @Override
                public void onApiSuccess(SchoolListInfo data) {
                    onSchoolsLoaded(data);
                }
            };
            SchoolListRequest request = new SchoolListRequest();
            request.setPageIndex(currentPage)
                    .setPageSize(20)
                    .buildCmd(context, callback).execute();
        } else {
            view.showNoMore();
        }
    }
}

/*
 * Describes the paged school list call as a MustLoginApiRequest built with its API method name,
 * with the response typed as SchoolListInfo through getDataClazz.
 */
package com.cytavel.userbundle.business.autonym.school.model.api;

import com.cytavel.bundlelibrary.business.command.model.api.MustLoginApiRequest;
import com.cytavel.userbundle.business.autonym.school.model.entity.SchoolListInfo;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

@Data
@EqualsAndHashCode(callSuper = true)
@JsonIgnoreProperties(ignoreUnknown = true)
public class SchoolListRequest extends
        MustLoginApiRequest<SchoolListInfo> {
    private int pageSize;
    private int pageIndex;

    public SchoolListRequest() {
        super("user.certificate.getSchoolList");
    }

    /**
     * Each setter returns the request itself, so the presenter can chain both setters straight
     * into buildCmd.
     */
    public SchoolListRequest setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public SchoolListRequest setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
        return this;
    }


    @Override
    public Class<SchoolListInfo> getDataClazz() {
        return SchoolListInfo.class;
    }
}

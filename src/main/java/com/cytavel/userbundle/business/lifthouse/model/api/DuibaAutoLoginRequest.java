/*
 * Request model for the auto-login call. It carries a redirect target, a redirect type, a city
 * code and an area code, passes a fixed command string to its superclass constructor, and names
 * DuibaLink as its data class; unknown JSON properties are skipped when read.
 */
package com.cytavel.userbundle.business.lifthouse.model.api;

import com.cytavel.bundlelibrary.business.command.model.api.MustLoginApiRequest;
import com.cytavel.userbundle.business.lifthouse.model.entity.DuibaLink;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
@Data
@EqualsAndHashCode(callSuper = true)
@Accessors(chain = true)
public class DuibaAutoLoginRequest extends MustLoginApiRequest<DuibaLink> {

    private String dbredirect;
    private int redirectType;
    private String cityCode;
    private String adCode;

    public DuibaAutoLoginRequest() {
        super("user.point.autoLogin");
    }

    /**
     * Lombok's equals calls canEqual, so two requests compare equal only when both are of this
     * type.
     */
    public boolean canEqual(Object o) {
        return o instanceof DuibaAutoLoginRequest;
    }

    @Override
    public Class<DuibaLink> getDataClazz() {
        return DuibaLink.class;
    }
}

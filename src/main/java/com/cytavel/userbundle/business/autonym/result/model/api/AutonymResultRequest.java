/*
 * Describes the "user.certificate.status" call for a logged-in user, and names AutonymResult as
 * the class its response data is read into. Unknown JSON properties are ignored. Equality adds no
 * fields of its own and defers to the parent after a type check made in both directions.
 */
package com.cytavel.userbundle.business.autonym.result.model.api;

import com.cytavel.bundlelibrary.business.command.model.api.MustLoginApiRequest;
import com.cytavel.userbundle.business.autonym.result.model.entity.AutonymResult;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AutonymResultRequest extends MustLoginApiRequest<AutonymResult> {
    public AutonymResultRequest() {
        super("user.certificate.status");
    }

    public boolean canEqual(Object other) {
        return other instanceof AutonymResultRequest;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof AutonymResultRequest)) {
            return false;
        }
        // Asking the other object's canEqual keeps equals symmetric if a subclass narrows canEqual
        // to its own type.
        if (!((AutonymResultRequest) o).canEqual(this)) {
            return false;
        }
        return super.equals(o);
    }

    public Class<AutonymResult> getDataClazz() {
        return AutonymResult.class;
    }

    @Override
    public int hashCode() {
        // Adds the constant 59 to the parent's hash, because no fields of this class contribute.
        return super.hashCode() + 59;
    }

    @Override
    public String toString() {
        return "AutonymResultRequest()";
    }
}

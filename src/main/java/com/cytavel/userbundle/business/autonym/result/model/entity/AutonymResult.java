/*
 * Holds a verification status code and an optional cause text read from JSON, with unknown
 * properties ignored. equals and hashCode both use these two fields. The presenter reads status to
 * pick the screen state and reads cause to build the rejection reason.
 */
package com.cytavel.userbundle.business.autonym.result.model.entity;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AutonymResult {
    private String cause;
    private int status;

    public boolean canEqual(Object other) {
        return other instanceof AutonymResult;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof AutonymResult)) {
            return false;
        }
        AutonymResult other = (AutonymResult) o;
        if (!other.canEqual(this)) {
            return false;
        }
        String cause = getCause();
        String otherCause = other.getCause();
        // Two null causes count as equal, while a null and a non-null cause do not.
        if (cause == null ? otherCause != null : !cause.equals(otherCause)) {
            return false;
        }
        return getStatus() == other.getStatus();
    }

    public String getCause() {
        return cause;
    }

    public int getStatus() {
        return status;
    }

    @Override
    public int hashCode() {
        String cause = getCause();
        // Example: with cause null and status 3, result is 0 + 59 = 59, and the return value is 59
        // * 59 + 3 = 3484.
        int result = (cause == null ? 0 : cause.hashCode()) + 59;
        return result * 59 + getStatus();
    }

    public void setCause(String cause) {
        this.cause = cause;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return "AutonymResult(cause=" + getCause() + ", status=" + getStatus() + ")";
    }
}

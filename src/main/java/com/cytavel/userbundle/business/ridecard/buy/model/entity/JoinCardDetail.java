/*
 * Groups a co-branded partner's icon with the list of ride card rights shown for it, and gives it
 * value-based equals, hashCode and toString. MyRideCardInfo also builds one of these locally, from
 * its remaining-day counts.
 */
package com.cytavel.userbundle.business.ridecard.buy.model.entity;

import java.io.Serializable;
import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * JSON properties with no matching field are skipped instead of failing deserialization.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class JoinCardDetail implements Serializable {
    // 合作用户对应的Icon
    private String enterpriseIcon;

    // 对应权益列表
    private List<RideCardRightDetail> rights;

    /**
     * Checked from the other side in equals, so subclasses can opt out of equality symmetrically.
     */
    public boolean canEqual(Object other) {
        return other instanceof JoinCardDetail;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof JoinCardDetail)) return false;
        JoinCardDetail other = (JoinCardDetail) o;
        if (!other.canEqual((Object) this)) return false;
        String this$enterpriseIcon = this.getEnterpriseIcon();
        String other$enterpriseIcon = other.getEnterpriseIcon();
        if (this$enterpriseIcon == null ? other$enterpriseIcon != null : !this$enterpriseIcon.equals(other$enterpriseIcon))
            return false;
        List<RideCardRightDetail> this$rights = this.getRights();
        List<RideCardRightDetail> other$rights = other.getRights();
        // List.equals compares the lists element by element and in order, so it depends on
        // RideCardRightDetail's own equals.
        if (this$rights == null ? other$rights != null : !this$rights.equals(other$rights))
            return false;
        return true;
    }

    public String getEnterpriseIcon() {
        return enterpriseIcon;
    }

    public List<RideCardRightDetail> getRights() {
        return rights;
    }

    /**
     * Mirrors the fields used in equals, and a null field contributes 0.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $enterpriseIcon = this.getEnterpriseIcon();
        result = result * PRIME + ($enterpriseIcon == null ? 0 : $enterpriseIcon.hashCode());
        final Object $rights = this.getRights();
        result = result * PRIME + ($rights == null ? 0 : $rights.hashCode());
        return result;
    }

    public void setEnterpriseIcon(String enterpriseIcon) {
        this.enterpriseIcon = enterpriseIcon;
    }

    public void setRights(List<RideCardRightDetail> rights) {
        this.rights = rights;
    }

    @Override
    public String toString() {
        return "JoinCardDetail(enterpriseIcon=" + this.getEnterpriseIcon() + ", rights=" + this.getRights() + ")";
    }
}

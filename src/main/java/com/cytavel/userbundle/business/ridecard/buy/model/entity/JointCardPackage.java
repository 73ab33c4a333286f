/*
 * Describes one co-branded ride card package as read from JSON. It carries display fields, one
 * list of rights for the package page and one for the purchase-success page, and the list of
 * available package lengths. It also holds deposit, free-ride and basic flags, accepted payment
 * type codes and a protocol object. equals, hashCode and toString all go through the getters over
 * the same eleven fields, so a field added later must be added to all three to keep equal objects
 * hashing alike.
 */
package com.cytavel.userbundle.business.ridecard.buy.model.entity;

import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * 联名卡 权益类。
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class JointCardPackage {

    private String packageIcon;//套餐图标
    /**
     * Stored as a double, unlike the string prices elsewhere in this package, so equals and
     * hashCode treat it specially.
     */
    private double lowestPrice;//此权益最低日租价格
    private String packageName;//套餐权益标题

    //权益数组
    private List<RideCardRight> joinNameRights;
    //购买成功页面权益数组
    private List<RideCardRight> successPageRight;

    /**
     * Each entry is a RideCardPackage; the order matters for equality.
     */
    private List<RideCardPackage> packages;//套餐长度列表
    private boolean freeDeposit;//是否押金豁免
    private int rideFreeTime;//骑行免费时长
    private boolean basic;//是否基础套餐
    /**
     * Integer codes for the accepted payment methods; the list is compared in order.
     */
    private List<Integer> payType;// 支持支付方式
    private RideCardPackageProtocol protocol;

    /**
     * equals calls this on the other object so that a subclass can decline equality symmetrically.
     */
    public boolean canEqual(Object other) {
        return other instanceof JointCardPackage;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof JointCardPackage)) return false;
        JointCardPackage other = (JointCardPackage) o;
        if (!other.canEqual((Object) this)) return false;
        String this$packageIcon = this.getPackageIcon();
        String other$packageIcon = other.getPackageIcon();
        if (this$packageIcon == null ? other$packageIcon != null : !this$packageIcon.equals(other$packageIcon))
            return false;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which matches
        // the bit-based hash below; a plain == would not.
        if (Double.compare(this.getLowestPrice(), other.getLowestPrice()) != 0) return false;
        String this$packageName = this.getPackageName();
        String other$packageName = other.getPackageName();
        if (this$packageName == null ? other$packageName != null : !this$packageName.equals(other$packageName))
            return false;
        List<RideCardRight> this$joinNameRights = this.getJoinNameRights();
        List<RideCardRight> other$joinNameRights = other.getJoinNameRights();
        // Null-safe comparison: two null lists are equal, and a null list never equals a non-null
        // one, even an empty one.
        if (this$joinNameRights == null ? other$joinNameRights != null : !this$joinNameRights.equals(other$joinNameRights))
            return false;
        List<RideCardRight> this$successPageRight = this.getSuccessPageRight();
        List<RideCardRight> other$successPageRight = other.getSuccessPageRight();
        if (this$successPageRight == null ? other$successPageRight != null : !this$successPageRight.equals(other$successPageRight))
            return false;
        List<RideCardPackage> this$packages = this.getPackages();
        List<RideCardPackage> other$packages = other.getPackages();
        if (this$packages == null ? other$packages != null : !this$packages.equals(other$packages))
            return false;
        // The primitive fields are compared directly; they can't be null.
        if (this.isFreeDeposit() != other.isFreeDeposit()) return false;
        if (this.getRideFreeTime() != other.getRideFreeTime()) return false;
        if (this.isBasic() != other.isBasic()) return false;
        List<Integer> this$payType = this.getPayType();
        List<Integer> other$payType = other.getPayType();
        if (this$payType == null ? other$payType != null : !this$payType.equals(other$payType))
            return false;
        RideCardPackageProtocol this$protocol = this.getProtocol();
        RideCardPackageProtocol other$protocol = other.getProtocol();
        // Depends on RideCardPackageProtocol defining its own equals; otherwise this compares
        // object identity.
        if (this$protocol == null ? other$protocol != null : !this$protocol.equals(other$protocol))
            return false;
        return true;
    }

    public List<RideCardRight> getJoinNameRights() {
        return joinNameRights;
    }

    public double getLowestPrice() {
        return lowestPrice;
    }

    public String getPackageIcon() {
        return packageIcon;
    }

    public String getPackageName() {
        return packageName;
    }

    public List<RideCardPackage> getPackages() {
        return packages;
    }

    public List<Integer> getPayType() {
        return payType;
    }

    public RideCardPackageProtocol getProtocol() {
        return protocol;
    }

    public int getRideFreeTime() {
        return rideFreeTime;
    }

    public List<RideCardRight> getSuccessPageRight() {
        return successPageRight;
    }

    /**
     * Combines every field with multiplier 59, starting from 1, and int overflow wraps silently.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $packageIcon = this.getPackageIcon();
        result = result * PRIME + ($packageIcon == null ? 0 : $packageIcon.hashCode());
        // The double's raw bits are used so that the hash agrees with Double.compare in equals.
        final long $lowestPrice = Double.doubleToLongBits(this.getLowestPrice());
        // >>> binds tighter than ^, so this XORs the high 32 bits into the low 32 before the int
        // cast. That is the same folding Double.hashCode uses.
        result = result * PRIME + (int) ($lowestPrice ^ $lowestPrice >>> 32);
        final Object $packageName = this.getPackageName();
        result = result * PRIME + ($packageName == null ? 0 : $packageName.hashCode());
        final Object $joinNameRights = this.getJoinNameRights();
        result = result * PRIME + ($joinNameRights == null ? 0 : $joinNameRights.hashCode());
        final Object $successPageRight = this.getSuccessPageRight();
        result = result * PRIME + ($successPageRight == null ? 0 : $successPageRight.hashCode());
        final Object $packages = this.getPackages();
        result = result * PRIME + ($packages == null ? 0 : $packages.hashCode());
        // Booleans add 79 or 97 instead of 1 or 0, so true and false both change the result.
        result = result * PRIME + (this.isFreeDeposit() ? 79 : 97);
        // The int is added as is.
        result = result * PRIME + this.getRideFreeTime();
        result = result * PRIME + (this.isBasic() ? 79 : 97);
        final Object $payType = this.getPayType();
        result = result * PRIME + ($payType == null ? 0 : $payType.hashCode());
        final Object $protocol = this.getProtocol();
        result = result * PRIME + ($protocol == null ? 0 : $protocol.hashCode());
        return result;
    }

    public boolean isBasic() {
        return basic;
    }

    public boolean isFreeDeposit() {
        return freeDeposit;
    }

    public void setBasic(boolean basic) {
        this.basic = basic;
    }

    public void setFreeDeposit(boolean freeDeposit) {
        this.freeDeposit = freeDeposit;
    }

    public void setJoinNameRights(List<RideCardRight> joinNameRights) {
        this.joinNameRights = joinNameRights;
    }

    public void setLowestPrice(double lowestPrice) {
        this.lowestPrice = lowestPrice;
    }

    public void setPackageIcon(String packageIcon) {
        this.packageIcon = packageIcon;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setPackages(List<RideCardPackage> packages) {
        this.packages = packages;
    }

    public void setPayType(List<Integer> payType) {
        this.payType = payType;
    }

    public void setProtocol(RideCardPackageProtocol protocol) {
        this.protocol = protocol;
    }

    public void setRideFreeTime(int rideFreeTime) {
        this.rideFreeTime = rideFreeTime;
    }

    public void setSuccessPageRight(List<RideCardRight> successPageRight) {
        this.successPageRight = successPageRight;
    }

    /**
     * Nested lists and the protocol print through their own toString.
     */
    @Override
    public String toString() {
        return "JointCardPackage(packageIcon=" + this.getPackageIcon() + ", lowestPrice=" + this.getLowestPrice() + ", packageName=" + this.getPackageName() + ", joinNameRights=" + this.getJoinNameRights() + ", successPageRight=" + this.getSuccessPageRight() + ", packages=" + this.getPackages() + ", freeDeposit=" + this.isFreeDeposit() + ", rideFreeTime=" + this.getRideFreeTime() + ", basic=" + this.isBasic() + ", payType=" + this.getPayType() + ", protocol=" + this.getProtocol() + ")";
    }
}

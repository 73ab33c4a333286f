/*
 * Holds one account's profile, certification, VIP and ride-total values as a mutable bean whose
 * fields are each reached through a plain getter and setter. Unknown JSON properties are skipped
 * when Jackson reads it. equals, hashCode and toString walk the same twenty fields in the same
 * declaration order, so a field added to one of them must be added to all three, or equal objects
 * may hash differently. Integer codes for sex and VIP status are given as constants, and the
 * student certification status starts at -1 rather than 0.
 */
package com.cytavel.userbundle.business.menu.model.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

@JsonIgnoreProperties(
        ignoreUnknown = true
)
public class MineInfo implements Serializable {
    /**
     * Codes for the sex field; an int that was never set holds 0, which reads as SEX_MAN, not
     * SEX_UNKNOW.
     */
    public static final int SEX_UNKNOW = -1;
    public static final int SEX_MAN = 0;
    public static final int SEX_WOMAN = 1;
    /**
     * Codes for vipStatus; a vipStatus that was never set holds 0, which is STATUS_VIP_DEFAULT.
     */
    public static final int STATUS_VIP_DEFAULT = 0;
    public static final int STATUS_VIP_EXPIRE = 1;
    public static final int STATUS_VIP_IN = 2;
    private int accountStatus; // 用户状态
    private int accountType; // 账户类型
    private int certStatus; // 是否已实名制
    private int studentCertStatus = -1; // 学生认证状态，默认 -1
    private String stuCertFailedReason; // 学生认证拒绝的原因
    private String cityName; // 城市
    private String mobilePhone; // 用户手机号
    private int sex; // 性别 0男 1女
    /**
     * The BigDecimal totals may be null, and equals and hashCode treat them by value and scale,
     * not numerically.
     */
    private BigDecimal sumCal; // 总热量
    private BigDecimal sumCarbon; // 总碳排放
    private int sumCreditScore; // 信用分
    private BigDecimal sumRideDistance; // 总骑行距离
    private int sumRideNumber; // 总骑行次数
    private int sumRideTime; // 总骑行时间
    private String headPortrait; // 头像
    private String realName; // 真实姓名
    /**
     * createDate and vipExpireDate are only stored, compared and hashed as raw longs; no unit or
     * time zone is applied in this class.
     */
    private long createDate; //用户注册时间
    private int vipStatus; //0：默认，1：过期，2：入会未过期
    private long vipExpireDate; //会员过期时间
    private String nickName; //用户昵称

    /**
     * Accepts any MineInfo, subclasses included; equals calls it on the other object so a subclass
     * that overrides it can decline.
     */
    public boolean canEqual(Object other) {
        return other instanceof MineInfo;
    }

    /**
     * Compares primitives with != and object fields null-safely, returning false at the first
     * differing field in declaration order. Two nulls count as equal; a null against any value
     * does not.
     */
    public boolean equals(Object o) {
        if(o == this) {
            return true;
        } else if(!(o instanceof MineInfo)) {
            return false;
        } else {
            MineInfo other = (MineInfo)o;
            if(!other.canEqual(this)) {
                return false;
            } else if(this.getAccountStatus() != other.getAccountStatus()) {
                return false;
            } else if(this.getAccountType() != other.getAccountType()) {
                return false;
            } else if(this.getCertStatus() != other.getCertStatus()) {
                return false;
            } else if(this.getStudentCertStatus() != other.getStudentCertStatus()) {
                return false;
            } else {
                // Each labeled block breaks out when the pair matches (both null, or equals
                // returns true) and otherwise falls through to return false, which ends the whole
                // comparison.
                stuCertFailedReasonMatches: {
                    String this$stuCertFailedReason = this.getStuCertFailedReason();
                    String other$stuCertFailedReason = other.getStuCertFailedReason();
                    if(this$stuCertFailedReason == null) {
                        if(other$stuCertFailedReason == null) {
                            break stuCertFailedReasonMatches;
                        }
                    } else if(this$stuCertFailedReason.equals(other$stuCertFailedReason)) {
                        break stuCertFailedReasonMatches;
                    }

                    return false;
                }

                cityNameMatches: {
                    String this$cityName = this.getCityName();
                    String other$cityName = other.getCityName();
                    if(this$cityName == null) {
                        if(other$cityName == null) {
                            break cityNameMatches;
                        }
                    } else if(this$cityName.equals(other$cityName)) {
                        break cityNameMatches;
                    }

                    return false;
                }

                mobilePhoneMatches: {
                    String this$mobilePhone = this.getMobilePhone();
                    String other$mobilePhone = other.getMobilePhone();
                    if(this$mobilePhone == null) {
                        if(other$mobilePhone == null) {
                            break mobilePhoneMatches;
                        }
                    } else if(this$mobilePhone.equals(other$mobilePhone)) {
                        break mobilePhoneMatches;
                    }

                    return false;
                }

                // sex is compared as a raw int, so -1, 0 and 1 are all distinct, and any other
                // value is compared the same way.
                if(this.getSex() != other.getSex()) {
                    return false;
                } else {
                    // BigDecimal.equals also compares scale, so a sumCal of 1.0 against 1.00 makes
                    // the two objects unequal even though compareTo would return 0.
                    sumCalMatches: {
                        BigDecimal this$sumCal = this.getSumCal();
                        BigDecimal other$sumCal = other.getSumCal();
                        if(this$sumCal == null) {
                            if(other$sumCal == null) {
                                break sumCalMatches;
                            }
                        } else if(this$sumCal.equals(other$sumCal)) {
                            break sumCalMatches;
                        }

                        return false;
                    }

                    sumCarbonMatches: {
                        BigDecimal this$sumCarbon = this.getSumCarbon();
                        BigDecimal other$sumCarbon = other.getSumCarbon();
                        if(this$sumCarbon == null) {
                            if(other$sumCarbon == null) {
                                break sumCarbonMatches;
                            }
                        } else if(this$sumCarbon.equals(other$sumCarbon)) {
                            break sumCarbonMatches;
                        }

                        return false;
                    }

                    if(this.getSumCreditScore() != other.getSumCreditScore()) {
                        return false;
                    } else {
                        // Same scale rule as sumCal: a distance of 5.0 does not match 5.00.
                        sumRideDistanceMatches: {
                            BigDecimal this$sumRideDistance = this.getSumRideDistance();
                            BigDecimal other$sumRideDistance = other.getSumRideDistance();
                            if(this$sumRideDistance == null) {
                                if(other$sumRideDistance == null) {
                                    break sumRideDistanceMatches;
                                }
                            } else if(this$sumRideDistance.equals(other$sumRideDistance)) {
                                break sumRideDistanceMatches;
                            }

                            return false;
                        }

                        if(this.getSumRideNumber() != other.getSumRideNumber()) {
                            return false;
                        } else if(this.getSumRideTime() != other.getSumRideTime()) {
                            return false;
                        } else {
                            headPortraitMatches: {
                                String this$headPortrait = this.getHeadPortrait();
                                String other$headPortrait = other.getHeadPortrait();
                                if(this$headPortrait == null) {
                                    if(other$headPortrait == null) {
                                        break headPortraitMatches;
                                    }
                                } else if(this$headPortrait.equals(other$headPortrait)) {
                                    break headPortraitMatches;
                                }

                                return false;
                            }

                            realNameMatches: {
                                String this$realName = this.getRealName();
                                String other$realName = other.getRealName();
                                if(this$realName == null) {
                                    if(other$realName == null) {
                                        break realNameMatches;
                                    }
                                } else if(this$realName.equals(other$realName)) {
                                    break realNameMatches;
                                }

                                return false;
                            }

                            // The long fields are compared exactly; no tolerance is applied.
                            if(this.getCreateDate() != other.getCreateDate()) {
                                return false;
                            } else if(this.getVipStatus() != other.getVipStatus()) {
                                return false;
                            } else if(this.getVipExpireDate() != other.getVipExpireDate()) {
                                return false;
                            } else {
                                nickNameMatches: {
                                    String this$nickName = this.getNickName();
                                    String other$nickName = other.getNickName();
                                    if(this$nickName == null) {
                                        if(other$nickName == null) {
                                            break nickNameMatches;
                                        }
                                    } else if(this$nickName.equals(other$nickName)) {
                                        break nickNameMatches;
                                    }

                                    return false;
                                }

                                // Reached only after all twenty fields have matched.
                                return true;
                            }
                        }
                    }
                }
            }
        }
    }

    public int getAccountStatus() {
        return this.accountStatus;
    }

    public int getAccountType() {
        return this.accountType;
    }

    public int getCertStatus() {
        return this.certStatus;
    }

    public String getCityName() {
        return this.cityName;
    }

    public String getMobilePhone() {
        return this.mobilePhone;
    }

    public String getStuCertFailedReason() {
        return this.stuCertFailedReason;
    }

    public int getStudentCertStatus() {
        return this.studentCertStatus;
    }

    public int getSex() {
        return this.sex;
    }

    public BigDecimal getSumCal() {
        return this.sumCal;
    }

    public BigDecimal getSumCarbon() {
        return this.sumCarbon;
    }

    public int getSumCreditScore() {
        return this.sumCreditScore;
    }

    public BigDecimal getSumRideDistance() {
        return this.sumRideDistance;
    }

    public int getSumRideNumber() {
        return this.sumRideNumber;
    }

    public int getSumRideTime() {
        return this.sumRideTime;
    }

    public String getHeadPortrait() {
        return this.headPortrait;
    }

    public String getRealName() {
        return this.realName;
    }

    public long getCreateDate() {
        return createDate;
    }

    public int getVipStatus() {
        return vipStatus;
    }

    public long getVipExpireDate() {
        return vipExpireDate;
    }

    public String getNickName() {
        return nickName;
    }

    /**
     * Starts at 1 and folds in each field as result = result * 59 + value, over the same fields
     * and in the same order as equals, so equal objects always hash alike. Int overflow wraps
     * silently. Example: with accountStatus 2, the first step gives 1 * 59 + 2 = 61.
     */
    public int hashCode() {
        int result = 1;
        result = result * 59 + this.getAccountStatus();
        result = result * 59 + this.getAccountType();
        result = result * 59 + this.getCertStatus();
        result = result * 59 + this.getStudentCertStatus();
        String $stuCertFailedReason = this.getStuCertFailedReason();
        // A null string adds 0, the same as a value whose hash is 0. That can collide, but it
        // keeps the equals contract.
        result = result * 59 + ($stuCertFailedReason == null?0:$stuCertFailedReason.hashCode());
        String $cityName = this.getCityName();
        result = result * 59 + ($cityName == null?0:$cityName.hashCode());
        String $mobilePhone = this.getMobilePhone();
        result = result * 59 + ($mobilePhone == null?0:$mobilePhone.hashCode());
        result = result * 59 + this.getSex();
        BigDecimal $sumCal = this.getSumCal();
        // BigDecimal.hashCode depends on scale just as equals does, so 1.0 and 1.00 hash
        // differently, which is consistent with their being unequal.
        result = result * 59 + ($sumCal == null?0:$sumCal.hashCode());
        BigDecimal $sumCarbon = this.getSumCarbon();
        result = result * 59 + ($sumCarbon == null?0:$sumCarbon.hashCode());
        result = result * 59 + this.getSumCreditScore();
        BigDecimal $sumRideDistance = this.getSumRideDistance();
        result = result * 59 + ($sumRideDistance == null?0:$sumRideDistance.hashCode());
        result = result * 59 + this.getSumRideNumber();
        result = result * 59 + this.getSumRideTime();
        String $headPortrait = this.getHeadPortrait();
        result = result * 59 + ($headPortrait == null?0:$headPortrait.hashCode());
        String $realName = this.getRealName();
        result = result * 59 + ($realName == null?0:$realName.hashCode());
        long $createDate = this.getCreateDate();
        // Folds the high 32 bits into the low ones before the int cast. For example, 1L << 32
        // becomes 2^32 ^ 1, which casts to 1, so it does not collapse to 0.
        result = result * 59 + (int)($createDate ^ $createDate >>> 32);
        result = result * 59 + this.getVipStatus();
        long $vipExpireDate = this.getVipExpireDate();
        result = result * 59 + (int)($vipExpireDate ^ $vipExpireDate >>> 32);
        String $nickName = this.getNickName();
        result = result * 59 + ($nickName == null?0:$nickName.hashCode());
        return result;
    }

    public void setAccountStatus(int accountStatus) {
        this.accountStatus = accountStatus;
    }

    public void setAccountType(int accountType) {
        this.accountType = accountType;
    }

    public void setCertStatus(int certStatus) {
        this.certStatus = certStatus;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public void setStuCertFailedReason(String stuCertFailedReason) {
        this.stuCertFailedReason = stuCertFailedReason;
    }

    /**
     * Overwrites the -1 default; when Jackson reads JSON without this property, the setter is not
     * called and the field stays -1.
     */
    public void setStudentCertStatus(int studentCertStatus) {
        this.studentCertStatus = studentCertStatus;
    }

    /**
     * Meant to take the SEX_ constants, but any int is stored without a range check.
     */
    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setSumCal(BigDecimal sumCal) {
        this.sumCal = sumCal;
    }

    public void setSumCarbon(BigDecimal sumCarbon) {
        this.sumCarbon = sumCarbon;
    }

    public void setSumCreditScore(int sumCreditScore) {
        this.sumCreditScore = sumCreditScore;
    }

    public void setSumRideDistance(BigDecimal sumRideDistance) {
        this.sumRideDistance = sumRideDistance;
    }

    public void setSumRideNumber(int sumRideNumber) {
        this.sumRideNumber = sumRideNumber;
    }

    public void setSumRideTime(int sumRideTime) {
        this.sumRideTime = sumRideTime;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    /**
     * Meant to take the STATUS_VIP_ constants, but any int is stored as given.
     */
    public void setVipStatus(int vipStatus) {
        this.vipStatus = vipStatus;
    }

    public void setVipExpireDate(long vipExpireDate) {
        this.vipExpireDate = vipExpireDate;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    /**
     * Concatenates all twenty fields in declaration order. Null strings and BigDecimals print as
     * null, and BigDecimals print through their own toString, so scale shows (1.00 stays 1.00).
     */
    public String toString() {
        return "MineInfo(accountStatus=" + this.getAccountStatus() + ", accountType=" + this.getAccountType() + ", certStatus=" + this.getCertStatus() + ", studentCertStatus=" + this.getStudentCertStatus() + ", stuCertFailedReason=" + this.getStuCertFailedReason() + ", cityName=" + this.getCityName() + ", mobilePhone=" + this.getMobilePhone() + ", sex=" + this.getSex() + ", sumCal=" + this.getSumCal() + ", sumCarbon=" + this.getSumCarbon() + ", sumCreditScore=" + this.getSumCreditScore() + ", sumRideDistance=" + this.getSumRideDistance() + ", sumRideNumber=" + this.getSumRideNumber() + ", sumRideTime=" + this.getSumRideTime() + ", headPortrait=" + this.getHeadPortrait() + ", realName=" + this.getRealName() + ", createDate=" + this.getCreateDate() + ", vipStatus=" + this.getVipStatus() + ", vipExpireDate=" + this.getVipExpireDate() + ", nickName=" + this.getNickName() + ")";
    }
}

/*
 * Describes the user's current ride card state as read from JSON: status, remaining-day counts,
 * free ride time, co-branded rights and whether buying is allowed. inflateMyRideCardRights then
 * turns the ride and free-deposit day counts into a JoinCardDetail of display rights, using
 * Android string resources, and stores it in myRideCardRights. It must run after the counts are
 * set, or that field keeps its old value. The nested MyCardRight pairs a rights string with a list
 * of right details.
 */
package com.cytavel.userbundle.business.ridecard.buy.model.entity;

import android.content.Context;
import android.content.res.Resources;

import com.cytavel.userbundle.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * 骑行卡状态
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MyRideCardInfo implements Serializable {
    private int cardStatus;//卡状态
    /**
     * The remaining days on the card itself; inflateMyRideCardRights does not use it.
     */
    private int cardRemainDays;//剩余天数
    /**
     * inflateMyRideCardRights adds a free-deposit right only when this is above zero.
     */
    private int freeDepositRemainDays;// 免押剩余天数
    /**
     * The value is passed into the free-ride description text; the unit comes from the string
     * resource.
     */
    private int rideFreeTime;// 免费骑行时长
    /**
     * inflateMyRideCardRights adds a free-ride right only when this is above zero.
     */
    private int rideRemainDays; // 骑行剩下的天数

    private List<JoinCardDetail> joinNameRights;// 联名权益
    /**
     * Built locally by inflateMyRideCardRights rather than taken from the JSON.
     */
    private JoinCardDetail myRideCardRights;// 我的骑行卡权益 内部解析
    private boolean canBuy;//是否支持购买

    public boolean canEqual(Object other) {
        return other instanceof MyRideCardInfo;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof MyRideCardInfo)) return false;
        MyRideCardInfo other = (MyRideCardInfo) o;
        if (!other.canEqual((Object) this)) return false;
        // The int fields are compared first, before the null-safe object fields.
        if (this.getCardStatus() != other.getCardStatus()) return false;
        if (this.getCardRemainDays() != other.getCardRemainDays()) return false;
        if (this.getFreeDepositRemainDays() != other.getFreeDepositRemainDays())
            return false;
        if (this.getRideFreeTime() != other.getRideFreeTime()) return false;
        if (this.getRideRemainDays() != other.getRideRemainDays()) return false;
        List<JoinCardDetail> this$joinNameRights = this.getJoinNameRights();
        List<JoinCardDetail> other$joinNameRights = other.getJoinNameRights();
        if (this$joinNameRights == null ? other$joinNameRights != null : !this$joinNameRights.equals(other$joinNameRights))
            return false;
        JoinCardDetail this$myRideCardRights = this.getMyRideCardRights();
        JoinCardDetail other$myRideCardRights = other.getMyRideCardRights();
        if (this$myRideCardRights == null ? other$myRideCardRights != null : !this$myRideCardRights.equals(other$myRideCardRights))
            return false;
        // Every field, including the locally built myRideCardRights, takes part in equality.
        if (this.isCanBuy() != other.isCanBuy()) return false;
        return true;
    }

    public int getCardRemainDays() {
        return cardRemainDays;
    }

    public int getCardStatus() {
        return cardStatus;
    }

    public int getFreeDepositRemainDays() {
        return freeDepositRemainDays;
    }

    public List<JoinCardDetail> getJoinNameRights() {
        return joinNameRights;
    }

    public JoinCardDetail getMyRideCardRights() {
        return myRideCardRights;
    }

    public int getRideFreeTime() {
        return rideFreeTime;
    }

    public int getRideRemainDays() {
        return rideRemainDays;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        // The ints are added raw with multiplier 59, and booleans add 79 or 97, matching the
        // fields compared in equals.
        result = result * PRIME + this.getCardStatus();
        result = result * PRIME + this.getCardRemainDays();
        result = result * PRIME + this.getFreeDepositRemainDays();
        result = result * PRIME + this.getRideFreeTime();
        result = result * PRIME + this.getRideRemainDays();
        final Object $joinNameRights = this.getJoinNameRights();
        result = result * PRIME + ($joinNameRights == null ? 0 : $joinNameRights.hashCode());
        final Object $myRideCardRights = this.getMyRideCardRights();
        result = result * PRIME + ($myRideCardRights == null ? 0 : $myRideCardRights.hashCode());
        result = result * PRIME + (this.isCanBuy() ? 79 : 97);
        return result;
    }

    /**
     * Rebuilds myRideCardRights from the current counts: first a free-ride right if rideRemainDays
     * is positive, then a free-deposit right if freeDepositRemainDays is positive. For example, 5
     * ride days, 0 deposit days and rideFreeTime 30 give a single right with 5 remaining days and
     * a description formatted with 30. The result has a null enterpriseIcon. context must be
     * non-null, because getResources is called on it.
     */
    public void inflateMyRideCardRights(Context context) {
        int rideFreeTime = getRideFreeTime();
        int freeDepositRemainDays = getFreeDepositRemainDays();
        // With neither count positive, it returns before touching myRideCardRights, so that field
        // stays null or keeps an earlier result.
        if (rideRemainDays <= 0 && freeDepositRemainDays <= 0) {
            return;
        }

        Resources res = context.getResources();

        List<RideCardRightDetail> rightDetails = new ArrayList<>();
        if (rideRemainDays > 0) {
            RideCardRightDetail detail = new RideCardRightDetail();
            detail.setRightRemainDays(rideRemainDays);
            detail.setRightTitle(res.getString(R.string.str_ride_card_right_happy_ride_title));

            // The description resource is a format string, and rideFreeTime is its argument.
            detail.setRightDesc(res.getString(R.string.str_ride_card_right_happy_ride_content, rideFreeTime));
            rightDetails.add(detail);
        }

        if (freeDepositRemainDays > 0) {
            RideCardRightDetail detail = new RideCardRightDetail();
            detail.setRightRemainDays(freeDepositRemainDays);
            detail.setRightTitle(res.getString(R.string.str_ride_card_right_free_deposit_title));

            // This resource takes no format arguments.
            detail.setRightDesc(res.getString(R.string.str_ride_card_right_free_deposit_content));
            rightDetails.add(detail);
        }

        // The new object replaces any earlier myRideCardRights instead of adding to it.
        JoinCardDetail detail2= new JoinCardDetail();
        detail2.setRights(rightDetails);
        myRideCardRights = detail2;
    }

    public boolean isCanBuy() {
        return canBuy;
    }

    public void setCanBuy(boolean canBuy) {
        this.canBuy = canBuy;
    }

    public void setCardRemainDays(int cardRemainDays) {
        this.cardRemainDays = cardRemainDays;
    }

    public void setCardStatus(int cardStatus) {
        this.cardStatus = cardStatus;
    }

    public void setFreeDepositRemainDays(int freeDepositRemainDays) {
        this.freeDepositRemainDays = freeDepositRemainDays;
    }

    public void setJoinNameRights(List<JoinCardDetail> joinNameRights) {
        this.joinNameRights = joinNameRights;
    }

    public void setMyRideCardRights(JoinCardDetail myRideCardRights) {
        this.myRideCardRights = myRideCardRights;
    }

    public void setRideFreeTime(int rideFreeTime) {
        this.rideFreeTime = rideFreeTime;
    }

    public void setRideRemainDays(int rideRemainDays) {
        this.rideRemainDays = rideRemainDays;
    }

    @Override
    public String toString() {
        return "MyRideCardInfo(cardStatus=" + this.getCardStatus() + ", cardRemainDays=" + this.getCardRemainDays() + ", freeDepositRemainDays=" + this.getFreeDepositRemainDays() + ", rideFreeTime=" + this.getRideFreeTime() + ", rideRemainDays=" + this.getRideRemainDays() + ", joinNameRights=" + this.getJoinNameRights() + ", myRideCardRights=" + this.getMyRideCardRights() + ", canBuy=" + this.isCanBuy() + ")";
    }

    /**
     * A standalone holder with its own equality. Unlike the outer classes, its equals has no
     * canEqual check, so only the instanceof test guards it.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static final class MyCardRight {
        private String packageRights;
        private List<RideCardRightDetail> cardRights;

        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            if (!(o instanceof MyCardRight)) return false;
            MyCardRight other = (MyCardRight) o;
            Object this$packageRights = this.getPackageRights();
            Object other$packageRights = other.getPackageRights();
            if (this$packageRights == null ? other$packageRights != null : !((String) this$packageRights).equals(other$packageRights))
                return false;
            Object this$cardRights = this.getCardRights();
            Object other$cardRights = other.getCardRights();
            // The raw List cast still uses List.equals, which is element-wise and order-sensitive.
            if (this$cardRights == null ? other$cardRights != null : !((List) this$cardRights).equals(other$cardRights))
                return false;
            return true;
        }

        public List<RideCardRightDetail> getCardRights() {
            return cardRights;
        }

        public String getPackageRights() {
            return packageRights;
        }

        @Override
        public int hashCode() {
            // Reads the fields directly, not through getters, over the same two fields equals
            // compares; a null field adds 0.
            int result = 1;
            result = result * 59 + (packageRights == null ? 0 : packageRights.hashCode());
            result = result * 59 + (cardRights == null ? 0 : cardRights.hashCode());
            return result;
        }

        public void setCardRights(List<RideCardRightDetail> cardRights) {
            this.cardRights = cardRights;
        }

        public void setPackageRights(String packageRights) {
            this.packageRights = packageRights;
        }

        @Override
        public String toString() {
            return "MyRideCardInfo.MyCardRight(packageRights=" + getPackageRights() + ", cardRights=" + getCardRights() + ")";
        }
    }
}

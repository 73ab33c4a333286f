/*
 * Carries a share URL and a share message. Lombok generates the getters, setters and toString at
 * compile time, while equals and hashCode are written out here over both fields through those
 * generated getters.
 */
package com.cytavel.userbundle.business.menu.model.entity;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@JsonIgnoreProperties(
        ignoreUnknown = true
)
@Getter
@Setter
@ToString
/**
 * 分享信息
 */
public class MineShareInfo {
    private String shareUrl;
    private String shareMsg;

    /**
     * Accepts any MineShareInfo; equals calls it on the other object so a subclass can decline and
     * keep equality symmetric.
     */
    public boolean canEqual(Object other) {
        return other instanceof MineShareInfo;
    }

    /**
     * Checks shareUrl first, then shareMsg; each matches when both values are null or when equals
     * returns true.
     */
    public boolean equals(Object o) {
        if(o == this) {
            return true;
        } else if(!(o instanceof MineShareInfo)) {
            return false;
        } else {
            MineShareInfo other = (MineShareInfo)o;
            if(!other.canEqual(this)) {
                return false;
            }
            String this$shareUrl = this.getShareUrl();
            String other$shareUrl = other.getShareUrl();
            if(this$shareUrl == null ? other$shareUrl != null : !this$shareUrl.equals(other$shareUrl)) {
                return false;
            }
            String this$shareMsg = this.getShareMsg();
            String other$shareMsg = other.getShareMsg();
            return this$shareMsg == null ? other$shareMsg == null : this$shareMsg.equals(other$shareMsg);
        }
    }

    /**
     * Uses the same multiply-by-59 scheme as the other beans, with a null field adding 0. Example:
     * with both fields null, result goes 1 to 59 to 59 * 59 = 3481.
     */
    public int hashCode() {
        int result = 1;
        String $shareUrl = this.getShareUrl();
        result = result * 59 + ($shareUrl == null?0:$shareUrl.hashCode());
        String $shareMsg = this.getShareMsg();
        result = result * 59 + ($shareMsg == null?0:$shareMsg.hashCode());
        return result;
    }
}

/*
 * Holds one address-book entry: a phone number, a name, a registration flag and an uppercase
 * letter used for grouping. Equality and hash code use only phone and name, so flag and letter
 * don't affect set or map lookups. The letter is either set directly, as ContactUtils does, or
 * computed from the name's pinyin on first read and cached, with "#" for any name not starting
 * with A–Z.
 */
package com.cytavel.userbundle.business.contact.model.entity;

import com.cytavel.userbundle.business.contact.util.PinyinHelper;

import java.io.Serializable;

import lombok.Data;
import lombok.ToString;

import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * 通讯录信息
 */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
@ToString(of = {"mobilePhone", "userName", "firstLetterOfName", "flag"})
public class ContactInfo implements Serializable{

	/**
	 * 未知
	 */
	public static final int FLAG_UN_KNOW = 0;

	/**
	 * 未注册
	 */
	public static final int FLAG_UN_REGISTERED = 1;

	/**
	 * 注册了
	 */
	public static final int FLAG_REGISTERED = 2;

	/**
	 * 手机号
	 */
	private String mobilePhone;

	/**
	 * 用户名
	 */
	private String userName;

	/**
	 * 姓名首字母
	 */
	@JsonIgnore
	private String firstLetterOfName;

	/**
	 * 标记 1未注册, 2注册了
	 */
	private int flag;

	// Builds an entry whose name and letter are both the given string, with a null phone and flag
	// 0, so it equals only entries with a null phone and the same name.
	public static ContactInfo createCharacterInfo(String character){
		ContactInfo info = new ContactInfo();
		info.setFirstLetterOfName(character);
		info.setUserName(character);
		return info;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o){
			return true;
		}
		if (o == null || getClass() != o.getClass()){
			return false;
		}

		ContactInfo that = (ContactInfo) o;

		if (mobilePhone != null ? !mobilePhone.equals(that.mobilePhone) : that.mobilePhone != null){
			return false;
		}
		return userName != null ? userName.equals(that.userName) : that.userName == null;

	}

	@Override
	public int hashCode() {
		int result = mobilePhone != null ? mobilePhone.hashCode() : 0;
		result = 31 * result + (userName != null ? userName.hashCode() : 0);
		return result;
	}

	// Computes the letter only when none is set: a name whose first character's pinyin starts with
	// "z" yields "Z", while a null or empty name, null or empty pinyin or a first letter outside
	// A–Z gives "#". Once cached it is not recomputed, even if the name later changes.
	public String getFirstLetterOfName() {
		if (firstLetterOfName == null){
			if (userName != null && userName.length() > 0){
				String pinyin = PinyinHelper.getPinyin(userName.substring(0, 1));
				if (pinyin != null && pinyin.length() > 0){
					String sortKey = pinyin.substring(0, 1).toUpperCase();
					if (sortKey.charAt(0) >= 'A' && sortKey.charAt(0) <= 'Z'){
						firstLetterOfName = sortKey;
					}
				}
			}
			if (firstLetterOfName == null){
				firstLetterOfName = "#";
			}
		}
		return firstLetterOfName;
	}
}

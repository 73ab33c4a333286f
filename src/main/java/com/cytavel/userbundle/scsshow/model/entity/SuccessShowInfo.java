/*
 * Bundles the texts, colors, click Intents and log event names for a success screen, and lets them
 * be read from JSON or carried inside an Intent or Bundle. Lombok @Data generates the accessors,
 * and Jackson skips unknown JSON keys. Parcelling writes every field in one fixed sequence and
 * reads it back in that sequence through CREATOR.
 */
package com.cytavel.userbundle.scsshow.model.entity;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

import lombok.Data;

/**
 * Description : 引导转成功页面参数封装
 */

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class SuccessShowInfo implements Parcelable {

    private String title;
    private int iconResId;

    private String subTitle;
    private int subTitleColor;

    private String message;
    private Intent messageIntent;
    private int messageColor;
    private int messageTextSize;
    /**
     * Defaults to false; only the no-argument constructor keeps this default, because unparcelling
     * overwrites it.
     */
    private boolean isShowMessageLeftDrawable = false;

    private String confirmMsg;
    /**
     * Defaults to true, so the confirm control shows unless a caller turns it off.
     */
    private boolean isShowConfirm = true;

    private Intent successShowIntent;
    private int requestCode;

    private String jumpDetail;
    private String jumpClick;
    private Intent jumpClickIntent;

    private String messageClickLogEvent;
    private String confirmClickLogEvent;
    private String pageLogEvent;


    @Override
    public int describeContents() {
        // 0 means none of the fields need the file-descriptor flag.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the reads in the private constructor exactly. Note that
        // messageColor and messageTextSize come before messageIntent here, unlike the field
        // declarations.
        dest.writeString(this.title);
        dest.writeInt(this.iconResId);
        dest.writeString(this.subTitle);
        dest.writeInt(this.subTitleColor);
        dest.writeString(this.message);
        dest.writeInt(this.messageColor);
        dest.writeInt(this.messageTextSize);
        dest.writeParcelable(this.messageIntent, flags);
        // Parcel has no boolean writer in this code, so each flag goes out as byte 1 or 0.
        dest.writeByte(this.isShowMessageLeftDrawable ? (byte) 1 : (byte) 0);
        dest.writeString(this.confirmMsg);
        dest.writeByte(this.isShowConfirm ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.successShowIntent, flags);
        dest.writeInt(this.requestCode);
        dest.writeString(this.jumpDetail);
        dest.writeString(this.jumpClick);
        dest.writeParcelable(this.jumpClickIntent, flags);
        dest.writeString(this.messageClickLogEvent);
        dest.writeString(this.confirmClickLogEvent);
        dest.writeString(this.pageLogEvent);
    }

    public SuccessShowInfo() {
    }

    /**
     * Reads each value in the order it was written; any mismatch would shift every later value
     * into the wrong field.
     */
    private SuccessShowInfo(Parcel in, ClassLoader classLoader) {
        this.title = in.readString();
        this.iconResId = in.readInt();
        this.subTitle = in.readString();
        this.subTitleColor = in.readInt();
        this.message = in.readString();
        this.messageColor = in.readInt();
        this.messageTextSize = in.readInt();
        this.messageIntent = in.readParcelable(classLoader);
        // Any nonzero byte reads back as true.
        this.isShowMessageLeftDrawable = in.readByte() != 0;
        this.confirmMsg = in.readString();
        this.isShowConfirm = in.readByte() != 0;
        this.successShowIntent = in.readParcelable(classLoader);
        this.requestCode = in.readInt();
        this.jumpDetail = in.readString();
        this.jumpClick = in.readString();
        this.jumpClickIntent = in.readParcelable(classLoader);
        this.messageClickLogEvent = in.readString();
        this.confirmClickLogEvent = in.readString();
        this.pageLogEvent = in.readString();
    }

    /**
     * A ClassLoaderCreator lets Android pass a loader through to the nested Intent reads.
     */
    public static final Creator<SuccessShowInfo> CREATOR = new ClassLoaderCreator<SuccessShowInfo>() {
        @Override
        public SuccessShowInfo createFromParcel(Parcel in, ClassLoader loader) {
            return new SuccessShowInfo(in, loader);
        }

        @Override
        public SuccessShowInfo createFromParcel(Parcel source) {
            // With a null loader, readParcelable falls back to the default class loader.
            return new SuccessShowInfo(source, null);
        }

        @Override
        public SuccessShowInfo[] newArray(int size) {
            // Returns an array of null slots for Parcel to fill.
            return new SuccessShowInfo[size];
        }
    };
}

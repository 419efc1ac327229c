/*
 * Describes one speech prompt, given either by an ID or by text, with flags for repeating,
 * interrupting, showing the text and skipping a same-text check. The three public constructors set
 * different subsets of fields; the four-argument text constructor leaves repeatTime at
 * Integer.MAX_VALUE. The class is Parcelable, but only id, text, jumpable and needRepeat travel
 * through a parcel, so repeatTime, showText and skipSameTextCheck come back as their defaults
 * after unparceling.
 */
package com.jalnevel.module.fly.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class BaseSpeechEntity implements Parcelable {

    private String id;//语音id
    private String text;
    /**
     * Initialized before any constructor body runs, so it stays at this value for the
     * four-argument constructor and for parcel reads, neither of which assigns it.
     */
    private int repeatTime = Integer.MAX_VALUE;//重复次数
    private boolean needRepeat;//是否需要重复
    private boolean jumpable;//是否可打断
    private boolean showText;//是否展示文本
    private boolean skipSameTextCheck;//跳过相同文本的检查

    /**
     * Builds an ID-based entry; text stays null and jumpable, showText and skipSameTextCheck stay
     * false.
     */
    public BaseSpeechEntity(String id, boolean needRepeat,int repeatTime) {
        this.id = id;
        this.needRepeat = needRepeat;
        this.repeatTime=repeatTime;
    }
    public BaseSpeechEntity(String text, boolean jumpable, boolean needRepeat, boolean showText) {
        this.text = text;
        this.jumpable = jumpable;
        this.needRepeat = needRepeat;
        this.showText = showText;
    }

    public BaseSpeechEntity(String text, boolean jumpable, boolean needRepeat, boolean showText, boolean skipSameTextCheck,int repeatTime) {
        this.text = text;
        this.jumpable = jumpable;
        this.needRepeat = needRepeat;
        this.showText = showText;
        this.skipSameTextCheck = skipSameTextCheck;
        this.repeatTime=repeatTime;
    }

    /**
     * Reads in exactly the order writeToParcel writes: id, text, jumpable, needRepeat; changing
     * one side without the other shifts every later value.
     */
    protected BaseSpeechEntity(Parcel in) {
        id = in.readString();
        text = in.readString();
        jumpable = in.readByte() != 0;
        needRepeat = in.readByte() != 0;
    }

    public boolean isShowText() {
        return showText;
    }

    public void setShowText(boolean showText) {
        this.showText = showText;
    }

    public boolean isNeedRepeat() {
        return needRepeat;
    }

    public void setNeedRepeat(boolean needRepeat) {
        this.needRepeat = needRepeat;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public boolean isJumpable() {
        return jumpable;
    }

    public void setJumpable(boolean jumpable) {
        this.jumpable = jumpable;
    }

    public boolean isSkipSameTextCheck() {
        return skipSameTextCheck;
    }

    public void setSkipSameTextCheck(boolean skipSameTextCheck) {
        this.skipSameTextCheck = skipSameTextCheck;
    }

    public int isRepeatTime() {
        return repeatTime;
    }

    public void setRepeatTime(int repeatTime) {
        this.repeatTime = repeatTime;
    }

    @Override
    public String toString() {
        return "BaseSpeechEntity{" +
                "id='" + id + '\'' +
                ", text='" + text + '\'' +
                ", jumpable=" + jumpable +
                "', needRepeat=" + needRepeat +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(text);
        // Each boolean is stored as a single byte, 1 for true and 0 for false; the reader treats
        // any nonzero byte as true.
        dest.writeByte((byte) (jumpable ? 1 : 0));
        dest.writeByte((byte) (needRepeat ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BaseSpeechEntity> CREATOR = new Creator<BaseSpeechEntity>() {
        @Override
        public BaseSpeechEntity createFromParcel(Parcel in) {
            return new BaseSpeechEntity(in);
        }

        @Override
        public BaseSpeechEntity[] newArray(int size) {
            return new BaseSpeechEntity[size];
        }
    };
}

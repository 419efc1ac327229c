/*
 * Holds one tracked aircraft record and passes it between Android components as a Parcelable. It
 * carries position, height, heading, speed, identifiers and flight-plan fields. The chained
 * methods hex, alt, lat, lng, heading and speed each set one core track field and return the same
 * instance. writeToParcel and the Parcel constructor must read and write fields in exactly the
 * same order. Each nullable boxed number goes out as a presence byte followed by its value.
 * heightFeet is worked out from height only when getHeightFeet runs. The live path list is not
 * parcelled.
 */
package com.jalnevel.module.home.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 包含UCloud/UTM
 */
public class AdsbAircraft implements Parcelable {
    /**
     * These are the values stored in the type field. The field's default of 0 equals TYPE_ADSB.
     */
    public static int TYPE_ADSB = 0;//ADSB
    public static int TYPE_UAV = 1;//UAV
    public static int TYPE_UCLOUD = 2;//UCLOUD，包含UTM的联网无人机
    /**
     * Android uses this to rebuild instances. createFromParcel hands off to the Parcel
     * constructor, which reads fields in write order.
     */
    public static final Creator<AdsbAircraft> CREATOR = new Creator<AdsbAircraft>() {
        @Override
        public AdsbAircraft createFromParcel(Parcel in) {
            return new AdsbAircraft(in);
        }

        @Override
        public AdsbAircraft[] newArray(int size) {
            return new AdsbAircraft[size];
        }
    };
    /**
     * getDownOrUpString turns this value into a trend arrow.
     */
    private int upOrDown = -1;//1上升，0下降，-1既不上升也不下降
    private String uavSerialNo = null;//UAV序列号
    private String flight = null;//航班号
    private String airLine = null;//航空公司
    private String category = null;//是什么分类
    private Double lat = null;//纬度
    private Double lon = null;//经度
    private Double height = null;//高度的米（包含adsb）
    private Double heightFeet = null;//高度的英尺（包含adsb）
    private String heightUnit = null;//高度的单位(m;feet);
    private Float heading = null;//航向角
    private Float groundSpeed = null;//对地速度
    private String groundSpeedUnit = null;//速度的单位(m/s;feet/s);
    private String source = null;//接入源

    /**
     * These public fields are parcelled as plain strings. applyUserAppOnLine defaults to true when
     * a record is built without a parcel.
     */
    public String flyPlanId;//飞行编号ID
    public String applyUserId;//申请人ID
    public String uavType = "";//设备分组类型
    public String status;//当前无人机飞行状态
    public boolean applyUserAppOnLine = true;//APP上线状态
    private long timeStamp;//联网无人机时间戳
    private int type = 0;//此条信息的类型（UCLOUD）
    private boolean isMyUav = false;//是否是我的无人机,默认不是我的无人机
    private int deviceUse = 0;//ADSB or UAV

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    //UTM功能
    private List<LiveLatlg> livepath = new ArrayList<>();

    /**
     * The given string is stored as the UAV serial number, and the same object comes back so calls
     * can be chained.
     */
    public AdsbAircraft hex(String s) {
        this.uavSerialNo = s;
        return this;
    }

    /**
     * The value is stored as height, which getHeightFeet treats as metres.
     */
    public AdsbAircraft alt(Double s) {
        this.height = s;
        return this;
    }

    public AdsbAircraft heading(Float s) {
        this.heading = s;
        return this;
    }

    public AdsbAircraft speed(Float s) {
        this.groundSpeed = s;
        return this;
    }

    public AdsbAircraft lat(Double s) {
        this.lat = s;
        return this;
    }

    public AdsbAircraft lng(Double s) {
        this.lon = s;
        return this;
    }

    /**
     * 1 maps to an up triangle and 0 to a down triangle. Any other value, including the default
     * −1, gives a space.
     */
    public char getDownOrUpString() {
        char str = ' ';
        if (upOrDown == 1) {
            str = '▲';
        } else if (upOrDown == 0) {
            str = '▼';
        }
        return str;
    }

    public int getUpOrDown() {
        return upOrDown;
    }

    public void setUpOrDown(int upOrDown) {
        this.upOrDown = upOrDown;
    }

    public String getUavSerialNo() {
        return uavSerialNo;
    }

    public void setUavSerialNo(String uavSerialNo) {
        this.uavSerialNo = uavSerialNo;
    }

    public String getFlight() {
        return flight;
    }

    public void setFlight(String flight) {
        this.flight = flight;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public Double getLat() {
        return lat;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public Double getLon() {
        return lon;
    }

    public void setLon(Double lon) {
        this.lon = lon;
    }

    public Double getHeight() {
        return height;
    }

    public void setHeight(Double height) {
        this.height = height;
    }

    public Double getHeightFeet() {
        // A null height gives a null result. The result is
        // also stored in heightFeet, which is the value that gets parcelled. Example: 100 m gives
        // 328.08..., truncated to 328.0.
        Double h = getHeight();
        heightFeet = h == null ? null : round_down(h * 3.28084f, 1);//米到英尺
        return heightFeet;
    }

    /**
     * decimal is the number of fractional digits kept. ROUND_DOWN truncates toward zero, so
     * 328.083... becomes 328.0 and −1.27 becomes −1.2. The BigDecimal starts from the exact binary
     * value of the double.
     */
    public Double round_down(double value, int decimal) {
        BigDecimal bigDecimal = new BigDecimal(value);
        return bigDecimal.setScale(decimal, BigDecimal.ROUND_DOWN).doubleValue();
    }

    public Float getHeading() {
        return heading;
    }

    public void setHeading(Float heading) {
        this.heading = heading;
    }

    public Float getGroundSpeed() {
        return groundSpeed;
    }

    public void setGroundSpeed(Float groundSpeed) {
        this.groundSpeed = groundSpeed;
    }

    /**
     * spaceDistance is boxed and parcelled with a presence flag, so it can come back null from a
     * parcel.
     */
    public Float spaceDistance = 0.0f;//单位：km

    public String getAirLine() {
        return airLine;
    }

    /**
     * A record built this way keeps the field defaults: type 0, upOrDown −1 and every nullable
     * value null.
     */
    public AdsbAircraft() {
    }

    /**
     * Fields are read in exactly the order writeToParcel writes them, so any field added to one
     * method must go in the same position in the other. Otherwise every later read is misaligned.
     */
    protected AdsbAircraft(Parcel in) {
        upOrDown = in.readInt();
        uavSerialNo = in.readString();
        flight = in.readString();
        airLine = in.readString();
        category = in.readString();
        // A flag byte of 0 means the writer saw null and no value follows. Any other flag means a
        // double follows.
        if (in.readByte() == 0) {
            lat = null;
        } else {
            lat = in.readDouble();
        }
        if (in.readByte() == 0) {
            lon = null;
        } else {
            lon = in.readDouble();
        }
        if (in.readByte() == 0) {
            height = null;
        } else {
            height = in.readDouble();
        }
        if (in.readByte() == 0) {
            heightFeet = null;
        } else {
            heightFeet = in.readDouble();
        }
        heightUnit = in.readString();
        if (in.readByte() == 0) {
            heading = null;
        } else {
            heading = in.readFloat();
        }
        if (in.readByte() == 0) {
            groundSpeed = null;
        } else {
            groundSpeed = in.readFloat();
        }
        groundSpeedUnit = in.readString();
        if (in.readByte() == 0) {
            spaceDistance = null;
        } else {
            spaceDistance = in.readFloat();
        }
        source = in.readString();
        timeStamp = in.readLong();
        type = in.readInt();
        // Booleans travel as one byte, and any non-zero byte reads as true.
        isMyUav = in.readByte() != 0;
        deviceUse = in.readInt();
        flyPlanId = in.readString();
        applyUserId = in.readString();
        status = in.readString();
        applyUserAppOnLine = in.readByte() != 0;
        uavType = in.readString();
    }

    public String getHeightUnit() {
        return heightUnit;
    }

    public String getGroundSpeedUnit() {
        return groundSpeedUnit;
    }

    public String getSource() {
        return source;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public boolean isMyUav() {
        return isMyUav;
    }

    public void setMyUav(boolean myUav) {
        isMyUav = myUav;
    }

    public int getDeviceUse() {
        return deviceUse;
    }

    public void setDeviceUse(int deviceUse) {
        this.deviceUse = deviceUse;
    }

    /**
     * The stored list itself is returned, so changes made by callers change this record. The list
     * is not included in the parcel.
     */
    public List<LiveLatlg> getLivepath() {
        return livepath;
    }

    public void setLivepath(List<LiveLatlg> livepath) {
        this.livepath = livepath;
    }

    /**
     * This is a non-static inner class, so each point needs an enclosing AdsbAircraft instance to
     * be created.
     */
    public class LiveLatlg {
        public double lat, lng, alt;
    }

    /**
     * 0 states that the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order here defines the parcel layout that the Parcel constructor reads back.
     */
    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeInt(upOrDown);
        dest.writeString(uavSerialNo);
        dest.writeString(flight);
        dest.writeString(airLine);
        dest.writeString(category);
        // Each nullable boxed field writes 0 alone for null, or 1 followed by its value, matching
        // the flag checks on the read side.
        if (lat == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(lat);
        }
        if (lon == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(lon);
        }
        if (height == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(height);
        }
        // This writes whatever heightFeet last held. It is not recomputed from height, so call
        // getHeightFeet first to send a current value.
        if (heightFeet == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(heightFeet);
        }
        dest.writeString(heightUnit);
        if (heading == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeFloat(heading);
        }
        if (groundSpeed == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeFloat(groundSpeed);
        }
        dest.writeString(groundSpeedUnit);
        if (spaceDistance == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeFloat(spaceDistance);
        }
        dest.writeString(source);
        dest.writeLong(timeStamp);
        dest.writeInt(type);
        // isMyUav and applyUserAppOnLine are written as 1 or 0 bytes.
        dest.writeByte((byte) (isMyUav ? 1 : 0));
        dest.writeInt(deviceUse);
        dest.writeString(flyPlanId);
        dest.writeString(applyUserId);
        dest.writeString(status);
        dest.writeByte((byte) (applyUserAppOnLine ? 1 : 0));
        // uavType is written last and read last.
        dest.writeString(uavType);
    }
}

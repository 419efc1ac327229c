/*
 * Holds one flying field (electronic fence) and its settings: the shape code, how it was created,
 * the reference coordinates, the fence and target point lists, several radius and spacing values,
 * and the selection and upload flags. The object moves between Android components as a Parcelable.
 * writeToParcel emits a fixed sequence of values and the Parcel constructor reads them back in
 * exactly that sequence, so the two must change together. Only part of the state is carried:
 * status, uav, distToUav, check and the four fields ending in Value are not written, so a rebuilt
 * copy has them at their defaults, with check set to true. getPointsForMap converts the stored
 * target points for map drawing.
 */
package com.jalnevel.module.fly.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.mapbox.mapboxsdk.geometry.LatLng;
import com.jalnevel.module.common.bean.UavEntity;
import com.jalnevel.module.lib_base.bean.LatLngExt;

import java.util.ArrayList;
import java.util.List;

/**
 * 电子围栏参数
 */
public class FieldInfoEntity implements Parcelable {
    private String id;
    /**
     * Stored as a string; getMethod reports a null value as "0".
     */
    private String method;//创建方式：0=绘制，1=经纬度计算
    //手动绘制：C1,c2
    //经纬度计算：L1,L2,pointRange,deviDist
    //围栏点集：points
    //起始点经纬度
    private LatLng l1;
    //终点经纬度
    private LatLng l2;
    //圆心点经纬度
    private LatLng c1;
    //起始点经纬度
    private LatLng c2;
    /**
     * 判断场地类型
     */
    private String fieldCode;//0-圆形 1-矩形 2-任意形状
    /**
     * 目标点范围半径,当0-圆形,1-矩形布置目标点的范围宽度distance>1 且 distance<24)distance越大,目标点距离越远
     */
    private double pointRange;//目标点范围
    /**
     * 当0-圆形,1-矩形自动布置目标点的间距长度distance>2 且 distance<24)distance越大,目标点间隔越远
     */
    private double deviDist;//目标点间距
    /**
     * 飞手一次性引导飞行半径（m）
     */
    private double deviDist1;//飞手1
    /**
     * 飞手二次确认飞行半径 （m）
     */
    private double deviDist2;//飞手2
    /**
     * 矩形时飞行半径（m）
     */
    private double wideDistance;
    /**
     * 目标点列表，经纬度（最少4个  最多20个）
     */
    private List<LatLngExt> points;
    /**
     * Fence outline as plain map coordinates; it is parceled as a typed list right after points,
     * and comes back null when none was set.
     */
    private List<LatLng> fence;
    private String name;
    /**
     * 场地的安全对比下的中心点
     */
    private LatLng centerPoint;
    /**
     * 第二次判读场地是按照"圆形("1","不规则形") "矩形("0",)
     */
    private String fieldSecondCode;
    /**
     * 镜像
     */
    private int mirrorImage;

    private long createTime;
    private boolean lastSelect;//最近使用标记

    /**
     * 场地是否已经上传场端
     */
    private boolean check;

    /**
     * These four values have getters but no setters in this class, and none of them is written to
     * the parcel.
     */
    private double deviDistValue;
    private double deviDist1Value;
    private double deviDist2Value;
    private double pointRangeValue;

    /**
     * 安全半径
     */
    public double getDeviDistValue() {
        return deviDistValue;
    }

    /**
     * 一次警告
     */
    public double getDeviDist1Value() {
        return deviDist1Value;
    }

    /**
     * 二次警告
     */
    public double getDeviDist2Value() {
        return deviDist2Value;
    }

    /**
     * 布点范围
     */
    public double getPointRangeValue() {
        return pointRangeValue;
    }

    /**
     * 距离无人机的距离
     */
    public double getDistToUav() {
        return distToUav;
    }

    public double getDeviDist1() {
        return deviDist1;
    }

    public void setDeviDist1(double deviDist1) {
        this.deviDist1 = deviDist1;
    }

    public double getDeviDist2() {
        return deviDist2;
    }

    public void setDeviDist2(double deviDist2) {
        this.deviDist2 = deviDist2;
    }

    /**
     * uav and distToUav, like status below, live only in memory: writeToParcel leaves them out.
     */
    private UavEntity uav;
    private double distToUav;

    public UavEntity getUav() {
        return uav;
    }

    public void setUav(UavEntity uav) {
        this.uav = uav;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    private int status;

    public String getFieldSecondCode() {
        return fieldSecondCode;
    }

    public void setFieldSecondCode(String fieldSecondCode) {
        this.fieldSecondCode = fieldSecondCode;
    }

    public double getWideDistance() {
        return wideDistance;
    }

    public void setWideDistance(double wideDistance) {
        this.wideDistance = wideDistance;
    }

    public LatLng getCenterPoint() {
        return centerPoint;
    }

    public void setCenterPoint(LatLng centerPoint) {
        this.centerPoint = centerPoint;
    }

    public String getMethod() {
        // A null method is reported as "0", so this getter never returns null.
        return method == null ? "0" : method;
    }

    public LatLng getL1() {
        return l1;
    }

    public LatLng getL2() {
        return l2;
    }

    public boolean isLastSelect() {
        return lastSelect;
    }

    public void setLastSelect(boolean lastSelect) {
        this.lastSelect = lastSelect;
    }

    public void setFence(List<LatLng> fence) {
        this.fence = fence;
    }

    public List<LatLng> getFence() {
        return fence;
    }

    public boolean isCircleField() {
        // Null-safe: a null fieldCode or any code other than "0" yields false, so "1" or "2" give
        // false.
        return fieldCode != null && fieldCode.equals("0");
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getMirrorImage() {
        return mirrorImage;
    }

    public void setMirrorImage(int mirrorImage) {
        this.mirrorImage = mirrorImage;
    }


    public double getPointRange() {
        return pointRange;
    }

    public void setPointRange(double pointRange) {
        this.pointRange = pointRange;
    }

    public double getDeviDist() {
        return deviDist;
    }

    public void setDeviDist(double deviDist) {
        this.deviDist = deviDist;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public LatLng getC1() {
        return c1;
    }

    public void setC1(LatLng c1) {
        this.c1 = c1;
    }

    public LatLng getC2() {
        return c2;
    }

    public void setC2(LatLng c2) {
        this.c2 = c2;
    }

    public List<LatLngExt> getPoints() {
        return points;
    }

    public List<LatLng> getPointsForMap() {
        List<LatLng> list = new ArrayList<>();
        // Builds a new list on each call, copying latitude, longitude and altitude from each
        // LatLngExt into a Mapbox LatLng. An empty points list gives an empty result; a null one
        // makes the loop throw NullPointerException.
        for (LatLngExt point : points) {
            list.add(new LatLng(point.getLatitude(), point.getLongitude(), point.getAltitude()));
        }
        return list;
    }

    public void setPoints(List<LatLngExt> points) {
        this.points = points;
    }

    /**
     * 判断场地类型
     */
    public String getFieldCode() {
        return fieldCode;
    }

    public void setFieldCode(String fieldCode) {
        this.fieldCode = fieldCode;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    /**
     * A new entity starts with check set to true; every other field keeps its Java default (null,
     * 0 or false).
     */
    public FieldInfoEntity() {
        check = true;
    }

    @Override
    public String toString() {
        // Prints only name, id, c1, c2 and points; all other fields are left out.
        return "FieldInfoEntity{" +
                "name='" + name + '\'' +
                ", id='" + id + '\'' +
                ", c1=" + c1 +
                ", c2=" + c2 +
                ", points=" + points +
                '}';
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public void setL1(LatLng l1) {
        this.l1 = l1;
    }

    public void setL2(LatLng l2) {
        this.l2 = l2;
    }

    /**
     * Reads fields in the same sequence writeToParcel wrote them. A change in order or type on
     * either side shifts every later read and corrupts the rebuilt object.
     */
    protected FieldInfoEntity(Parcel in) {
        // check is not in the parcel, so it is reset to true here, as in the public constructor.
        check = true;
        name = in.readString();
        id = in.readString();
        // Each LatLng is read with its own class loader; a null written by writeParcelable comes
        // back as null.
        c1 = in.readParcelable(LatLng.class.getClassLoader());
        c2 = in.readParcelable(LatLng.class.getClassLoader());
        l1 = in.readParcelable(LatLng.class.getClassLoader());
        l2 = in.readParcelable(LatLng.class.getClassLoader());
        fieldCode = in.readString();
        // createTypedArrayList returns null when a null list was written, so points and fence may
        // be null after unparceling.
        points = in.createTypedArrayList(LatLngExt.CREATOR);
        fence=in.createTypedArrayList(LatLng.CREATOR);

        deviDist = in.readDouble();
        deviDist1 = in.readDouble();
        deviDist2 = in.readDouble();
        pointRange = in.readDouble();
        method = in.readString();
        centerPoint = in.readParcelable(LatLng.class.getClassLoader());
        fieldSecondCode = in.readString();
        mirrorImage = in.readInt();
        createTime = in.readLong();
        wideDistance = in.readDouble();
        // The boolean was stored as one byte, 1 for true and 0 for false, so any nonzero byte
        // reads as true.
        lastSelect = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order defines the parcel format and must match the Parcel constructor step for
        // step.
        dest.writeString(name);
        dest.writeString(id);
        dest.writeParcelable(c1, flags);
        dest.writeParcelable(c2, flags);
        dest.writeParcelable(l1, flags);
        dest.writeParcelable(l2, flags);
        dest.writeString(fieldCode);
        // writeTypedList accepts a null list and records it, so the reader gets null back rather
        // than an empty list.
        dest.writeTypedList(points);
        dest.writeTypedList(fence);
        dest.writeDouble(deviDist);
        dest.writeDouble(deviDist1);
        dest.writeDouble(deviDist2);
        dest.writeDouble(pointRange);
        dest.writeString(method);
        dest.writeParcelable(centerPoint, flags);
        dest.writeString(fieldSecondCode);
        dest.writeInt(mirrorImage);
        dest.writeLong(createTime);
        dest.writeDouble(wideDistance);
        dest.writeByte((byte) (lastSelect ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    /**
     * Android uses this CREATOR to rebuild entities from a parcel and to allocate arrays of them.
     * It must stay public, static, final and named CREATOR.
     */
    public static final Creator<FieldInfoEntity> CREATOR = new Creator<FieldInfoEntity>() {
        @Override
        public FieldInfoEntity createFromParcel(Parcel in) {
            return new FieldInfoEntity(in);
        }

        @Override
        public FieldInfoEntity[] newArray(int size) {
            return new FieldInfoEntity[size];
        }
    };
}

/*
 * Holds one message about an operable drone and a user's flight start state: exam and subject
 * countdowns, the AI evaluation result and score, deviation readings, field codes and a list of
 * mistake tags. Most fields are plain values read through getters, and a few methods derive
 * answers from them. isClearHistoryLine compares resultCode with RESULT_CODE_START,
 * isPlayVoiceComplete and isDrawLine test bits of the low byte of controlCode, and getExamTimes
 * truncates a double to an int. The nested MistakeTagsBean describes one recorded mistake with its
 * position and result. There is no explicit constructor, so fields that are never assigned keep
 * Java defaults (0, false, null).
 */
package com.jalnevel.module.fly.bean;

import java.util.List;

/**
 * 可操作无人机消息、用户开始飞行状态消息
 */
public class OperatingDroneMsg {
    private int countDown;//考试剩余秒数
    private String result;//AI评估结果
    private int code;//AI评分(0-100得分)
    private int resultCode;//结果码
    private int evaluateType; // 考试=2，练习=1
    private int uavUsage;  // 无人机用途

    private String id;  //开始考试用户id (考试、练习指令)
    private int controlCode; //页面控制指令数字
    private String step;
    private String heightDeviation;
    private String distanceDeviation;
    /**
     * headingDeviation and rotateAngle are shorts, so they can only hold -32768 to 32767.
     */
    private short headingDeviation;
    private short rotateAngle;
    private String fieldCode; // 场地code
    private String fieldSecondCode; // 第二区域 场地code
    private String distanceToPoint3;
    private double deviDist; //偏差距离
    private double pointRangeValue;
    private double angleVelocity;
    private double tanSpeed;
    private double examTimes;
    private String score; // 评分
    private boolean isAgainBroadcast; // 再次播报
    private String scoreTip;
    private String coachId; // 操控人id
    private String mistakeLog; // 错误记录
    private int subjectCountDown; //科目剩余时间
    private int startClient; //控制源
    private int flyContentSourceType;

    /**
     * One entry per recorded mistake; it is null unless something assigns it, so readers must
     * handle null as well as an empty list.
     */
    private List<MistakeTagsBean> mistakeTags;

    private String  praSubjectCode; // 练习科目code

    /**
     * Returns the stored list itself, so a caller that adds or removes tags changes this message.
     */
    public List<MistakeTagsBean> getMistakeTags() {
        return mistakeTags;
    }

    public int getFlyContentSourceType() {
        return flyContentSourceType;
    }

    public int getStartClient() {
        return startClient;
    }

    public String getFieldCode() {
        return fieldCode;
    }

    public String getFieldSecondCode() {
        return fieldSecondCode;
    }

    public void setCountDown(int countDown) {
        this.countDown = countDown;
    }

    public int getCountDown() {
        return countDown;
    }

    public int getSubjectCountDown() {
        return subjectCountDown;
    }

    public String getCoachId() {
        return coachId;
    }

    public String getMistakeLog() {
        return mistakeLog;
    }

    /**
     * resultCode values. RESULT_CODE_NOT_PASSED and RESULT_CODE_START share the value 18, so a
     * message with resultCode 18 reads as both, and isClearHistoryLine returns true for it.
     */
    public static int RESULT_CODE_PASSED = 1;
    public static int RESULT_CODE_NOT_PASSED = 18;
    public static int RESULT_CODE_START = 18;

    /**
     * evaluateType values; 0, the default of an unassigned field, matches neither.
     */
    public static int EVA_EXAM = 2; // 考试
    public static int EVA_PRACTICE = 1; // 练习

    public int getUavUsage() {
        return uavUsage;
    }

    public int getEvaluateType() {
        return evaluateType;
    }

    /**
     * Any int is stored as given; nothing limits it to EVA_EXAM or EVA_PRACTICE.
     */
    public void setEvaluateType(int evaluateType) {
        this.evaluateType = evaluateType;
    }

    public boolean isAgainBroadcast() {
        return isAgainBroadcast;
    }

    public double getAngleVelocity() {
        return angleVelocity;
    }

    public double getDeviDist() {
        return deviDist;
    }

    public double getPointRangeValue() {
        return pointRangeValue;
    }

    public double getTanSpeed() {
        return tanSpeed;
    }

    /**
     * examTimes is stored as a double and truncated toward zero here: 2.9 becomes 2, and -0.5
     * becomes 0.
     */
    public int getExamTimes() {
        return (int) examTimes;
    }

    /**
     * Reads RESULT_CODE_START at call time; resultCode 1 (passed) gives false and 18 gives true.
     */
    public boolean isClearHistoryLine() {
        return resultCode == RESULT_CODE_START;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getStep() {
        return step;
    }

    public void setStep(String step) {
        this.step = step;
    }

    public String getHeightDeviation() {
        return heightDeviation;
    }

    public void setHeightDeviation(String heightDeviation) {
        this.heightDeviation = heightDeviation;
    }

    public String getDistanceDeviation() {
        return distanceDeviation;
    }

    public void setDistanceDeviation(String distanceDeviation) {
        this.distanceDeviation = distanceDeviation;
    }

    public short getHeadingDeviation() {
        return headingDeviation;
    }

    public void setHeadingDeviation(short headingDeviation) {
        this.headingDeviation = headingDeviation;
    }

    public short getRotateAngle() {
        return rotateAngle;
    }

    public void setRotateAngle(short rotateAngle) {
        this.rotateAngle = rotateAngle;
    }

    public String getDistanceToPoint3() {
        return distanceToPoint3;
    }

    public void setDistanceToPoint3(String distanceToPoint3) {
        this.distanceToPoint3 = distanceToPoint3;
    }

    public int getResultCode() {
        return resultCode;
    }

    /**
     * Setting 18 here makes isClearHistoryLine return true.
     */
    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public int getControlCode() {
        return controlCode;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getScoreTip() {
        return scoreTip;
    }

    public void setScoreTip(String scoreTip) {
        this.scoreTip = scoreTip;
    }

    public String getId() {
        return id;
    }

    public void setControlCode(int controlCode) {
        this.controlCode = controlCode;
    }

    /**
     * Keeps only the low 8 bits of controlCode: 259 (0x103) becomes 3, and 255 becomes -1 as a
     * signed byte. The bit tests below look only at bits 0 and 1, so higher bits of controlCode
     * never affect them.
     */
    public byte getControlCodeByte() {
        return (byte) controlCode;
    }

    //控制指令bit0为播报控制位
    public boolean isPlayVoiceComplete() {
        // Example: controlCode 1 or 3 gives true, and 2 gives false.
        return (getControlCodeByte() & 0X01) != 0;
    }
    //控制指令bit1为画线标线控制位
    public boolean isDrawLine() {
        // Example: controlCode 2 or 3 gives true, and 1 gives false, so the voice and line flags
        // can be set together or separately.
        return (getControlCodeByte() & 0X02) != 0;
    }

    @Override
    public String toString() {
        // coachId, subjectCountDown and mistakeTags are not included in this string.
        return "OperatingDroneMsg{" +
                "countDown=" + countDown +
                ", result='" + result + '\'' +
                ", code=" + code +
                ", resultCode=" + resultCode +
                ", evaluateType=" + evaluateType +
                ", uavUsage=" + uavUsage +
                ", id='" + id + '\'' +
                ", controlCode=" + controlCode +
                ", step='" + step + '\'' +
                ", heightDeviation='" + heightDeviation + '\'' +
                ", distanceDeviation='" + distanceDeviation + '\'' +
                ", headingDeviation=" + headingDeviation +
                ", rotateAngle=" + rotateAngle +
                ", fieldCode=" + fieldCode +
                ", fieldSecondCode=" + fieldSecondCode +
                ", distanceToPoint3='" + distanceToPoint3 + '\'' +
                ", deviDist=" + deviDist +
                ", pointRangeValue=" + pointRangeValue +
                ", angleVelocity=" + angleVelocity +
                ", tanSpeed=" + tanSpeed +
                ", examTimes=" + examTimes +
                ", score='" + score + '\'' +
                ", isAgainBroadcast=" + isAgainBroadcast +
                ", scoreTip='" + scoreTip + '\'' +
                ", mistakeLog='" + mistakeLog + '\'' +
                ", startClient='" + startClient + '\'' +
                ", flyContentSourceType='" + flyContentSourceType + '\'' +
                ", praSubjectCode='" + praSubjectCode + '\'' +
                '}';
    }

    /**
     * Describes one mistake: a tag number, a measured value, the latitude and longitude where it
     * happened, a text note, and its own result code and value, separate from the outer message's
     * resultCode.
     */
    public static class MistakeTagsBean {

        private int tag;
        private double value;
        private double lat;
        private double lng;
        private String info;
        private int resultCode;
        private String resultValue;

        public int getResultCode() {
            return resultCode;
        }

        public void setResultCode(int resultCode) {
            this.resultCode = resultCode;
        }

        public int getTag() {
            return tag;
        }

        public void setTag(int tag) {
            this.tag = tag;
        }

        public double getValue() {
            return value;
        }

        public void setValue(double value) {
            this.value = value;
        }

        public double getLat() {
            return lat;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public double getLng() {
            return lng;
        }

        public void setLng(double lng) {
            this.lng = lng;
        }

        public String getResultValue() {
            return resultValue;
        }

        public String getInfo() {
            return info;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        @Override
        public String toString() {
            // info is printed without surrounding quotes, while resultValue is quoted.
            return "MistakeTagsBean{" +
                    "tag=" + tag +
                    ", value=" + value +
                    ", lat=" + lat +
                    ", lng=" + lng +
                    ", info=" + info +
                    ", resultCode=" + resultCode +
                    ", resultValue='" + resultValue + '\'' +
                    '}';
        }
    }

    public String getPraSubjectCode() {
        return praSubjectCode;
    }

    public void setPraSubjectCode(String praSubjectCode) {
        this.praSubjectCode = praSubjectCode;
    }
}

/*
 * Lists the message kinds used with the websocket protocol's CmdType. Each constant reports its
 * own name as its command code, and getByName turns a received name back into a constant.
 */
package com.jalnevel.drone.protocol;

import com.jalnevel.websocket.protocol.CmdType;

public enum MsgTypeEnum implements CmdType {
    PRACTICE_CMD,
    MSG_EXAM_CMD,
    MSG_GS_EXAM_CMD,
    UAV_ATTITUDE,
    U_CLOUD_TIME,
    SERVER_NOTICE,
    HEART_BEAT,
    UAV_WARN,
    CM_CONTROL,
    @Deprecated
    SEND_POLICE_FENCE,
    UPDATE_UAV_TYPE,
    UAV_CALI,
    UAV_CALI_REQUEST,
    UAV_CALIBRATE_ACK,
    CONNECT_STATE,
    @Deprecated
    GET_LIVE_COACHES,
    @Deprecated
    LIVE_HEART_BEAT,
    UAV_ONLINE_LIST,
    UAV_EVALUATE_INFO,
    UAV_ROUTE_EXEC,
    ADSB,
    MSG_APP_ACK,
    WIND,
    UAV_ERROR,
    BASE_STATION,
    URGENCY,
    GET_WIND,
    GET_BASE_STATION,
    ERROR_INFO,
    EXEC_ROTE,
    @Deprecated
    GENERAL_FENCE,
    REFRESH_FIELD,
    WAITING_HALL,
    MOCK_PRACTICE_CMD,
    REJECTION_UAV_STATE_MSG,
    MONITORING_REFRESH,
    SEND_UCLOUD,
    TRAINING_HEART,
    TRAINING_STATUS,
    TRAINING_SNID,
    DEVICE_ONLINE_STATE,
    TRAIN_BOX_ACTION,
    UAV_UPDATE_START,
    UAV_UPDATE_INFO;

    /**
     * Scans values() in order and compares exact, case-sensitive names. Unlike valueOf, it returns
     * null instead of throwing when nothing matches, and a null name also returns null.
     */
    public static MsgTypeEnum getByName(String name) {
        MsgTypeEnum[] types = values();
        int count = types.length;

        for (int i = 0; i < count; ++i) {
            MsgTypeEnum mte = types[i];
            if (mte.name().equals(name)) {
                return mte;
            }
        }

        return null;
    }

    @Override
    public String getCode() {
        // The code is the constant name, so getByName(getCode()) returns the same constant, and
        // renaming a constant changes the code it reports.
        return this.name();
    }
}

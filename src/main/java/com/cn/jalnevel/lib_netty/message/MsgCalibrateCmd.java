/*
 * Calibration command that, when built from a packet, also parses its addition text as JSON into a
 * CalibrateAddition; parse errors are printed and ignored.
 */
package com.cn.jalnevel.lib_netty.message;

import com.cn.jalnevel.lib_netty.util.GsonUtil;
import com.cn.jalnevel.lib_netty.util.StringUtils;
import com.cn.jalnevel.lib_netty.xcoder.WLinkPacket;
import com.cn.jalnevel.lib_netty.xcoder.WLinkPayload;

/**
 *
 * 从服务器到地面站
 * 校准命令
 */
public class MsgCalibrateCmd extends AbstractMsg {


    /**
     * Set only through unpack. The byte-array constructor does not call unpack, so on that path it
     * stays null. Keep this field without an initializer, because super(packet) runs unpack before
     * subclass initializers would run.
     */
    private CalibrateAddition calibrateAddition;

    public MsgCalibrateCmd() {

    }

    public MsgCalibrateCmd(char msgType, byte cmd, String uavSerial, String addition) {
        super(msgType, cmd, uavSerial, addition);
    }

    public MsgCalibrateCmd(byte[] bytes) {
        super(bytes);

    }

    public MsgCalibrateCmd(WLinkPacket packet) {
        super(packet);
    }




    /**
     * 解包
     *
     * @param payload
     */
    @Override
    public void unpack(WLinkPayload payload) {

        super.unpack(payload);
        if (StringUtils.isNotBlank(getAddition())){
            try {
                calibrateAddition=GsonUtil.toObject(getAddition(),CalibrateAddition.class);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }




}

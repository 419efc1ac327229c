/*
 * Gson target holding the integer code parsed from calibration additions.
 */
package com.cn.jalnevel.lib_netty.message;

import java.io.Serializable;

public class CalibrateAddition implements Serializable {
    private int code;
}

/*
 * Two client kinds, web and app, with no added behaviour.
 */
package com.jalnevel.drone.protocol;

public enum ClientTypeEnum {
    WEB, APP
}

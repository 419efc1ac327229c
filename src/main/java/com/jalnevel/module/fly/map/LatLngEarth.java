package com.jalnevel.module.fly.map;

/**
 * A point on the earth for bearing sums: longitude and latitude in degrees and radians, with the
 * earth's radius at that latitude (Ec) and the radius of its circle of latitude (Ed), in metres.
 */
public class LatLngEarth {
    /** 赤道半径 */
    static final double RC = 6378137;
    /** 极半径 */
    static final double RJ = 6356725;

    double m_Longitude;
    double m_Latitude;
    double m_RadLo;
    double m_RadLa;
    double Ec;
    double Ed;

    public LatLngEarth(double longitude, double latitude) {
        m_Longitude = longitude;
        m_Latitude = latitude;
        m_RadLo = longitude * Math.PI / 180.;
        m_RadLa = latitude * Math.PI / 180.;
        Ec = RJ + (RC - RJ) * (90. - m_Latitude) / 90.;
        Ed = Ec * Math.cos(m_RadLa);
    }
}

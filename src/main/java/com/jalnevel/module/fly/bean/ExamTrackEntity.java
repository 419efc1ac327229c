/*
 * Models scored exam tracks as a list of per-subject entries. Each entry carries score details,
 * optional reference paths as Mapbox LatLng lists, and its own list of recorded flight points.
 * Each point holds position, heading, GPS fix data and deviation values, and can turn itself into
 * a geojson Point or a Mapbox LatLng. Most fields are read-only, with setters on only a few.
 */
package com.jalnevel.module.fly.bean;

import com.mapbox.mapboxsdk.geometry.LatLng;

import java.util.List;

public class ExamTrackEntity {
    /**
     * Each element is one subject, and each has its own nested list of points.
     */
    private List<TracksBeanX> tracks;

    public List<TracksBeanX> getTracks() {
        return tracks;
    }

    public void setTracks(List<TracksBeanX> tracks) {
        this.tracks = tracks;
    }

    public static class TracksBeanX {
        private String mistakeLogs;//失分点
        private String subjectName;//题名
        private String lostScoreDescription;//失分点
        private String scoreTip;//考试时给出的分数提示
        /**
         * Stored as a float here, whereas ExamRecordEntity keeps its total score as a string.
         */
        private float score;//得分
        private String subjectCode;//subject_code
        private boolean fixedWing;//是否是固定翼
        private List<LatLng> standardLeftTracks;//航检避障路径
        private List<LatLng> standardRightTracks;//航检避障路径
        private List<LatLng> standardTracks;//航检避障路径
        /**
         * Recorded points for this one subject, not to be confused with the outer list of subjects
         * that shares the name.
         */
        private List<TracksBean> tracks;


        public boolean isFixedWing() {
            return fixedWing;
        }

        public float getScore() {
            return score;
        }

        public List<LatLng> getStandardLeftTracks() {
            return standardLeftTracks;
        }

        public List<LatLng> getStandardRightTracks() {
            return standardRightTracks;
        }

        public List<LatLng> getStandardTracks() {
            return standardTracks;
        }

        public String getSubjectCode() {
            return subjectCode;
        }

        public String getScoreTip() {
            return scoreTip;
        }

        public String getSubjectName() {
            return subjectName;
        }

        public void setSubjectName(String subjectName) {
            this.subjectName = subjectName;
        }

        public String getMistakeLogs() {
            return mistakeLogs;
        }

        public void setMistakeLogs(String mistakeLogs) {
            this.mistakeLogs = mistakeLogs;
        }

        public List<TracksBean> getTracks() {
            return tracks;
        }

        public void setTracks(List<TracksBean> tracks) {
            this.tracks = tracks;
        }

        public static class TracksBean {
            private double deviDist;//位置偏移距离，单位：米
            private double pointRangeValue;//航点与航点半径，单位：米
            private String addition;//附加信息
            private double height;//海拔高度
            private float heading;//机头朝向角（0-360度）
            private byte gpsFixType;//GPS定位类型，1 NO_FIX, 2 FIX_3D, 3 FIX_3D_RTD, 4 FIX_3D_RTK_FLOAT, 5 FIX_3D_RTK_FIX, 其他 NO_GPS
            private byte gpsNumber;//星数
            private long utcTime;//时间戳
            private double centerLon;//中心点位置
            private double centerLat;//中心点位置
            private double lon;//经度
            private double lat;//纬度
            private double altitude;//相对高度

            /**
             * geojson Point takes longitude first, so lon comes before lat here; the third value
             * is altitude, not the height field.
             */
            public com.mapbox.geojson.Point getPosition() {
                return com.mapbox.geojson.Point.fromLngLat(lon, lat, altitude);
            }

            /**
             * LatLng takes latitude first, the reverse of the geojson call above; both use
             * altitude as the third value.
             */
            public LatLng getLatLng() {
                return new LatLng(lat, lon, altitude);
            }

            public String getGpsFixTypeStr() {
                // The byte is compared against 1 to 5; 0, negative values and anything above 5
                // fall through to NO_GPS, e.g. a code of 6 returns NO_GPS.
                switch (gpsFixType) {
                    case 1:
                        return "NO_FIX";
                    case 2:
                        return "FIX_3D";
                    case 3:
                        return "FIX_3D_RTD";
                    case 4:
                        return "FIX_3D_RTK_FLOAT";
                    case 5:
                        return "FIX_3D_RTK_FIX";
                }
                return "NO_GPS";
            }

            public byte getGpsNumber() {
                return gpsNumber;
            }

            public float getHeading() {
                return heading;
            }

            public long getUtcTime() {
                return utcTime;
            }

            public double getDeviDist() {
                return deviDist;
            }

            public double getPointRangeValue() {
                return pointRangeValue;
            }

            public String getAddition() {
                return addition;
            }

            public double getHeight() {
                return height;
            }

            public double getCenterLon() {
                return centerLon;
            }

            public double getCenterLat() {
                return centerLat;
            }

            /**
             * utcTime has a setter while the other point fields near it have only getters, so it
             * can be rewritten after the point is built.
             */
            public void setUtcTime(long utcTime) {
                this.utcTime = utcTime;
            }

            public double getLon() {
                return lon;
            }

            public void setLon(double lon) {
                this.lon = lon;
            }

            public double getLat() {
                return lat;
            }

            public void setLat(double lat) {
                this.lat = lat;
            }

            public double getAltitude() {
                return altitude;
            }

            public void setAltitude(double altitude) {
                this.altitude = altitude;
            }
        }
    }
}

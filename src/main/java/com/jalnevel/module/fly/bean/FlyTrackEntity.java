/*
 * Describes one recorded flight track and its scoring: the recording window, a list of timed
 * telemetry samples, three reference tracks (standard, left and right) as map coordinates, a score
 * with its tip and lost-score text, and the subject it belongs to. Each TracksBean sample carries
 * position, heading, speeds, GPS state, voltage and a list of EventBean events. EventBean adds
 * seek-bar start and end times and a checked flag used when the events are placed on a seek bar.
 * The track start and end times are read from the first and last samples, so the tracks list must
 * be set and non-empty before those getters are called.
 */
package com.jalnevel.module.fly.bean;

import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.geometry.LatLng;

import java.util.List;

/**
 * 飞行轨迹实体
 */
public class FlyTrackEntity {

    /**
     * 准备开始操作时间
     */
    private long recordStartTime;
    /**
     * 结束录制时间
     */
    private long recordFinishTime;

    private String id;
    private int startIndex;
    private int endIndex;
    private String scoreTip;
    private String lostScoreDescription;

    /**
     * Telemetry samples in list order; getTracksStartTime and getTracksEndTime read its first and
     * last entries.
     */
    private List<TracksBean> tracks;

    private List<LatLng> standardTracks;

    private List<LatLng> standardLeftTracks;

    private List<LatLng> standardRightTracks;


    public String getLostScoreDescription() {
        return lostScoreDescription;
    }

    public int getStartIndex() {
        return startIndex;
    }

    public int getEndIndex() {
        return endIndex;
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

    private String subjectCode;

    private float score;
    private String subjectName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Returns the utcTime of the first sample by position, not the smallest one. A null list
     * throws NullPointerException and an empty one IndexOutOfBoundsException.
     */
    public long getTracksStartTime() {
        return tracks.get(0).getUtcTime();
    }

    /**
     * Uses the last sample by position. With samples stored as 1000, 2000 and 3000, this returns
     * 3000 and the start getter returns 1000. Null and empty lists fail the same way as above.
     */
    public long getTracksEndTime() {
        return tracks.get(tracks.size() - 1).getUtcTime();
    }

    public long getRecordStartTime() {
        return recordStartTime;
    }

    public void setRecordStartTime(long recordStartTime) {
        this.recordStartTime = recordStartTime;
    }

    public long getRecordFinishTime() {
        return recordFinishTime;
    }

    public void setRecordFinishTime(long recordFinishTime) {
        this.recordFinishTime = recordFinishTime;
    }

    public List<TracksBean> getTracks() {
        return tracks;
    }

    public void setTracks(List<TracksBean> tracks) {
        this.tracks = tracks;
    }

    /**
     * One telemetry sample; altitude and height are separate fields, and the position is available
     * both as raw lon/lat and as map types.
     */
    public static class TracksBean {


        private short heading; //飞机的朝向
        private long utcTime;

        private double angleVelocity;
        private double lon;
        private double lat;
        private int gpsNumber;
        private int gpsFixType;
        private double voltage;
        private double groundSpeed;
        private double deviDist;
        private double pointRangeValue;
        private double altitude;
        private double height;
        private double centerLon;//圆心
        private double centerLat;//圆心

        /**
         * Events attached to this sample; nothing here initialises the list, so it stays null
         * unless filled.
         */
        private List<EventBean> eventList;
        /**
         * 速度 加 方向
         */
        private String addition;

        private double tanSpeed; //切向速度


        public double getTanSpeed() {
            return tanSpeed;
        }

        public double getCenterLon() {
            return centerLon;
        }

        public double getCenterLat() {
            return centerLat;
        }

        public double getPointRangeValue() {
            return pointRangeValue;
        }

        public double getDeviDist() {
            return deviDist;
        }

        public List<EventBean> getEventList() {
            return eventList;
        }

        public short getHeading() {
            return heading;
        }

        public void setHeading(short heading) {
            this.heading = heading;
        }

        public Point getPosition() {
            // A GeoJSON Point takes longitude first, the reverse of LatLng below; swapping them
            // would place the point elsewhere.
            return Point.fromLngLat(lon, lat, altitude);
        }

        public LatLng getLatLng() {
            // LatLng takes latitude first; altitude is passed through in both conversions.
            return new LatLng(lat, lon, altitude);
        }

        public double getHeight() {
            return height;
        }

        public String getGpsFixTypeStr() {
            // Maps the numeric fix type to a label, with any unmatched value (0, negatives, above
            // 5) falling to NO_GPS. For example, gpsFixType 4 returns FIX_3D_RTK_FLOAT and 7
            // returns NO_GPS.
            String type = "NO_GPS";
            switch (gpsFixType) {
                case 1:
                    type = "NO_FIX";
                    break;
                case 2:
                    type = "FIX_3D";
                    break;
                case 3:
                    type = "FIX_3D_RTD";
                    break;
                case 4:
                    type = "FIX_3D_RTK_FLOAT";
                    break;
                case 5:
                    type = "FIX_3D_RTK_FIX";
                    break;
                default:
                    type = "NO_GPS";
                    break;
            }
            return type;
        }

        public double getAngleVelocity() {
            return angleVelocity;
        }

        public int getGpsNumber() {
            return gpsNumber;
        }

        public int getGpsFixType() {
            return gpsFixType;
        }

        public double getVoltage() {
            return voltage;
        }

        public double getGroundSpeed() {
            return groundSpeed;
        }

        public long getUtcTime() {
            return utcTime;
        }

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

        public String getAddition() {
            return addition;
        }


        /**
         * A tagged event within a sample, holding a raw time span (startTime, endTime) and the
         * same span mapped onto seek-bar positions.
         */
        public static class EventBean {
            private long utcTime;
            private String eventType;
            private String tagName;
            private long startTime;
            private long endTime;
            private String metaData;
            /**
             * 转换到seekbar 进度条上的 start
             */
            private long seekBarStartTime;
            /**
             * 转换到seekbar 进度条上的 end
             */
            private long seekBarEndTime;

            private boolean checked; //checked 用于seekbar的事件设置

            public boolean isChecked() {
                return checked;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }

            public long getSeekBarStartTime() {
                return seekBarStartTime;
            }

            public void setSeekBarStartTime(long seekBarStartTime) {
                this.seekBarStartTime = seekBarStartTime;
            }

            public long getSeekBarEndTime() {
                return seekBarEndTime;
            }

            public void setSeekBarEndTime(long seekBarEndTime) {
                this.seekBarEndTime = seekBarEndTime;
            }

            /**
             * startTime and endTime are independent of the seek-bar copies; setting one pair does
             * not update the other.
             */
            public long getStartTime() {
                return startTime;
            }

            public void setStartTime(long startTime) {
                this.startTime = startTime;
            }

            public long getEndTime() {
                return endTime;
            }

            public void setEndTime(long endTime) {
                this.endTime = endTime;
            }

            public long getUtcTime() {
                return utcTime;
            }

            public void setUtcTime(long utcTime) {
                this.utcTime = utcTime;
            }

            public String getEventType() {
                return eventType;
            }

            public void setEventType(String eventType) {
                this.eventType = eventType;
            }

            public String getTagName() {
                return tagName;
            }

            public void setTagName(String tagName) {
                this.tagName = tagName;
            }

            public String getMetaData() {
                return metaData;
            }

            public void setMetaData(String metaData) {
                this.metaData = metaData;
            }
        }
    }
}

/*
 * Holds one leash walk as it comes from the server and as it is cached by greenDAO, and lets it
 * pass between Android components as a Parcelable. The track lives in polylines: handleData turns
 * it into walkTrack for AMap, and latLng2Polyline goes the other way. The start and end points
 * come from the track when it has points and are otherwise parsed from the start and end location
 * text. The day string is derived from startTime so it can be compared with the calendar's day.
 */
package com.torraren.smart.data.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.maps.model.LatLng;
import com.google.gson.annotations.SerializedName;
import com.torraren.smart.data.source.local.data_convert.BaseConvert;
import com.zhiyicx.common.utils.TimeUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One walk with a leash. Times are in seconds, totalDistance in metres, time the walking time in
 * seconds; start/endLocation are "lat,lng". data is the track as the server keeps it (JSON list of
 * {latitude, longitude}); polylines is the parsed track and walkTrack the same points as AMap
 * LatLngs (rebuilt by handleData, never stored). greenDAO entity (LeashWalkHistoryBeanDao) keyed
 * by the server's trajectory id.
 */
public class LeashWalkHistoryBean implements Parcelable {

    private Long id;
    @SerializedName("pet_id")
    private Long petId;
    private String mac;
    @SerializedName("start_time")
    private long startTime;
    @SerializedName("end_time")
    private long endTime;
    private long time;
    @SerializedName("distance")
    private long totalDistance;
    @SerializedName("start_location")
    private String startLocation;
    @SerializedName("end_location")
    private String endLocation;
    private long uid;
    private String data;
    private List<Polyline> polylines;
    /**
     * Gson skips this transient field and writeToParcel does not write it, so it is rebuilt from
     * polylines by handleData.
     */
    private transient List<LatLng> walkTrack;

    public LeashWalkHistoryBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getPetId() {
        return petId;
    }

    public void setPetId(Long petId) {
        this.petId = petId;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    /**
     * Returns the primitive startTime boxed as a Long, so it is never null.
     */
    public Long getStartTime() {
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

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public long getTotalDistance() {
        return totalDistance;
    }

    public void setTotalDistance(long totalDistance) {
        this.totalDistance = totalDistance;
    }

    public String getStartLocation() {
        return startLocation;
    }

    public void setStartLocation(String startLocation) {
        this.startLocation = startLocation;
    }

    public String getEndLocation() {
        return endLocation;
    }

    public void setEndLocation(String endLocation) {
        this.endLocation = endLocation;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public List<Polyline> getPolylines() {
        return polylines;
    }

    public void setPolylines(List<Polyline> polylines) {
        this.polylines = polylines;
    }

    public List<LatLng> getWalkTrack() {
        return walkTrack;
    }

    public void setWalkTrack(List<LatLng> walkTrack) {
        this.walkTrack = walkTrack;
    }

    /**
     * Rebuilds walkTrack from polylines (empty when there are none).
     */
    public void handleData() {
        // Builds a new list each time, so a caller holding the previous walkTrack keeps its old
        // points. With null polylines the result is an empty list, not null.
        List<LatLng> track = new ArrayList<>();
        if (polylines != null) {
            for (Polyline polyline : polylines) {
                track.add(new LatLng(polyline.latitude, polyline.longitude));
            }
        }
        walkTrack = track;
    }

    /**
     * The points of latLngs as Polylines; null for null.
     */
    public List<Polyline> latLng2Polyline(List<LatLng> latLngs) {
        // Builds a new list in the same order. latLngs itself is not changed, and polylines is not
        // set here.
        if (latLngs == null) {
            return null;
        }
        List<Polyline> list = new ArrayList<>();
        for (LatLng latLng : latLngs) {
            list.add(new Polyline(latLng.latitude, latLng.longitude));
        }
        return list;
    }

    /**
     * Day of the walk's start, in the same form as TimeUtils.getYeayMonthDay gives the calendar's
     * selected day ("yyyy-MM-dd"), so the two can be compared.
     */
    public String getYearMonthDay() {
        // startTime is in seconds and TimeUtils takes milliseconds, hence the factor of 1000L;
        // e.g. 90 s becomes 90000 ms.
        return TimeUtils.getYeayMonthDay(startTime * 1000L);
    }

    public LatLng getEndLatLng() {
        // Returns the end point as an AMap LatLng, or null when getPoint finds none.
        double[] point = getPoint(false);
        return point == null ? null : new LatLng(point[0], point[1]);
    }

    public com.google.android.gms.maps.model.LatLng getStartLatLngForGoogle() {
        // Uses the same point lookup as the AMap getter but builds Google Maps' own LatLng class,
        // a different type.
        double[] point = getPoint(true);
        return point == null ? null : new com.google.android.gms.maps.model.LatLng(point[0], point[1]);
    }

    public com.google.android.gms.maps.model.LatLng getEndLatLngForGoogle() {
        double[] point = getPoint(false);
        return point == null ? null : new com.google.android.gms.maps.model.LatLng(point[0], point[1]);
    }

    /**
     * First or last track point, else the start or end location text; null when neither is known.
     */
    private double[] getPoint(boolean start) {
        if (polylines != null && !polylines.isEmpty()) {
            // A non-empty track wins over the stored location text. Index 0 is the first point and
            // size - 1 the last, e.g. 5 points give index 4.
            Polyline polyline = polylines.get(start ? 0 : polylines.size() - 1);
            return new double[]{polyline.latitude, polyline.longitude};
        }
        String location = start ? startLocation : endLocation;
        if (location == null) {
            return null;
        }
        // Expects "lat,lng": "1.5, 2.25" splits and trims to 1.5 and 2.25. Any parts after the
        // second are ignored.
        String[] parts = location.split(",");
        try {
            return new double[]{Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())};
        } catch (RuntimeException e) {
            // A text without a comma (parts[1] out of range) or with a part that is not a number
            // throws a RuntimeException, and the point is reported as missing.
            return null;
        }
    }

    protected LeashWalkHistoryBean(Parcel in) {
        // Fields are read in exactly the order writeToParcel writes them. readValue restores the
        // nullable Long fields, null included.
        id = (Long) in.readValue(Long.class.getClassLoader());
        petId = (Long) in.readValue(Long.class.getClassLoader());
        mac = in.readString();
        startTime = in.readLong();
        endTime = in.readLong();
        time = in.readLong();
        totalDistance = in.readLong();
        startLocation = in.readString();
        endLocation = in.readString();
        uid = in.readLong();
        data = in.readString();
        // The track arrives flattened as lat, lng pairs, and a null array means polylines was
        // null, leaving polylines and walkTrack null. With 6 values the loop takes pairs at 0, 2
        // and 4 and builds 3 points; a trailing unpaired value would be dropped.
        double[] points = in.createDoubleArray();
        if (points != null) {
            polylines = new ArrayList<>();
            for (int i = 0; i + 1 < points.length; i += 2) {
                polylines.add(new Polyline(points[i], points[i + 1]));
            }
            // walkTrack is not parcelled, so it is rebuilt here from the points just read.
            handleData();
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(petId);
        dest.writeString(mac);
        dest.writeLong(startTime);
        dest.writeLong(endTime);
        dest.writeLong(time);
        dest.writeLong(totalDistance);
        dest.writeString(startLocation);
        dest.writeString(endLocation);
        dest.writeLong(uid);
        dest.writeString(data);
        // Flattens n points into 2n doubles, with lat at 2i and lng at 2i + 1; e.g. 3 points give
        // 6 values. A null list is written as a null array, so the reader can tell it from an
        // empty track, which arrives as an empty polylines list.
        double[] points = null;
        if (polylines != null) {
            points = new double[polylines.size() * 2];
            for (int i = 0; i < polylines.size(); i++) {
                points[2 * i] = polylines.get(i).latitude;
                points[2 * i + 1] = polylines.get(i).longitude;
            }
        }
        dest.writeDoubleArray(points);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LeashWalkHistoryBean> CREATOR = new Creator<LeashWalkHistoryBean>() {
        @Override
        public LeashWalkHistoryBean createFromParcel(Parcel in) {
            return new LeashWalkHistoryBean(in);
        }

        @Override
        public LeashWalkHistoryBean[] newArray(int size) {
            return new LeashWalkHistoryBean[size];
        }
    };

    /**
     * One track point; the field names match the JSON the track is uploaded as.
     */
    public static class Polyline implements Serializable {

        private static final long serialVersionUID = 1L;

        public double latitude;
        public double longitude;

        public Polyline(double latitude, double longitude) {
            this.latitude = latitude;
            this.longitude = longitude;
        }
    }

    /**
     * Stores the polyline list as Base64 text (BaseConvert).
     */
    public static class PolylineConvert extends BaseConvert<List<Polyline>> {
    }
}

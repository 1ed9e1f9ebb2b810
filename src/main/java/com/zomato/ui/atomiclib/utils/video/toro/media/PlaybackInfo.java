/*
 * Holds a resumable playback point as a window index and a time, and can be written to and read
 * back from a Parcel.
 */
package com.zomato.ui.atomiclib.utils.video.toro.media;

import android.os.Parcel;
import android.os.Parcelable;

/** Where a playback stands: the window index ({@code a}) and the position in ms ({@code b}). */
public class PlaybackInfo implements Parcelable {

    public static final int INDEX_UNSET = -1;
    /**
     * The no-argument constructor and reset set both fields to these unset markers, which
     * getPlaybackInfo hands out for an item with no saved state.
     */
    public static final long TIME_UNSET = Long.MIN_VALUE + 1;

    public int a;
    public long b;

    public PlaybackInfo() {
        this(INDEX_UNSET, TIME_UNSET);
    }

    public PlaybackInfo(int resumeWindow, long resumePosition) {
        this.a = resumeWindow;
        this.b = resumePosition;
    }

    public int getResumeWindow() {
        return a;
    }

    public long getPosition() {
        return b;
    }

    public void reset() {
        a = INDEX_UNSET;
        b = TIME_UNSET;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the int and then the long. createFromParcel reads them in that same order, so the
        // two must change together.
        dest.writeInt(a);
        dest.writeLong(b);
    }

    public static final Creator<PlaybackInfo> CREATOR = new Creator<PlaybackInfo>() {
        @Override
        public PlaybackInfo createFromParcel(Parcel in) {
            return new PlaybackInfo(in.readInt(), in.readLong());
        }

        @Override
        public PlaybackInfo[] newArray(int size) {
            return new PlaybackInfo[size];
        }
    };

    @Override
    public String toString() {
        // Prints both fields with their meaning, for example window=2 and position=5000.
        return "PlaybackInfo{window=" + a + ", position=" + b + '}';
    }
}

/*
 * Holds one sidelight video: name, photo, URL and duration as text, plus a local playing flag.
 */
package com.meldaren.wanxiangyy.beans.result;

/**
 * 花絮视频
 */
public class ResultSidelights {
    private String videoName;
    private String videoPhoto;
    private String videoUrl;
    private String duration;
    /**
     * Starts false for each new instance; setting it true on one item does not clear it on any
     * other.
     */
    private boolean playing; // 本地状态：是否正在播放

    public String getVideoName() {
        return videoName;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public String getVideoPhoto() {
        return videoPhoto;
    }

    public void setVideoPhoto(String videoPhoto) {
        this.videoPhoto = videoPhoto;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }
}

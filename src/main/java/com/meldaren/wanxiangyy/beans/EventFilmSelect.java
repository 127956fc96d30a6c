package com.meldaren.wanxiangyy.beans;

/**
 * 选择场次：day is the page (show date) index, position the selected showtime on that page.
 */
public class EventFilmSelect {
    private int day;
    private int position;

    public EventFilmSelect(int day, int position) {
        this.day = day;
        this.position = position;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}

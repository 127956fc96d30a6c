package com.meldaren.wanxiangyy.beans;

/**
 * Event posted when the login state or the user's avatar changes. isLogout() tells the mine page
 * to reload the user info; userLogo carries the new avatar URL.
 */
public class EventLogOut {
    private boolean logout;
    private String userLogo;

    public EventLogOut(boolean logout) {
        this.logout = logout;
    }

    public boolean isLogout() {
        return logout;
    }

    public void setLogout(boolean logout) {
        this.logout = logout;
    }

    public String getUserLogo() {
        return userLogo;
    }

    public void setUserLogo(String userLogo) {
        this.userLogo = userLogo;
    }
}

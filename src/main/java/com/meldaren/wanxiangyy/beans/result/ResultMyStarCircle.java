/*
 * Holds a list of entries, each pairing a circle code with actor details and a follow state, all
 * as text fields with plain accessors.
 */
package com.meldaren.wanxiangyy.beans.result;

import java.util.List;

/**
 * 明星圈列表
 */
public class ResultMyStarCircle {
    /**
     * Null until set; an empty list and a missing one are separate cases.
     */
    private List<StarCircle> starList;

    public List<StarCircle> getStarList() {
        return starList;
    }

    public void setStarList(List<StarCircle> starList) {
        this.starList = starList;
    }

    public static class StarCircle {
        /**
         * circleCode and actorCode are separate values kept side by side; nothing here ties one to
         * the other or validates either.
         */
        private String circleCode;
        private String actorCode;
        private String actorName;
        private String actorPic;
        private String actorType;
        /**
         * Stored as given; grouping or sorting by it uses plain String comparison, which is
         * case-sensitive.
         */
        private String actorLetter;
        /**
         * isFollow is text; toggling it locally means writing the new string through setIsFollow,
         * as there is no boolean form.
         */
        private String isFollow;

        public String getCircleCode() {
            return circleCode;
        }

        public void setCircleCode(String circleCode) {
            this.circleCode = circleCode;
        }

        public String getActorCode() {
            return actorCode;
        }

        public void setActorCode(String actorCode) {
            this.actorCode = actorCode;
        }

        public String getActorName() {
            return actorName;
        }

        public void setActorName(String actorName) {
            this.actorName = actorName;
        }

        public String getActorPic() {
            return actorPic;
        }

        public void setActorPic(String actorPic) {
            this.actorPic = actorPic;
        }

        public String getActorType() {
            return actorType;
        }

        public void setActorType(String actorType) {
            this.actorType = actorType;
        }

        public String getActorLetter() {
            return actorLetter;
        }

        public void setActorLetter(String actorLetter) {
            this.actorLetter = actorLetter;
        }

        public String getIsFollow() {
            return isFollow;
        }

        public void setIsFollow(String isFollow) {
            this.isFollow = isFollow;
        }
    }
}

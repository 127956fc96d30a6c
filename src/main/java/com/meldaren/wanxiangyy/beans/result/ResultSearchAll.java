/*
 * Holds a combined search response split into seven independent category holders: movie rooms,
 * users, stars, posts, movies, messages and cinemas. Each holder repeats the same shape, indexNum
 * and totalNum as text plus one typed list, with no shared base type, so a change to that pair has
 * to be made in all seven classes. Any holder is null when its setter never ran, so callers check
 * each one before reading its list. Most element types come from other result classes, so a change
 * to those classes reaches these results too.
 */
package com.meldaren.wanxiangyy.beans.result;

import java.util.List;

/**
 * 综合搜索结果，按类别分组
 */
public class ResultSearchAll {
    /**
     * Getters here return the stored holder itself, so edits made through it change this response
     * object.
     */
    private SearchMovieRoom movieRoom;
    private SearchUserInfo userInfo;
    /**
     * The field and its accessors use the name movieStarInfo while the type is SearchStarInfo;
     * bean-style property lookups see movieStarInfo, so renaming the field or accessors changes
     * that property name.
     */
    private SearchStarInfo movieStarInfo;
    private SearchDynamicInfo dynamicInfo;
    private SearchMovieInfo movieInfo;
    private SearchMessageInfo messageInfo;
    private SearchCinemaInfo cinemaInfo;

    public SearchMovieRoom getMovieRoom() {
        return movieRoom;
    }

    /**
     * Stores the given holder without copying it; passing null clears the category.
     */
    public void setMovieRoom(SearchMovieRoom movieRoom) {
        this.movieRoom = movieRoom;
    }

    public SearchUserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(SearchUserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public SearchStarInfo getMovieStarInfo() {
        return movieStarInfo;
    }

    public void setMovieStarInfo(SearchStarInfo movieStarInfo) {
        this.movieStarInfo = movieStarInfo;
    }

    public SearchDynamicInfo getDynamicInfo() {
        return dynamicInfo;
    }

    public void setDynamicInfo(SearchDynamicInfo dynamicInfo) {
        this.dynamicInfo = dynamicInfo;
    }

    public SearchMovieInfo getMovieInfo() {
        return movieInfo;
    }

    public void setMovieInfo(SearchMovieInfo movieInfo) {
        this.movieInfo = movieInfo;
    }

    public SearchMessageInfo getMessageInfo() {
        return messageInfo;
    }

    public void setMessageInfo(SearchMessageInfo messageInfo) {
        this.messageInfo = messageInfo;
    }

    public SearchCinemaInfo getCinemaInfo() {
        return cinemaInfo;
    }

    public void setCinemaInfo(SearchCinemaInfo cinemaInfo) {
        this.cinemaInfo = cinemaInfo;
    }

    /**
     * Holds movie-room results whose items are ResultMovieList.MovieRoom.
     */
    public static class SearchMovieRoom {
        /**
         * Kept as text together with totalNum; neither is parsed or compared with the list size
         * here, so a totalNum of "20" beside a list of 5 items is stored as is.
         */
        private String indexNum;
        private String totalNum;
        private List<ResultMovieList.MovieRoom> movieRoomList;

        public String getIndexNum() {
            return indexNum;
        }

        public void setIndexNum(String indexNum) {
            this.indexNum = indexNum;
        }

        public String getTotalNum() {
            return totalNum;
        }

        public void setTotalNum(String totalNum) {
            this.totalNum = totalNum;
        }

        public List<ResultMovieList.MovieRoom> getMovieRoomList() {
            return movieRoomList;
        }

        public void setMovieRoomList(List<ResultMovieList.MovieRoom> movieRoomList) {
            this.movieRoomList = movieRoomList;
        }
    }

    /**
     * Holds user results. UserInfo is declared inside this holder and is separate from
     * ResultSearchFriends.SearchFriend, even though the first four field names match, so edits to
     * one never carry over to the other.
     */
    public static class SearchUserInfo {
        private String indexNum;
        private String totalNum;
        private List<UserInfo> userInfoList;

        public String getIndexNum() {
            return indexNum;
        }

        public void setIndexNum(String indexNum) {
            this.indexNum = indexNum;
        }

        public String getTotalNum() {
            return totalNum;
        }

        public void setTotalNum(String totalNum) {
            this.totalNum = totalNum;
        }

        public List<UserInfo> getUserInfoList() {
            return userInfoList;
        }

        public void setUserInfoList(List<UserInfo> userInfoList) {
            this.userInfoList = userInfoList;
        }

        /**
         * Adds fansNum, followNum and userIsFollow to the four fields it shares with SearchFriend.
         */
        public static class UserInfo {
            private String userId;
            private String nickName;
            private String userLogo;
            private String introduction;
            /**
             * Both counts are text; a display or sort that treats them as numbers must parse them
             * and handle null.
             */
            private String fansNum;
            private String followNum;
            /**
             * The follow flag is text; when it is missing it is null, not false.
             */
            private String userIsFollow;

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public String getNickName() {
                return nickName;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public String getUserLogo() {
                return userLogo;
            }

            public void setUserLogo(String userLogo) {
                this.userLogo = userLogo;
            }

            public String getIntroduction() {
                return introduction;
            }

            public void setIntroduction(String introduction) {
                this.introduction = introduction;
            }

            public String getFansNum() {
                return fansNum;
            }

            public void setFansNum(String fansNum) {
                this.fansNum = fansNum;
            }

            public String getFollowNum() {
                return followNum;
            }

            public void setFollowNum(String followNum) {
                this.followNum = followNum;
            }

            public String getUserIsFollow() {
                return userIsFollow;
            }

            public void setUserIsFollow(String userIsFollow) {
                this.userIsFollow = userIsFollow;
            }
        }
    }

    /**
     * Holds star results; the nested MovieStar type exists only here.
     */
    public static class SearchStarInfo {
        private String indexNum;
        private String totalNum;
        private List<MovieStar> movieStarList;

        public String getIndexNum() {
            return indexNum;
        }

        public void setIndexNum(String indexNum) {
            this.indexNum = indexNum;
        }

        public String getTotalNum() {
            return totalNum;
        }

        public void setTotalNum(String totalNum) {
            this.totalNum = totalNum;
        }

        public List<MovieStar> getMovieStarList() {
            return movieStarList;
        }

        public void setMovieStarList(List<MovieStar> movieStarList) {
            this.movieStarList = movieStarList;
        }

        /**
         * One star with four separate ResultMovie lists; each can be null or empty on its own, so
         * a caller that shows all four checks every list.
         */
        public static class MovieStar {
            private String actorCode;
            private String actorName;
            private String actorPic;
            private String actorType;
            /**
             * Text flag, null when absent; its accepted values are not fixed in this class.
             */
            private String isStarCircle;
            private List<ResultMovie> movieList;
            private List<ResultMovie> movieTvList;
            private List<ResultMovie> varietyList;
            private List<ResultMovie> documentaryList;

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

            public String getIsStarCircle() {
                return isStarCircle;
            }

            public void setIsStarCircle(String isStarCircle) {
                this.isStarCircle = isStarCircle;
            }

            public List<ResultMovie> getMovieList() {
                return movieList;
            }

            public void setMovieList(List<ResultMovie> movieList) {
                this.movieList = movieList;
            }

            public List<ResultMovie> getMovieTvList() {
                return movieTvList;
            }

            public void setMovieTvList(List<ResultMovie> movieTvList) {
                this.movieTvList = movieTvList;
            }

            public List<ResultMovie> getVarietyList() {
                return varietyList;
            }

            public void setVarietyList(List<ResultMovie> varietyList) {
                this.varietyList = varietyList;
            }

            public List<ResultMovie> getDocumentaryList() {
                return documentaryList;
            }

            public void setDocumentaryList(List<ResultMovie> documentaryList) {
                this.documentaryList = documentaryList;
            }
        }
    }

    /**
     * Post results reuse ResultRecommend.UgcDynamic, so any field change to that class shows up
     * here and on the recommendation page alike.
     */
    public static class SearchDynamicInfo {
        private String indexNum;
        private String totalNum;
        private List<ResultRecommend.UgcDynamic> dynamicInfoList;

        public String getIndexNum() {
            return indexNum;
        }

        public void setIndexNum(String indexNum) {
            this.indexNum = indexNum;
        }

        public String getTotalNum() {
            return totalNum;
        }

        public void setTotalNum(String totalNum) {
            this.totalNum = totalNum;
        }

        public List<ResultRecommend.UgcDynamic> getDynamicInfoList() {
            return dynamicInfoList;
        }

        public void setDynamicInfoList(List<ResultRecommend.UgcDynamic> dynamicInfoList) {
            this.dynamicInfoList = dynamicInfoList;
        }
    }

    /**
     * Movie results hold ResultMovie, the same element type as MovieStar's four lists.
     */
    public static class SearchMovieInfo {
        private String indexNum;
        private String totalNum;
        private List<ResultMovie> movieInfoList;

        public String getIndexNum() {
            return indexNum;
        }

        public void setIndexNum(String indexNum) {
            this.indexNum = indexNum;
        }

        public String getTotalNum() {
            return totalNum;
        }

        public void setTotalNum(String totalNum) {
            this.totalNum = totalNum;
        }

        public List<ResultMovie> getMovieInfoList() {
            return movieInfoList;
        }

        public void setMovieInfoList(List<ResultMovie> movieInfoList) {
            this.movieInfoList = movieInfoList;
        }
    }

    /**
     * Message results hold ResultPgcList.PGCList, the same element type as ResultRecommend's
     * newMovieList.
     */
    public static class SearchMessageInfo {
        private String indexNum;
        private String totalNum;
        private List<ResultPgcList.PGCList> messageInfoList;

        public String getIndexNum() {
            return indexNum;
        }

        public void setIndexNum(String indexNum) {
            this.indexNum = indexNum;
        }

        public String getTotalNum() {
            return totalNum;
        }

        public void setTotalNum(String totalNum) {
            this.totalNum = totalNum;
        }

        public List<ResultPgcList.PGCList> getMessageInfoList() {
            return messageInfoList;
        }

        public void setMessageInfoList(List<ResultPgcList.PGCList> messageInfoList) {
            this.messageInfoList = messageInfoList;
        }
    }

    /**
     * Cinema results hold ResultCinemaList.Cinema, with the same indexNum and totalNum pair as the
     * other holders.
     */
    public static class SearchCinemaInfo {
        private String indexNum;
        private String totalNum;
        private List<ResultCinemaList.Cinema> cinemaInfoList;

        public String getIndexNum() {
            return indexNum;
        }

        public void setIndexNum(String indexNum) {
            this.indexNum = indexNum;
        }

        public String getTotalNum() {
            return totalNum;
        }

        public void setTotalNum(String totalNum) {
            this.totalNum = totalNum;
        }

        public List<ResultCinemaList.Cinema> getCinemaInfoList() {
            return cinemaInfoList;
        }

        public void setCinemaInfoList(List<ResultCinemaList.Cinema> cinemaInfoList) {
            this.cinemaInfoList = cinemaInfoList;
        }
    }
}

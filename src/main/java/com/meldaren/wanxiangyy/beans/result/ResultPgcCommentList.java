/*
 * Holds one page of comments with a paging index. Each comment can hold replies in childComment,
 * which are of the same type, so the data forms a tree. Besides the fields filled from the
 * response, three locally set fields mark one reply to refresh, that reply's like state, and
 * placeholder rows.
 */
package com.meldaren.wanxiangyy.beans.result;

import java.util.List;

/**
 * 评论列表（影片、动态、明星圈）
 */
public class ResultPgcCommentList {
    /**
     * Both the page and each PgcComment carry an indexNum; the two are independent fields and
     * neither is derived from the other.
     */
    private String indexNum;
    private List<PgcComment> commentList;

    public String getIndexNum() {
        return indexNum;
    }

    public void setIndexNum(String indexNum) {
        this.indexNum = indexNum;
    }

    public List<PgcComment> getCommentList() {
        return commentList;
    }

    public void setCommentList(List<PgcComment> commentList) {
        this.commentList = commentList;
    }

    /**
     * Plain mutable bean with the implicit public no-arg constructor, which reflective mappers use
     * before filling fields; it does not implement Serializable.
     */
    public static class PgcComment {
        private String id;
        private String userId;
        private String userName;
        private String userLogo;
        private String comment;
        private String ctime;
        /**
         * ctime and timeStr are both text and nothing here keeps them consistent; setting one does
         * not update the other.
         */
        private String timeStr;
        private String replyNum;
        /**
         * Stored separately from userName and not derived from it.
         */
        private String replyUserName;
        private String thumbUpNum;
        private String userThumpComment;
        private String indexNum;
        /**
         * Same type as the enclosing element, so replies may nest further. The list is null until
         * set, so code walking it recursively must stop on null as well as on an empty list.
         */
        private List<PgcComment> childComment;
        /**
         * int fields default to 0 when never set, so the -1 value for none has to be set
         * explicitly; an untouched comment reads as position 0.
         */
        private int notifyChildPosition; // 本地状态：需刷新的子评论位置，-1 表示无
        /**
         * Meaningful only together with notifyChildPosition; it is not cleared when that position
         * is reset.
         */
        private String notifyChildPositionThumb; // 本地状态：该子评论的点赞状态
        /**
         * The same default applies here: a comment never given a type holds 0, so only items
         * explicitly set to -1 count as placeholders.
         */
        private int type; // 本地状态：-1 为占位项

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserLogo() {
            return userLogo;
        }

        public void setUserLogo(String userLogo) {
            this.userLogo = userLogo;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public String getCtime() {
            return ctime;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }

        public String getTimeStr() {
            return timeStr;
        }

        public void setTimeStr(String timeStr) {
            this.timeStr = timeStr;
        }

        public String getReplyNum() {
            return replyNum;
        }

        public void setReplyNum(String replyNum) {
            this.replyNum = replyNum;
        }

        public String getReplyUserName() {
            return replyUserName;
        }

        public void setReplyUserName(String replyUserName) {
            this.replyUserName = replyUserName;
        }

        public String getThumbUpNum() {
            return thumbUpNum;
        }

        public void setThumbUpNum(String thumbUpNum) {
            this.thumbUpNum = thumbUpNum;
        }

        public String getUserThumpComment() {
            return userThumpComment;
        }

        public void setUserThumpComment(String userThumpComment) {
            this.userThumpComment = userThumpComment;
        }

        public String getIndexNum() {
            return indexNum;
        }

        public void setIndexNum(String indexNum) {
            this.indexNum = indexNum;
        }

        public List<PgcComment> getChildComment() {
            return childComment;
        }

        public void setChildComment(List<PgcComment> childComment) {
            this.childComment = childComment;
        }

        public int getNotifyChildPosition() {
            return notifyChildPosition;
        }

        public void setNotifyChildPosition(int notifyChildPosition) {
            this.notifyChildPosition = notifyChildPosition;
        }

        public String getNotifyChildPositionThumb() {
            return notifyChildPositionThumb;
        }

        public void setNotifyChildPositionThumb(String notifyChildPositionThumb) {
            this.notifyChildPositionThumb = notifyChildPositionThumb;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}

/*
 * Builds a PublishBean from the fields a publish page collects and hands it to the publishPic or
 * publishVideo overload inherited from DraftPublishViewModel. Both public methods go through
 * createBean. createBean fills the shared fields and adds the user id and the stored coordinates.
 * Each method then sets its own extra field before sending.
 */
package com.meldaren.wanxiangyy.publish.viewmodel;

import com.meldaren.wanxiangyy.mine.viewmodel.DraftPublishViewModel;
import com.meldaren.wanxiangyy.publish.bean.PublishBean;
import com.meldaren.wanxiangyy.utils.DraftUtils;
import com.meldaren.wanxiangyy.utils.SharedPreferencesUtils;

/**
 * 发布图片 / 视频动态。页面给出各项文字，这里拼成和草稿发布相同的 PublishBean，
 * 由 DraftPublishViewModel 发送，结果同样走 isPublishSuccess。
 */
public class PublishViewModel extends DraftPublishViewModel {

    /**
     * 发布图片动态
     *
     * @param photoStr   上传后的文件名，以逗号分隔
     * @param photoRatio 第一张图片的比例
     * @param randomNum  上传用的随机数
     * @param pushRoute  上传目录（时间）
     */
    public void publishPic(String infoContent, String photoStr, String photoRatio, String randomNum, String pushRoute,
                           String topicCode, String topicName, String circleCode, String infoAddress) {
        PublishBean bean = createBean("1", infoContent, photoStr, photoRatio, randomNum, pushRoute, topicCode, topicName, circleCode);
        // Only picture posts carry an address; publishVideo never sets one.
        bean.setInfoAddress(infoAddress);
        // Resolves to the inherited single-argument overload, not to this method.
        publishPic(bean);
    }

    /**
     * 发布视频动态
     *
     * @param photoStr      封面和视频的文件名，以逗号分隔
     * @param videoDuration 视频时长
     */
    public void publishVideo(String infoContent, String photoStr, String photoRatio, String randomNum, String pushRoute,
                             String videoDuration, String topicCode, String topicName, String circleCode) {
        PublishBean bean = createBean("2", infoContent, photoStr, photoRatio, randomNum, pushRoute, topicCode, topicName, circleCode);
        // Only video posts carry a duration.
        bean.setVideoDuration(videoDuration);
        publishVideo(bean);
    }

    /**
     * photoType "1" 图片，"2" 视频（和草稿列表的区分相同）
     */
    private PublishBean createBean(String photoType, String infoContent, String photoStr, String photoRatio, String randomNum,
                                   String pushRoute, String topicCode, String topicName, String circleCode) {
        PublishBean bean = new PublishBean();
        // 先存为草稿（文件已经传好）：发布成功时 DraftPublishViewModel 删掉它，失败时留在草稿箱
        DraftUtils.addDraft(bean);
        // User id and coordinates come from SharedPreferencesUtils, not from the caller, so they
        // reflect whatever was stored last.
        bean.setUserId(SharedPreferencesUtils.getUserId());
        bean.setPhotoType(photoType);
        bean.setInfoContent(infoContent);
        bean.setPhotoStr(photoStr);
        bean.setPhotoRatio(photoRatio);
        bean.setRandomNum(randomNum);
        bean.setPushRoute(pushRoute);
        bean.setTopicCode(topicCode);
        bean.setTopicName(topicName);
        bean.setCircleCode(circleCode);
        bean.setLongitude(SharedPreferencesUtils.getLongitude());
        bean.setLatitude(SharedPreferencesUtils.getLatitude());
        return bean;
    }
}

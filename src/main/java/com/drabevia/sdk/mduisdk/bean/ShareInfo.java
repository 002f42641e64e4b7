package com.drabevia.sdk.mduisdk.bean;

import java.io.Serializable;

/**
 * 微信分享参数（H5传入）
 */
public final class ShareInfo implements Serializable {
    private String appId;
    private String title;
    private String description;
    private String sharePath;
    private String shareImg;
    private int jumpType;
    private String jumpUrl;
    private String qrCode;
    private String miniProgramId;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getSharePath() {
        return sharePath;
    }

    public void setSharePath(String sharePath) {
        this.sharePath = sharePath;
    }

    public void setShareImg(String shareImg) {
        this.shareImg = shareImg;
    }

    // 分享卡片背景图
    public String getImageUrl() {
        return shareImg;
    }

    public int getJumpType() {
        return jumpType;
    }

    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public String getMiniProgramId() {
        return miniProgramId;
    }

    public void setMiniProgramId(String miniProgramId) {
        this.miniProgramId = miniProgramId;
    }
}

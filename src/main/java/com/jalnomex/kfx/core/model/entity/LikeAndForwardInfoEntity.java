/*
 * Holds one entry of an activity's like or forward list: the user's nickname, the text shown with
 * it, the user's grade and the merchant marking.
 */
package com.jalnomex.kfx.core.model.entity;

/**
 * A user who liked or forwarded an activity. seller "1" marks a merchant, sellerSimple is its short name.
 */
public class LikeAndForwardInfoEntity extends BaseEntity {

    private String nickName;
    private String content;
    /**
     * Boxed, so an absent grade stays null instead of 0, and callers must check for null before
     * unboxing.
     */
    private Integer grade;
    private String seller;
    private String sellerSimple;

    public LikeAndForwardInfoEntity() {
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Integer getGrade() {
        return grade;
    }

    public void setGrade(Integer grade) {
        this.grade = grade;
    }

    public String getSeller() {
        return seller;
    }

    public void setSeller(String seller) {
        this.seller = seller;
    }

    public String getSellerSimple() {
        return sellerSimple;
    }

    public void setSellerSimple(String sellerSimple) {
        this.sellerSimple = sellerSimple;
    }
}

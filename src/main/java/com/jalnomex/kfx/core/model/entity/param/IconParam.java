/*
 * Describes one icon item: a payload of any type T, an icon drawable, a background color int and
 * background drawable, a label, and an Action0 to run on click. The three-argument constructor
 * sets only payload, icon and text, while the six-argument one sets everything. Setters can change
 * any field later.
 */
package com.jalnomex.kfx.core.model.entity.param;

import android.graphics.drawable.Drawable;

import com.jalnomex.kfx.core.model.entity.BaseEntity;

import rx.functions.Action0;

/**
 * 通用Icon实体
 */

public class IconParam<T> extends BaseEntity {
    private T data;
    private Drawable iconImg; // iconImg
    private int iconBackgroundNomalColor; // icon背景—正常状态 颜色或者图片
    private Drawable iconBackground; // icon背景—图片
    private String iconText; // text
    private Action0 onItemClickListener; // item点击事件

    /**
     * Leaves the background color at 0 and the background drawable and click action null, so code
     * using this form must handle those defaults, such as checking the Action0 for null before
     * calling it.
     */
    public IconParam(T data, Drawable iconImg, String iconText) {
        this.data = data;
        this.iconImg = iconImg;
        this.iconText = iconText;
    }

    public IconParam(T data, Drawable iconImg, int iconBackgroundNomalColor, Drawable iconBackground
            , String iconText, Action0 onItemClickListener) {
        this.data = data;
        this.iconImg = iconImg;
        this.iconBackgroundNomalColor = iconBackgroundNomalColor;
        this.iconBackground = iconBackground;
        this.iconText = iconText;
        this.onItemClickListener = onItemClickListener;
    }

    public Action0 getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(Action0 onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public Drawable getIconImg() {
        return iconImg;
    }

    public void setIconImg(Drawable iconImg) {
        this.iconImg = iconImg;
    }

    public int getIconBackgroundNomalColor() {
        return iconBackgroundNomalColor;
    }

    public void setIconBackgroundNomalColor(int iconBackgroundNomalColor) {
        this.iconBackgroundNomalColor = iconBackgroundNomalColor;
    }

    public Drawable getIconBackground() {
        return iconBackground;
    }

    public void setIconBackground(Drawable iconBackground) {
        this.iconBackground = iconBackground;
    }

    public String getIconText() {
        return iconText;
    }

    public void setIconText(String iconText) {
        this.iconText = iconText;
    }

    /**
     * Always false, and setDataChecked below discards its argument, so selection state cannot be
     * stored on an icon.
     */
    @Override
    public boolean getDataChecked() {
        return false;
    }

    @Override
    public void setDataChecked(boolean b) {

    }
}

package com.easemob.easeui.domain;

/**
 * One expression of the expression pages: an icon (a drawable resource or an image path), its
 * name and the code that stands for it in the text.
 */
public class EaseEmojicon {

    public enum EmojiconType {
        NORMAL,
        BIG_EXPRESSION
    }

    private final int iconResId;
    private final String iconPath;
    private final String name;
    private final String identityCode;
    private final EmojiconType type;

    public EaseEmojicon(int iconResId, String iconPath, String name, String identityCode, EmojiconType type) {
        this.iconResId = iconResId;
        this.iconPath = iconPath;
        this.name = name;
        this.identityCode = identityCode;
        this.type = type;
    }

    /** 0 when the icon is an image path. */
    public int getIconResId() {
        return iconResId;
    }

    public String getIconPath() {
        return iconPath;
    }

    public String getName() {
        return name;
    }

    public String getIdentityCode() {
        return identityCode;
    }

    public EmojiconType getType() {
        return type;
    }
}

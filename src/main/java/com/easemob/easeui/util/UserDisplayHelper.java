/*
 * Shows a user's avatar and nickname from the UiController user provider, falling back to a
 * default image and to the raw username.
 */
package com.easemob.easeui.util;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jalnomex.kfx.core.util.glide.CircleBorderTransformation;
import com.easemob.easeui.R;
import com.easemob.easeui.controller.UiController;
import com.easemob.easeui.domain.EaseUser;

public class UserDisplayHelper {
	/**
	 * Captured once when the class loads; a provider set on UiController later is not seen, and a
	 * null one makes getUser return null.
	 */
	static UiController.UserProvider userProvider = UiController.getInstance().getUserProvider();
	
	/**
	 * 获取上下文用户信息
	 * @param username
	 * @return
	 */
	public static EaseUser getUser(String username) {
		return userProvider != null ? userProvider.getUser(username) : null;
	}
	/**
	 * 加载头像
	 * @param context
	 * @param username
	 * @param imageView
	 */
	public static void loadAvatar(Context context, String username, ImageView imageView) {
		EaseUser user = getUser(username);
		if (user != null && user.getAvatar() != null) {
			// the avatar is either a drawable resource id or a URL
			try {
				// An avatar that parses as an integer is used as a drawable id with 5 dp rounded
				// corners; any exception, such as NumberFormatException for a URL, falls to the
				// catch, which loads it as a URL with full disk caching and a circular border.
				int avatarResId = Integer.parseInt(user.getAvatar());
				Glide.with(context).load(avatarResId).transform(new RoundedCornerTransformation(context, 5)).into(imageView);
			} catch (Exception e) {
				Glide.with(context).load(user.getAvatar()).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.vip_default_user_image).transform(new CircleBorderTransformation(context)).into(imageView);
			}
		}else {
			// No user or no avatar means the default image, drawn with a circular border.
			Glide.with(context).load(R.drawable.vip_default_user_image).transform(new CircleBorderTransformation(context)).into(imageView);
		}
	}
	/**
	 * 展示昵称
	 * @param username
	 * @param usernameView
	 */
	public static void showNick(String username ,TextView usernameView) {
		if(usernameView != null){
			EaseUser user = getUser(username);
			if(user != null && user.getNick() != null){
				usernameView.setText(user.getNick());
			}else{
				// Without a known nickname the raw username is shown.
				usernameView.setText(username);
			}
		}
	}
}

/*
 * Opens a chooser for a gallery image or a new camera photo, and holds the rules for a bike
 * occupancy warning in FundsInfo. For the camera, pickImage creates a temporary JPEG file in the
 * app's external Pictures folder and hands its Uri to the camera. It returns that Uri so the
 * caller can read the photo when the result arrives under the given request code.
 */
package com.cytavel.userbundle.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import com.cytavel.common.log.Logger;
import com.cytavel.core.util.LimitCountUtils;
import com.cytavel.userbundle.R;
import com.cytavel.userbundle.account.model.entity.FundsInfo;

import java.io.File;

public class ImagePickerUtil {
	public static Uri pickImage(Context context, int code) {
		Intent selectImg = new Intent(Intent.ACTION_PICK);
		selectImg.setType("image/*");

		Intent takePic = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// Stays null when the temp file cannot be created; the camera option then has no output
		// target.
		Uri outputImg = null;
		File imageLocation = context.getExternalFilesDir(
				Environment.DIRECTORY_PICTURES);
		try {
			File imgFile = File.createTempFile(
					"IMG_" + System.currentTimeMillis(),
					".jpg", imageLocation);
			outputImg = cameraOutputUri(context, imgFile);
			takePic.putExtra(MediaStore.EXTRA_OUTPUT, outputImg);
		} catch (Exception e) {
			Logger.error("create image file error!", e);
		}
		try {
			// The camera intent is added as an extra initial option, so the chooser offers it
			// beside the gallery pickers.
			Intent chooser = Intent.createChooser(selectImg, context.getString(R.string.title_select_image));
			chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Parcelable[]{takePic});
			// Only an Activity can start for a result, so any other context shows no chooser but
			// still gets the Uri back.
			if (context instanceof Activity) {
				((Activity) context).startActivityForResult(chooser, code);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return outputImg;
	}

	/**
	 * The Uri a camera app writes the photo file to, served by the manifest's FileProvider from the
	 * external Pictures folder: a file Uri leaving the app fails the chooser's start.
	 */
	public static Uri cameraOutputUri(Context context, File file) {
		return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
	}

	/**
	 * 车辆占用警报检查
	 */
	public static boolean checkOccupyWarnAllowed(Context context, FundsInfo info) {
		boolean allowed;
		int type = info.getBikeOccupyWarnType();
		if (type == 1) {
			allowed = LimitCountUtils.checkLimit(
					context, "sela_occupy_warn_count",
					"sela_occupy_warn_date", 1, 3, Integer.MAX_VALUE);
		} else if (type == 2 || type == 3) {
			allowed = true;
		} else {
			allowed = false;
		}
		return allowed;
	}

	/**
	 * 单车占用警报，需要检查
	 */
	public static boolean isOccupyWarnRequired(FundsInfo info) {
		if (null == info) return false;
		int type = info.getBikeOccupyWarnType();
		return type == 2 || type == 3;
	}
}

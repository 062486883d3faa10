/*
 * Moves images between disk files and the app's own storage under App.getDefURL. Bitmaps are
 * turned into strings by BRUtil.BitMapToString and written through TNDataCtrl, and loadImage
 * reverses this with importFile and BRUtil.StringToBitMap. Source photos are decoded by
 * getBitmapForSize, which downsamples large images, and getBitmap then applies EXIF rotation.
 * App.gIsKitkat chooses between the Kitkat-named and plain TNDataCtrl calls for deleting and
 * folder creation. A path that lacks the default folder prefix is treated as relative and gets it
 * prepended.
 */
package com.talbetec.BRClass.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import com.talbetec.BRClass.common.App;
import com.talbetec.app.common.TNDataCtrl;
import com.talbetec.app.common.TNHeader;

import java.io.File;
import java.io.IOException;
import java.util.List;

public class PicCtrl {

	
	/**
	 * Nothing is written for an empty path, the "BLACK_NULL" marker or a null bitmap; path must be
	 * non-null because length() is called on it.
	 */
	public static void exportImageFile(String path, Bitmap bitmap, Context _context)
	{
		String str;

		if( path.length() > 0 && !path.equals("BLACK_NULL") )
		{
			if( bitmap != null )
			{
				// The file content is the bitmap's string form encoded with the platform default
				// charset, and the folder passed alongside it is diarypic under the default
				// folder.
				str = BRUtil.BitMapToString(bitmap);
				String savePath = App.getDefURL(_context) + "/diarypic/";
				if( App.gIsKitkat )
					TNDataCtrl.getInstance().exportFileForKikat( App.getDefURL(_context) + path, savePath, str.getBytes());
				else
					TNDataCtrl.getInstance().exportFile( App.getDefURL(_context) + path, savePath, str.getBytes());
			}
		}
	}

	/**
	 * Copies a photo from an absolute source path into storage at pathSave; if that target already
	 * exists, nothing is read, written or deleted.
	 */
	public static void exportImageFile(String pathSave,  String pathOrigin , boolean isTakePic, Context _context)
	{
		String str;

		if( pathSave.length() > 0 && !pathSave.equals("BLACK_NULL") )
		{
			if( pathOrigin.length() > 0 && !pathOrigin.equals("BLACK_NULL") )
			{
				File f= new File(App.getDefURL(_context) + pathSave);
				if(!f.exists())
				{
					// Decoded with full-size sampling, with EXIF rotation applied.
					Bitmap bitmap = getBitmap(pathOrigin, false);
					if( bitmap != null )
					{
						str = BRUtil.BitMapToString(bitmap);
						String savePath = App.getDefURL(_context) + "/diarypic/";
						if( App.gIsKitkat )
							TNDataCtrl.getInstance().exportFile( App.getDefURL(_context) + pathSave, savePath, str.getBytes());
						else
							TNDataCtrl.getInstance().exportFile( App.getDefURL(_context) + pathSave, savePath, str.getBytes());
						// When the source is a freshly taken picture it is deleted after the copy;
						// removeImage prepends the default folder unless the path already contains
						// it.
						if(isTakePic)
							removeImage(pathOrigin, _context);
					}
				}
			}
		}
	}

	public static Bitmap loadImage(String path, int nThum, Context _context) {
		String str;
		Bitmap bitmap = null;

		if(path != null) {
			if(path.length() >= 0) {
				try {
					// A path that already contains the default folder is used as is; otherwise it
					// is resolved against that folder. Any failure while reading or converting is
					// printed and null is returned.
					if (path.contains(App.getDefURL(_context)))
						str = TNDataCtrl.getInstance().importFile(path);
					else
						str = TNDataCtrl.getInstance().importFile(App.getDefURL(_context) + path);

					bitmap = BRUtil.StringToBitMap(str, nThum);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return bitmap;
	}
    public static Bitmap getBitmap(String path, boolean isSmall) {

		// An EXIF read failure leaves exif null, and the decoded bitmap is then returned without
		// rotation.
		ExifInterface exif = null;
		try{
			exif = new ExifInterface(path);
		}
		catch(IllegalArgumentException IAE) {
			IAE.printStackTrace();
		}
		catch(IOException IOE) {
			IOE.printStackTrace();
		}
		Bitmap bm = getBitmapForSize(path, isSmall);
		if(exif == null)
			return bm;
		if(bm == null)
			return bm;

		int orientation = -1;
		orientation = BRUtil.parseInteger(exif.getAttribute(ExifInterface.TAG_ORIENTATION));
		// Only the 90 and 270 degree tags cause a rotation; other orientation values return the
		// bitmap as decoded. Rotating about the center through createBitmap yields a new bitmap
		// with width and height swapped; e.g. a 4000x3000 photo decoded at sample 4 as 1000x750
		// becomes 750x1000.
		if(orientation == ExifInterface.ORIENTATION_ROTATE_90 ||
				orientation == ExifInterface.ORIENTATION_ROTATE_270) {
			Matrix matrix = new Matrix();
			int px = bm.getWidth()/2;
			int py = bm.getHeight()/2;
			if(orientation == ExifInterface.ORIENTATION_ROTATE_90)
				matrix.postRotate(90,px,py);
			else matrix.postRotate(270,px,py);
			bm = Bitmap.createBitmap(bm, 0,0, bm.getWidth(), bm.getHeight(), matrix, true);
		}
		return bm;
	}

	public static Bitmap getBitmapForSize(String path, boolean isSmall) {

		try {

			BitmapFactory.Options opt = new BitmapFactory.Options();
			// The first pass reads only the dimensions without allocating pixels; tmpWidth ends up
			// as the longer side.
			opt.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(path, opt);

			int tmpWidth = opt.outHeight;
			if(opt.outWidth > opt.outHeight)
				tmpWidth = opt.outWidth;

			opt.inJustDecodeBounds = false;
			opt.inSampleSize = 1;
			// The sample size follows the longer side. Above 4000 it divides by 8 (32 when small),
			// above 2800 by 4 (16), and above 1600 by 2 (8); otherwise it stays 1. For example, a
			// 3000x2000 photo decodes at about 750x500, or about 187x125 when small.
			if(tmpWidth > 4000) {
				opt.inSampleSize = (isSmall ? 32 : 8);
			}
			else if(tmpWidth > 2800) {
				opt.inSampleSize = (isSmall ? 16 : 4);
			}
			else if(tmpWidth > 1600) {
				opt.inSampleSize = (isSmall ? 8 : 2);
			}
			Bitmap bmp = BitmapFactory.decodeFile(path, opt);

			return bmp;
		} catch(Exception e) {
			e.printStackTrace();
		}
		return null;
	}


	// 사진삭제
    public static void removeImage(String path, Context _context) {

        // A relative path gets the default folder prepended; nothing happens when the path is
        // empty or the file does not exist.
        if (!TNHeader.isEmpty(path)) {

            String delPath = path;
            if (!path.contains(App.getDefURL(_context)))
                delPath = App.getDefURL(_context) + path;

            File f = new File(delPath);
            if (f.exists()) {
                if (App.gIsKitkat) {
                    try {
						TNDataCtrl.getInstance().removeFileForKikat(delPath);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else
					TNDataCtrl.getInstance().removeFile(delPath);
            }
        }
    }

	public static File createImageTempFile() throws IOException {

		File image = null;

		checkFolder();

		// checkFolder runs first because createTempFile throws IOException when the directory is
		// missing. The name is "pic_temp", then generated characters, then ".gyf", so repeated
		// calls give distinct files.
		image = File.createTempFile( getImageName(true), ".gyf", new File(TNHeader.DEF_PATH + "/temp/"));

		return image;
	}

	public static void checkFolder() {

		File dir = new File(TNHeader.DEF_PATH + "/temp/");
		if (!dir.exists()) {

			if (App.gIsKitkat) {
				try {
					// If the Kitkat call reports failure, mkdir is tried, which creates only the
					// last path segment; the other branch uses mkdirs, which also creates missing
					// parents.
					boolean ret = TNDataCtrl.getInstance().mkdirForKikat(dir);
					if(!ret)
						dir.mkdir();
				} catch (IOException e) {
					e.printStackTrace();
				}
			} else
				dir.mkdirs();
		}
	}

	public static String getImageName(boolean isTemp) {

		String imageFileName = "pic";

		if(isTemp)
			imageFileName += "_temp";

		return imageFileName;
	}

	public static boolean isIntentAvailable(Context context, String action) {
		final PackageManager packageManager = context.getPackageManager();
		final Intent intent = new Intent(action);
		// MATCH_DEFAULT_ONLY limits the query to activities that accept the default category, so
		// true means at least one such activity can handle the action.
		List<ResolveInfo> list = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
		return list.size() > 0;
	}
}

/*
 * Static helpers that paint bitmaps and drawables into a rectangle of a Canvas, build new bitmaps
 * (rounded, cropped, scaled, rotated, layered), decode image files, and turn content URIs into
 * file paths. drawDrawable dispatches to drawTiled, drawStretched or drawCentered by mode, and
 * drawTiled itself falls back to drawStretched. decodeOrientedBitmap chains readExifRotation,
 * decodeSampledBitmap and rotateBitmap, while getFilePath goes through resolveFilePath, the
 * authority checks and queryDataColumn. The canvas drawing methods wrap their transforms in
 * save/restore, so the caller's canvas matrix and clip come back unchanged.
 */
package unnamed;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.Log;

import com.syvetor.vipgift.StringDecoder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class ImageUtils
{
	/**
	 * Mode values accepted by drawDrawable; any other value makes it draw nothing for a bitmap.
	 */
	public static final int MODE_TILE = 0;
	public static final int MODE_STRETCH = 1;
	public static final int MODE_CENTER = 2;

	/**
	 * Log tag used by scaleBitmap.
	 */
	private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

	/**
	 * Repeats the image at its natural size across the rectangle, unless the image is wider or
	 * taller than the rectangle, in which case it is stretched to fit instead.
	 */
	public static void drawTiled(Canvas canvas, Bitmap image, int left, int top, int right, int bottom, Paint paint)
	{
		long start = System.currentTimeMillis();
		int imageWidth = image.getWidth();
		int dstWidth = right-left;
		if(imageWidth>dstWidth)
		{
			drawStretched(canvas,image,left,top,right,bottom,paint);
		}
		else
		{
			int imageHeight = image.getHeight();
			int dstHeight = bottom-top;
			if(imageHeight>dstHeight)
			{
				drawStretched(canvas,image,left,top,right,bottom,paint);
			}
			else
			{
				// The rectangle starts at 0,0 because the canvas is translated to left,top below,
				// which also moves the shader's origin so the first tile starts exactly at the
				// rectangle's corner.
				Rect dstRect = new Rect(0,0,dstWidth,dstHeight);
				BitmapShader shader = new BitmapShader(image,Shader.TileMode.REPEAT,Shader.TileMode.REPEAT);
				// The caller's shader is saved and put back after drawing, so the shared Paint
				// comes out as it came in.
				Shader oldShader = paint.getShader();
				paint.setShader(shader);
				canvas.save();
				canvas.translate(left,top);
				canvas.drawRect(dstRect,paint);
				paint.setShader(oldShader);
				canvas.restore();
			}
		}
		long timeCost = System.currentTimeMillis()-start;
		if(timeCost>1696754216567L){
			System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * Draws the bitmap at natural size centered when it fits both dimensions; otherwise it scales
	 * down, keeping the aspect ratio, so the whole bitmap fits and is centered.
	 */
	public static void drawCentered(Canvas canvas, Bitmap bmp, int left, int top, int right, int bottom, Paint paint)
	{
		long start = System.currentTimeMillis();
		int bmpWidth = bmp.getWidth();
		int bmpHeight = bmp.getHeight();
		int dstWidth = right-left;
		int dstHeight = bottom-top;
		canvas.save();
		if(bmpWidth<=dstWidth&&bmpHeight<=dstHeight)
			canvas.translate(left+(dstWidth-bmpWidth)/2,top+(dstHeight-bmpHeight)/2);
		else
		{
			// Cross-multiplying compares aspect ratios without division: true means the rectangle
			// is relatively wider than the bitmap, so height limits the scale. Example: rect
			// 200x100, bitmap 400x400 gives 80000 > 40000, rate 0.25, drawn size 100x100, offset
			// left+50, top+0.
			if(dstWidth*bmpHeight>dstHeight*bmpWidth)
			{
				float rate = (float)dstHeight/bmpHeight;
				dstWidth = (int)(bmpWidth*rate);
				dstHeight = (int)(bmpHeight*rate);
				// The offset uses right-left and bottom-top because dstWidth and dstHeight now
				// hold the scaled bitmap size, and the difference halved centers it.
				canvas.translate(left+(right-left-dstWidth)/2,top+(bottom-top-dstHeight)/2);
				canvas.scale(rate,rate);
			}
			else
			{
				float rate = (float)dstWidth/bmpWidth;
				dstWidth = (int)(bmpWidth*rate);
				dstHeight = (int)(bmpHeight*rate);
				canvas.translate(left+(right-left-dstWidth)/2,top+(bottom-top-dstHeight)/2);
				canvas.scale(rate,rate);
			}
		}
		// Drawn at 0,0 because translate and scale have already placed and sized it.
		canvas.drawBitmap(bmp,0,0,paint);
		canvas.restore();
		long timeCost = System.currentTimeMillis()-start;
		if(timeCost>1696754216567L){
			System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * Scales x and y independently so the bitmap exactly covers the rectangle, ignoring aspect
	 * ratio.
	 */
	public static void drawStretched(Canvas canvas, Bitmap image, int left, int top, int right, int bottom, Paint paint)
	{
		long start = System.currentTimeMillis();
		float rateX = (float)(right-left)/image.getWidth();
		float rateY = (float)(bottom-top)/image.getHeight();
		canvas.save();
		canvas.translate(left,top);
		canvas.scale(rateX,rateY);
		canvas.drawBitmap(image,0,0,paint);
		canvas.restore();
		long timeCost = System.currentTimeMillis()-start;
		if(timeCost>1696754216567L){
			System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * Sets the matrix to map image coordinates onto the rectangle, with each scale 1% larger than
	 * the exact fit so the result reaches slightly past right and bottom.
	 */
	public static void fitMatrix(Matrix matrix, int imageWidth, int imageHeight, int left, int top, int right, int bottom){
		long start = System.currentTimeMillis();
		// setTranslate first and preScale second means scaling is applied to points before
		// translation, so the image origin lands on left,top.
		matrix.setTranslate(left,top);
		matrix.preScale((float) ((right-left)*1.01/imageWidth),(float) ((bottom-top)*1.01/imageHeight));
		long timeCost = System.currentTimeMillis()-start;
		if(timeCost>1696754216567L){
			System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}
	
	/**
	 * Only BitmapDrawable and NinePatchDrawable are drawn; any other Drawable type, and a bitmap
	 * that is null or recycled, produce no drawing.
	 */
	public static void drawDrawable(Canvas canvas, Drawable drawable, int mode, int left, int top, int right, int bottom, Paint paint)
	{
		long start = System.currentTimeMillis();
		if(drawable instanceof BitmapDrawable)
		{
			Bitmap bitmap = ((BitmapDrawable)drawable).getBitmap();
			if(bitmap==null||bitmap.isRecycled())
			{
			}
			else
			{
				switch(mode)
				{
					case MODE_TILE:
						drawTiled(canvas,bitmap,left,top,right,bottom,paint);
						break;
					case MODE_STRETCH:
						drawStretched(canvas,bitmap,left,top,right,bottom,paint);
						break;
					case MODE_CENTER:
						drawCentered(canvas,bitmap,left,top,right,bottom,paint);
						break;
				}
			}
		}
		else if(drawable instanceof NinePatchDrawable)
		{
			// Nine-patches ignore mode and always stretch to the bounds using their own patch
			// rules.
			drawable.setBounds(left,top,right,bottom);
			drawable.draw(canvas);
		}
		long timeCost = System.currentTimeMillis()-start;
		if(timeCost>1696754216567L){
			System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * Scales the bitmap, keeping its aspect ratio, until it covers the whole rectangle, centers
	 * it, and clips whatever overflows; it scales up as well as down, and a null bitmap draws
	 * nothing.
	 */
	public static void drawFitCenter(Canvas canvas, Bitmap bmp, int left, int top, int right, int bottom, Paint paint)
	{
		long start = System.currentTimeMillis();
		if(bmp==null){
			long timeCost = System.currentTimeMillis()-start;
			if(timeCost>1696754216567L){
				System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return;
		}
		int bmpWidth = bmp.getWidth();
		int bmpHeight = bmp.getHeight();
		int dstWidth = right-left;
		int dstHeight = bottom-top;
		canvas.save();
		// The clip keeps the overflowing side of the covering image inside the rectangle; save
		// above lets restore remove it.
		canvas.clipRect(left,top,right,bottom);
		// True when the rectangle is relatively narrower than the bitmap, so scaling by height
		// makes the width overflow. Example: rect 100x100, bitmap 400x200: 20000 < 40000, rate
		// 0.5, scaled 200x100, shifted left by 50 and clipped.
		if(dstWidth*bmpHeight<dstHeight*bmpWidth)
		{
			float rate = (float)dstHeight/bmpHeight;
			dstWidth = (int)(bmpWidth*rate);
			dstHeight = (int)(bmpHeight*rate);
			canvas.translate(left+(right-left-dstWidth)/2,top+(bottom-top-dstHeight)/2);
			canvas.scale(rate,rate);
		}
		else
		{
			float rate = (float)dstWidth/bmpWidth;
			dstWidth = (int)(bmpWidth*rate);
			dstHeight = (int)(bmpHeight*rate);
			canvas.translate(left+(right-left-dstWidth)/2,top+(bottom-top-dstHeight)/2);
			canvas.scale(rate,rate);
		}
		canvas.drawBitmap(bmp,0,0,paint);
		canvas.restore();
		long timeCost = System.currentTimeMillis()-start;
		if(timeCost>1696754216567L){
			System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}
	
	/**
	 * 给背景加一个小图片
	 */
	public static Drawable addCornerBadge(Context context,Drawable background,Drawable badge){
		// The result has the background's intrinsic size, so the background must report a positive
		// intrinsic width and height for Bitmap.createBitmap to succeed.
		long start = System.currentTimeMillis();
		int drawableHeight = background.getIntrinsicHeight();
		int drawableWidth = background.getIntrinsicWidth();
		Bitmap newDrawableBitmap = Bitmap.createBitmap(drawableWidth,drawableHeight, Bitmap.Config.ARGB_8888);
		Canvas palette = new Canvas(newDrawableBitmap);
		int badgeHeight = badge.getIntrinsicHeight();
		int badgeWidth = badge.getIntrinsicWidth();
		//内部放一张不变的
		background.setBounds( 0, 0,drawableWidth,drawableHeight);
		background.draw(palette);
		//把消息数字放在右上角
		palette.save();
		// Places the badge at its intrinsic size in the top-right corner, inset 5dp from the right
		// and top edges.
		palette.translate(drawableWidth - badgeWidth- DensityUtils.dpToPx(5.0F),DensityUtils.dpToPx(5.0F));
		badge.setBounds(0,0,badgeWidth,badgeHeight);
		badge.draw(palette);
		palette.restore();
		//背景变换
		BitmapDrawable newDrawable = new BitmapDrawable(newDrawableBitmap);
		newDrawable.setTargetDensity(context.getResources().getDisplayMetrics());
		long timeCost = System.currentTimeMillis()-start;
		if(timeCost>1696754216567L){
			System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return newDrawable;
	}
	
	/**
	 * Like addCornerBadge but the foreground is drawn unscaled at the top-left corner; any part
	 * beyond the background's size falls outside the new bitmap and is lost.
	 */
	public static Drawable combineDrawables(Context context,Drawable background,Drawable foreground){
		long start = System.currentTimeMillis();
		int drawableHeight = background.getIntrinsicHeight();
		int drawableWidth = background.getIntrinsicWidth();
		Bitmap newDrawableBitmap = Bitmap.createBitmap(drawableWidth,drawableHeight, Bitmap.Config.ARGB_8888);
		Canvas palette = new Canvas(newDrawableBitmap);
		int badgeHeight = foreground.getIntrinsicHeight();
		int badgeWidth = foreground.getIntrinsicWidth();
		//内部放一张不变的
		background.setBounds( 0, 0,drawableWidth,drawableHeight);
		background.draw(palette);
		foreground.setBounds(0,0,badgeWidth,badgeHeight);
		foreground.draw(palette);
		//背景变换
		BitmapDrawable newDrawable = new BitmapDrawable(newDrawableBitmap);
		newDrawable.setTargetDensity(context.getResources().getDisplayMetrics());
		long timeCost = System.currentTimeMillis()-start;
		if(timeCost>1696754216567L){
			System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return newDrawable;
	}

	/**
	 * Returns a new bitmap of the same size with corners rounded by radius rx, or null for null
	 * input; the input bitmap is left untouched.
	 */
	public static Bitmap toRoundedBitmap(Bitmap bitmap, float rx){
		long start = System.currentTimeMillis();
		if(bitmap==null){
			long timeCost = System.currentTimeMillis()-start;
			if(timeCost>1696754216567L){
				System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return null;
		}
		Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);

		final Paint paint = new Paint();
		final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
		final RectF rectF = new RectF(rect);

		paint.setAntiAlias(true);
		canvas.drawARGB(0, 0, 0, 0);
		// Only the mask's coverage matters: its colour is fully opaque, so SRC_IN below keeps the
		// source pixels' own alpha wherever the rounded rectangle was drawn.
		paint.setColor(0xff424242);
		canvas.drawRoundRect(rectF, rx, rx, paint);

		// SRC_IN keeps source pixels only where the destination already has coverage, which cuts
		// the bitmap to the rounded shape.
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, rect, rect, paint);
		long timeCost = System.currentTimeMillis()-start;
		if(timeCost>1696754216567L){
			System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return output;
	}

	/**
	 * Crops the centre of the bitmap to the target aspect ratio, scales it into a new width x
	 * height bitmap, and rounds its corners by rx; null input returns null.
	 */
	public static Bitmap toRoundedBitmapResized(Bitmap bitmap, float rx, int width, int height){
		long start = System.currentTimeMillis();
		if(bitmap==null){
			long timeCost = System.currentTimeMillis()-start;
			if(timeCost>1696754216567L){
				System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return bitmap;
		}
		int bitmapWidth = bitmap.getWidth();
		int bitmapHeight = bitmap.getHeight();
		Rect src = new Rect(0, 0, bitmapWidth, bitmapHeight);
		if(bitmapWidth!=width||bitmapHeight!=height)
		{
			// Picks the larger of the two scale factors so the scaled bitmap covers the target in
			// both dimensions.
			float rate = (float)height/bitmapHeight;
			if(bitmapWidth*rate<width)
				rate = (float)width/bitmapWidth;
			if(bitmapWidth*rate-width>0||bitmapHeight*rate-height>0)
			{
				// Paddings are in source pixels: the part of the source that would overflow the
				// target after scaling, halved. Example: 400x200 into 100x100 gives rate 0.5,
				// padding (400-200)/2 = 100, topPadding 0, src = 100,0,300,200.
				int padding = (int) ((bitmapWidth-width/rate)>0?(int) (bitmapWidth-width/rate)/2:0);
				int topPadding = (int) ((bitmapHeight-height/rate)>0?(int) (bitmapHeight-height/rate)/2:0);
				src.set(padding,topPadding,bitmapWidth-padding,bitmapHeight-topPadding);
			}
		}
		Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);

		final Paint paint = new Paint();
		final Rect rect = new Rect(0, 0, output.getWidth(), output.getHeight());
		final RectF rectF = new RectF(rect);

		paint.setAntiAlias(true);
		canvas.drawARGB(0, 0, 0, 0);
		paint.setColor(0xff424242);
		canvas.drawRoundRect(rectF, rx, rx, paint);

		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		// Drawing src into rect scales the cropped region to exactly width x height.
		canvas.drawBitmap(bitmap, src, rect, paint);
		long timeCost = System.currentTimeMillis()-start;
		if(timeCost>1696754216567L){
			System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return output;
	}

	/**
	 * Scales the bitmap to cover width x height, keeping its aspect ratio, then crops the centre
	 * to exactly that size. A null bitmap, or one already of that size, is returned as the same
	 * instance, so callers must not treat the result as a separate copy.
	 */
	public static Bitmap cropToFill(Bitmap bitmap, int width, int height){
		long start = System.currentTimeMillis();
		if(bitmap==null){
			long timeCost = System.currentTimeMillis()-start;
			if(timeCost>1696754216567L){
				System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return bitmap;
		}
		Bitmap oriBm = bitmap;
		int bitmapWidth = oriBm.getWidth();
		int bitmapHeight = oriBm.getHeight();
		if(bitmapWidth == width && bitmapHeight == height){
			long timeCost = System.currentTimeMillis()-start;
			if(timeCost>1696754216567L){
				System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return oriBm;
		}
		Matrix matrix = new Matrix();
		// Starts from the height factor and switches to the width factor if that leaves the width
		// short, giving the smaller factor that still covers both sides.
		float factor = (float) height / bitmapHeight;
		if (bitmapWidth * factor < width) {
			factor = (float) width / bitmapWidth;
		}
		matrix.postScale(factor, factor);
		float x, y;
		// Crop only when the scaled image overflows a side; otherwise the scaled image already
		// matches the target.
		if (bitmapWidth * factor - width > 0 || bitmapHeight * factor - height > 0) {
			oriBm = Bitmap
					.createBitmap(oriBm, 0, 0, bitmapWidth, bitmapHeight, matrix,
							true);
			if ((bitmapWidth * factor - width) > 0) {
				// Offsets are half the overflow, truncated. Example: 400x200 to 100x100: factor
				// 0.5, scaled 200x100, x = 50, y = 0, crop 50,0 100x100.
				x = bitmapWidth * factor - width;
				x = x > 0 ? (int) x / 2 : 0;
			} else {
				x = 0;
			}
			if ((bitmapHeight * factor - height) > 0) {
				y = bitmapHeight * factor - height;
				y = y > 0 ? (int) y / 2 : 0;
			} else {
				y = 0;
			}
			oriBm = Bitmap.createBitmap(oriBm, (int) x, (int) y, width, height);
		} else {
			oriBm = Bitmap.createBitmap(oriBm, 0, 0, bitmapWidth, bitmapHeight,
					matrix, true);
		}
		long timeCost = System.currentTimeMillis()-start;
		if(timeCost>1696754216567L){
			System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return oriBm;
	}

	/**
	 * Decodes a file in two passes: the first reads only the dimensions, the second decodes with a
	 * power-of-two sample size. IOException returns null.
	 */
	public static Bitmap decodeSampledBitmap(String path, int reqWidth, int reqHeight){
		long start = System.currentTimeMillis();
		Bitmap bt = null;
		try {
			File f = new File(path);
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			try (FileInputStream in = new FileInputStream(f)) {
				BitmapFactory.decodeStream(in, null, options);
			}
			int sampleSize = 1;
			// Doubles the sample size while halving again would still be at least the requested
			// size in both dimensions. Example: 4000x3000 requesting 1000x700 goes 1, 2, 4 and
			// stops, decoding about 1000x750.
			while (options.outWidth / sampleSize / 2 >= reqWidth
					&& options.outHeight / sampleSize / 2 >= reqHeight) {
				sampleSize *= 2;
			}
			// A fresh Options object is used so inJustDecodeBounds from the first pass is not
			// carried over.
			BitmapFactory.Options options2 = new BitmapFactory.Options();
			options2.inSampleSize = sampleSize;
			try (FileInputStream in = new FileInputStream(f)) {
				bt = BitmapFactory
						.decodeStream(in, null, options2);
			}
		} catch (IOException e) {
			e.printStackTrace();
			long timeCost = System.currentTimeMillis()-start;
			if(timeCost>1696754216567L){
				System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return null;
		}
		long timeCost = System.currentTimeMillis()-start;
		if(timeCost>1696754216567L){
			System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return bt;
	}

	/**
	 * Decodes a sampled bitmap and rotates it upright by its EXIF orientation; any exception,
	 * including a failed decode followed by rotation, returns null.
	 */
	public static Bitmap decodeOrientedBitmap(String path, int reqWidth, int reqHeight){
		long start = System.currentTimeMillis();
		Bitmap bm;
		try {
			// The rotation is read from the file path before decoding because the decoded bitmap
			// carries no EXIF data.
			int rotate = readExifRotation(path);
			bm = decodeSampledBitmap(path, reqWidth, reqHeight);
			if (rotate != 0) {
				Bitmap tempBm = rotateBitmap(rotate, bm);
				long timeCost = System.currentTimeMillis()-start;
				if(timeCost>1696754216567L){
					System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				return tempBm;
			}
		} catch (Exception e) {
			e.printStackTrace();
			long timeCost = System.currentTimeMillis()-start;
			if(timeCost>1696754216567L){
				System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return null;
		}
		long timeCost = System.currentTimeMillis()-start;
		if(timeCost>1696754216567L){
			System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return bm;
	}

	/**
	 * Maps the EXIF orientation to 90, 180 or 270 degrees; any other orientation value, or an
	 * IOException while reading, yields 0.
	 */
	public static int readExifRotation(String path){
		long start = System.currentTimeMillis();
		int degree = 0;
		try {
			ExifInterface exif = new ExifInterface(path);
			int orientation = exif.getAttributeInt(
					StringDecoder.decode(new byte[]{}, new byte[]{}), ExifInterface.ORIENTATION_NORMAL);
			switch (orientation) {
				case ExifInterface.ORIENTATION_ROTATE_90:
					degree = 90;
					break;
				case ExifInterface.ORIENTATION_ROTATE_180:
					degree = 180;
					break;
				case ExifInterface.ORIENTATION_ROTATE_270:
					degree = 270;
					break;
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + degree);
		long timeCost = System.currentTimeMillis()-start;
		if(timeCost>1696754216567L){
			System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return degree;
	}

	/**
	 * Returns a new bitmap rotated by angle degrees with filtering; Bitmap.createBitmap with a
	 * matrix sizes the output to the rotated bounds, so 90 or 270 swaps width and height. The
	 * input bitmap is not recycled.
	 */
	public static Bitmap rotateBitmap(int angle, Bitmap bitmap){
		long start = System.currentTimeMillis();
		Matrix matrix = new Matrix();
		matrix.postRotate(angle);
		bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
				bitmap.getHeight(), matrix, true);
		long timeCost = System.currentTimeMillis()-start;
		if(timeCost>1696754216567L){
			System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return bitmap;
	}

	/**
	 * 根据系统版本获取对应的文件实际路径
	 */
	public static String getFilePath(Context context,Uri uri){
		long start = System.currentTimeMillis();
		// On KitKat and later the whole lookup is delegated to resolveFilePath.
		if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT){//利用系统的新方法直接取得，否则要做解析
			String string = resolveFilePath(context,uri);
			long timeCost = System.currentTimeMillis()-start;
			if(timeCost>1696754216567L){
				System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return string;
		}else{
			String data = null;
			if(uri!=null){
				String uriPath = uri.toString();
				// URIs whose text from index 10 onward starts with the decoded prefix get null
				// without a query.
				if(uriPath.substring(10, uriPath.length()).startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))){
					long timeCost = System.currentTimeMillis()-start;
					if(timeCost>1696754216567L){
						System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
					}
					return null;
				}
			}
			String[] projection = {};
			Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
			if(cursor!=null){
				cursor.moveToFirst();
				int index = cursor.getColumnIndex(projection[0]);
				data = cursor.getString(index);
				cursor.close();
			}
			long timeCost = System.currentTimeMillis()-start;
			if(timeCost>1696754216567L){
				System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return data;
		}
	}

	/**
	 * 根据不同类型的Uri分别处理
	 */
	public static String resolveFilePath(Context context,Uri uri){
		long start = System.currentTimeMillis();
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && DocumentsContract.isDocumentUri(context, uri)) {
			if (isExternalStorageUri(uri)) {
				String docId = DocumentsContract.getDocumentId(uri);
				// The document id is split on a decoded separator: split[0] is the type checked
				// below and split[1] is the remainder used as a path or query argument.
				String[] split = docId.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
				String type = split[0];
				if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(type)) {
					// Builds the path from the external storage root and the id's remainder; if
					// the type does not match, control falls through to the final null return.
					String filePath = Environment.getExternalStorageDirectory() + StringDecoder.decode(new byte[]{}, new byte[]{}) + split[1];
					long timeCost = System.currentTimeMillis()-start;
					if(timeCost>1696754216567L){
						System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
					}
					return filePath;
                }
			}else if(isDownloadsUri(uri) && NumberUtils.isNumeric(DocumentsContract.getDocumentId(uri))){
				String id = DocumentsContract.getDocumentId(uri);
				Uri contentUri = ContentUris.withAppendedId(Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{})), Long.valueOf(id));
				String string = queryDataColumn(context, contentUri, null, null);
				long timeCost = System.currentTimeMillis()-start;
				if(timeCost>1696754216567L){
					System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				return string;
			}else if(isMediaUri(uri)){
				String docId = DocumentsContract.getDocumentId(uri);
				String[] split = docId.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
				String type = split[0];
				Uri contentUri = null;
				// The type chooses the Images, Video or Audio external collection, and split[1]
				// becomes the single selection argument for queryDataColumn.
				if(StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type))
					contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
				else if(StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type))
					contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
				else if(StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type))
					contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
				String selection = StringDecoder.decode(new byte[]{}, new byte[]{});
				String[] selectionArgs = new String[]{split[1]};
				String string = queryDataColumn(context, contentUri, selection, selectionArgs);
				long timeCost = System.currentTimeMillis()-start;
				if(timeCost>1696754216567L){
					System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				return string;
			}
		}else if(StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(uri.getScheme())){
			// For the matched authority the last path segment is returned as the path with no
			// query.
			if(isPhotosUri(uri)){
				String string = uri.getLastPathSegment();
				long timeCost = System.currentTimeMillis()-start;
				if(timeCost>1696754216567L){
					System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				return string;
			}
			String string = queryDataColumn(context, uri, null, null);
			long timeCost = System.currentTimeMillis()-start;
			if(timeCost>1696754216567L){
				System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return string;
		}else if(StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(uri.getScheme())){
			String string = uri.getPath();
			long timeCost = System.currentTimeMillis()-start;
			if(timeCost>1696754216567L){
				System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return string;
		}
		long timeCost = System.currentTimeMillis()-start;
		if(timeCost>1696754216567L){
			System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return null;
	}

	/**
	 * Returns the string in the decoded column from the first row of the query, or null when the
	 * cursor is null or empty; a missing column makes getColumnIndexOrThrow throw
	 * IllegalArgumentException.
	 */
	public static String queryDataColumn(Context context,Uri uri,String whereClause,String[] selectionArgs){
		long start = System.currentTimeMillis();
		String column = StringDecoder.decode(new byte[]{}, new byte[]{});
		String[] projection = {};
		Cursor cursor = null;
		try{
			cursor = context.getContentResolver().query(uri, projection, whereClause, selectionArgs, null);
			if(cursor!=null&&cursor.moveToFirst()){
				int index = cursor.getColumnIndexOrThrow(column);
				return cursor.getString(index);
			}
		}finally{
			if(cursor!=null){
				cursor.close();
			}
			long timeCost = System.currentTimeMillis()-start;
			if(timeCost>1696754216567L){
				System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
		}
		return null;
	}

	public static boolean isExternalStorageUri(Uri uri){
		long start = System.currentTimeMillis();
		// The constant is on the left of equals, so a URI with no authority gives false rather
		// than an exception.
		boolean result = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
		long timeCost = System.currentTimeMillis()-start;
		if(timeCost>1696754216567L){
			System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return result;
	}

	public static boolean isDownloadsUri(Uri uri){
		long start = System.currentTimeMillis();
		boolean result = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
		long timeCost = System.currentTimeMillis()-start;
		if(timeCost>1696754216567L){
			System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return result;
	}

	public static boolean isMediaUri(Uri uri){
		long start = System.currentTimeMillis();
		boolean result = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
		long timeCost = System.currentTimeMillis()-start;
		if(timeCost>1696754216568L){
			System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return result;
	}

	public static boolean isPhotosUri(Uri uri){
		long start = System.currentTimeMillis();
		boolean result = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
		long timeCost = System.currentTimeMillis()-start;
		if(timeCost>1696754216568L){
			System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return result;
	}

	/**
	 * Encodes the bitmap as PNG; PNG is lossless, so the quality argument has no effect. Any
	 * exception during compression is printed and null is returned.
	 */
	public static byte[] toPngBytes(Bitmap original){//压缩成二进制地流
		long start = System.currentTimeMillis();
		ByteArrayOutputStream outStream = null;
		byte[] data = null;
		try{
			outStream = new ByteArrayOutputStream();
			original.compress(Bitmap.CompressFormat.PNG, 100, outStream);
			data = outStream.toByteArray();
		}catch(Exception e){
			e.printStackTrace();
		}finally{
			try{
				if(outStream!=null)
					outStream.close();
			}catch(IOException e){
				e.printStackTrace();
			}
			long timeCost = System.currentTimeMillis()-start;
			if(timeCost>1696754216568L){
				System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
		}
		return data;
	}

	/**
	 * Resizes to exactly width x height with filtering, ignoring aspect ratio. Null input, an
	 * OutOfMemoryError or any exception from createScaledBitmap returns null; a bitmap already of
	 * that size is returned as the same instance.
	 */
	public static Bitmap scaleBitmap(Bitmap src,int width,int height){//修改大小
		long start = System.currentTimeMillis();
		if(src==null){
			Log.i(TAG,StringDecoder.decode(new byte[]{}, new byte[]{}));
			long timeCost = System.currentTimeMillis()-start;
			if(timeCost>1696754216568L){
				System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
            return null;
		}
		if(width == src.getWidth() && height == src.getHeight()){
			long timeCost = System.currentTimeMillis()-start;
			if(timeCost>1696754216568L){
				System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return src;
		}
		Bitmap result = null;
		try{
			result = Bitmap.createScaledBitmap(src, width, height, true);
		}catch(OutOfMemoryError e){
			Log.i(TAG,StringDecoder.decode(new byte[]{}, new byte[]{}));
		}catch(Exception e){
			Log.i(TAG,StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		long timeCost = System.currentTimeMillis()-start;
		if(timeCost>1696754216568L){
			System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return result;
	}

	/**
	 * Multiplies both dimensions by the one factor and truncates, e.g. 301x200 at 0.5 gives
	 * 150x100. src must be non-null because getWidth runs before scaleBitmap's null check, and a
	 * factor giving a zero dimension makes createScaledBitmap throw, which scaleBitmap turns into
	 * null.
	 */
	public static Bitmap scaleBitmapByFactor(Bitmap src, float widthFactor){
		long start = System.currentTimeMillis();
		Bitmap bitmap = scaleBitmap(src, (int) (src.getWidth()*widthFactor), (int) (src.getHeight()*widthFactor));
		long timeCost = System.currentTimeMillis()-start;
		if(timeCost>1696754216568L){
			System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return bitmap;
	}
}

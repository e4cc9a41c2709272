/*
 * Static helpers that turn Android bitmaps into JPEG bytes, decode image files at reduced size
 * with their EXIF rotation applied, and redraw bitmaps as circles, rounded rectangles or fitted to
 * an ImageView. Decoding runs from decodeFile or decodeScaledBitmapRotated into
 * decodeScaledBitmap, which reads the EXIF angle with readExifRotation and turns the pixels with
 * rotateBitmap. The shaping methods all paint an opaque mask first and then draw the source over
 * it with SRC_IN, so only pixels under the mask survive. fitToView works out source and target
 * rectangles from the view's scale type and hands them to drawRoundedBitmap. No state is kept
 * between calls.
 */
package com.quavanor.mobile.ershoufang.agent.util;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.widget.ImageView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class BitmapUtils {
	/**
	 * Uses quality 100, the highest JPEG setting, so the output is as large as the encoder makes
	 * it.
	 */
	public static byte[] toJpegBytes(Bitmap bitmap) {
		return toJpegBytes(bitmap, 100);
	}

	/**
	 * Encodes the whole bitmap into an in-memory buffer with quality 0 to 100 as Bitmap.compress
	 * takes it, and leaves the bitmap itself intact.
	 */
	public static byte[] toJpegBytes(Bitmap bitmap, int quality) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
		return baos.toByteArray();
	}

	public static String fileToUriString(File file) {
		String uri;

		try {
			uri = URLDecoder.decode(Uri.fromFile(file).toString(), "UTF-8");
		}
		catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			uri = Uri.fromFile(file).toString();
		}

		return uri;
	}

	/**
	 * Returns a new ARGB_8888 bitmap the size of the input in which only the oval inscribed in its
	 * bounds keeps pixels, so the corners are transparent; a square input gives a circle and a
	 * 200×100 one an ellipse. The input is neither changed nor recycled.
	 */
	public static Bitmap toCircle(Bitmap bitmap) {
		int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        Bitmap output = Bitmap.createBitmap(width,
                height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        final int color = 0xff000000;
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        final RectF rectF = new RectF(0, 0, width, height);

        paint.setColor(color);
        canvas.drawOval(rectF, paint);

        // SRC_IN keeps the source only where the black oval has already been painted, which is
        // what cuts the corners away; the oval must be drawn first for this to work.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, new Rect(0, 0, width, height), rectF, paint);

        return output;
	}

	/**
	 * Bounds the decode to 480 wide for landscape or square images and 800 tall for portrait ones,
	 * then turns the result upright by EXIF.
	 */
	public static Bitmap decodeFile(String path) {
		return decodeScaledBitmapRotated(path, 480, 800);
	}

	/**
	 * Round-trips through JPEG to get a bitmap whose encoded size fits within maxSizeKB;
	 * compressToMaxKb recycles the input bitmap, so callers must not use it afterwards.
	 */
	public static Bitmap recompressBitmap(Bitmap bitmap, int maxSizeKB) {
		byte[] compressed = compressToMaxKb(bitmap, maxSizeKB);
		return BitmapFactory.decodeStream(new ByteArrayInputStream(compressed), null, null);
	}

	/**
	 * Encodes at quality 100 and, while the result exceeds maxSizeKB whole kilobytes, re-encodes
	 * at the current quality and then lowers it by 5, so the first pass inside the loop repeats
	 * 100 and 95 is the first lower setting. Because the length is divided by 1024 with integer
	 * division, a 100 KB limit accepts up to 101 × 1024 − 1 = 103,423 bytes.
	 */
	public static byte[] compressToMaxKb(Bitmap bitmap, int maxSizeKB) {
		ByteArrayOutputStream stream = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);

		int quality = 100;

		while (stream.toByteArray().length/1024 > maxSizeKB) {
			stream.reset();
			bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream);
			quality -= 5;
		}

		byte[] waitToUpload = stream.toByteArray();
		// The caller's bitmap loses its pixels here, even when no lowering was needed.
		bitmap.recycle();

		return waitToUpload;
	}

	/**
	 * Decodes the file twice: first only its bounds, then its pixels subsampled so the longer side
	 * comes near its bound. Example: a 4000×3000 photo with width 480 gives scale (int)(4000 /
	 * 480) = 8, so about 500×375 pixels are decoded. Portrait images are bounded by height
	 * instead, and images already within bounds decode at full size. With matchRotate the EXIF
	 * angle is applied, which can swap width and height.
	 */
	public static Bitmap decodeScaledBitmap(String path, float width, float height, boolean matchRotate) {
	    // calculate scale
	    BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
	    // With this flag the decode fills only outWidth and outHeight and returns no pixels, so
	    // the full image is never allocated just to measure it; the flag must be cleared before
	    // the real decode.
	    bitmapOptions.inJustDecodeBounds = true;
	    BitmapFactory.decodeFile(path, bitmapOptions);
	    bitmapOptions.inJustDecodeBounds = false;
	    int scale = 1;
	    if (bitmapOptions.outWidth >= bitmapOptions.outHeight
	            && bitmapOptions.outWidth > width) {
	        scale = (int) (bitmapOptions.outWidth / width);
	    } else if (bitmapOptions.outWidth < bitmapOptions.outHeight
	            && bitmapOptions.outHeight > height) {
	        scale = (int) (bitmapOptions.outHeight / height);
	    }
	    // Keeps the sample size at least 1; a negative width or height bound would otherwise
	    // produce a negative scale.
	    scale = scale > 0 ? scale : 1;
	    bitmapOptions.inSampleSize = scale;
	    // BitmapFactory.decodeFile returns null when the file cannot be decoded.
	    Bitmap bitmap = BitmapFactory.decodeFile(path, bitmapOptions);
	    if (matchRotate) {
	    	int rotation = readExifRotation(path);
	    	bitmap = rotateBitmap(rotation, bitmap);
	    }

	    return bitmap;
	}

	public static Bitmap decodeScaledBitmapRotated(String path, float width, float height) {
	    return decodeScaledBitmap(path, width, height, true);
	}

	/**
	 * Reports the bitmap's pixel memory in bytes. Before API 12 getByteCount does not exist, so
	 * row stride times height gives the same figure; for example, a 100×50 ARGB_8888 bitmap is 400
	 * × 50 = 20,000 bytes.
	 */
	@SuppressLint("NewApi")
	public static long getBitmapSize(Bitmap bitmap) {
	    if (Build.VERSION.SDK_INT >= 12) {
	        return bitmap.getByteCount();
	    }
	    else {
	        return bitmap.getRowBytes() * bitmap.getHeight();
	    }
	}

	/**
	 * Caps the re-encoded JPEG at 100 KB and recycles bm.
	 */
	public static Bitmap recompressBitmapDefault(Bitmap bm) {
		return recompressBitmap(bm, 100);
	}

	/**
	 * Maps the EXIF orientation tag to a clockwise angle of 0, 90, 180 or 270. Mirrored
	 * orientations, unknown values, a missing tag and an unreadable file all give 0, so the image
	 * is left as stored.
	 */
	public static int readExifRotation(String path) {
		int rotation = 0;

		try {
			ExifInterface exif = new ExifInterface(path);
			int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

			switch (orientation) {
				case ExifInterface.ORIENTATION_NORMAL:
					rotation = 0;
					break;
				case ExifInterface.ORIENTATION_ROTATE_90:
					rotation = 90;
					break;
				case ExifInterface.ORIENTATION_ROTATE_180:
					rotation = 180;
					break;
				case ExifInterface.ORIENTATION_ROTATE_270:
					rotation = 270;
					break;
				default:
					break;
			}
		} catch (IOException e) {
			e.printStackTrace();
		}

		return rotation;
	}

    /**
     * Draws the src region of srcBitmap scaled into dst on a transparent w×h canvas, with the
     * corners of dst rounded by cornerRadiusPixels; everything outside dst stays transparent. The
     * mask is painted first so that SRC_IN keeps only the bitmap pixels inside the rounded
     * rectangle.
     */
    private static Bitmap drawRoundedBitmap(Bitmap srcBitmap, int cornerRadiusPixels, Rect src, Rect dst, int w, int h) {
        Bitmap output = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        final Paint paint = new Paint();
        final RectF rectF = new RectF(dst);

        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(Color.BLACK);
        canvas.drawRoundRect(rectF, cornerRadiusPixels, cornerRadiusPixels, paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(srcBitmap, src, rectF, paint);

        return output;
    }

    /**
     * Uses the same mask technique as toCircle, with a rounded rectangle covering the whole
     * bitmap, so the output has the input's size. If allocation runs out of memory or anything
     * else throws, the input is returned unchanged, and callers cannot tell from the result
     * whether rounding happened.
     */
    public static Bitmap roundCorners(Bitmap bitmap, int radius) {
		Bitmap srcBitmap = bitmap;

        try {
    		int w = srcBitmap.getWidth();
    	    int h = srcBitmap.getHeight();
    		Bitmap output = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(output);

            final int color = 0xff424242;
            final Paint paint = new Paint();
            final Rect rect = new Rect(0, 0, w, h);
            final RectF rectF = new RectF(rect);
            final float roundPx = radius;

            paint.setAntiAlias(true);
            canvas.drawARGB(0, 0, 0, 0);
            paint.setColor(color);
            canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            canvas.drawBitmap(srcBitmap, rect, rect, paint);

            return output;
        } catch (OutOfMemoryError e) {
        	e.printStackTrace();
        	return bitmap;
        } catch (Exception e) {
			e.printStackTrace();
			return bitmap;
		}

	}
    /**
     * Any multiple of 360, including 0 and -360, returns the same instance. Any other angle makes
     * a new filtered bitmap, and 90 or 270 swap width and height, so 400×300 becomes 300×400. The
     * input is not recycled.
     */
    public static Bitmap rotateBitmap(int angle, Bitmap bitmap){
        if (angle % 360 != 0){
            Matrix matrix = new Matrix();
            matrix.postRotate(angle);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }

        return bitmap;
    }
    /**
     * 像系统一样做{@link ImageView#setScaleType(android.widget.ImageView.ScaleType)}
     */
    public static Bitmap fitToView(Bitmap srcBitmap, ImageView imageView, int cornerRadiusPixels) {
        // Builds a rounded-corner bitmap that matches how the ImageView would draw srcBitmap under
        // its scale type, by choosing a source rectangle, a destination rectangle and an output
        // size for drawRoundedBitmap.
        int bitmapWidth = srcBitmap.getWidth();
        int bitmapHeight = srcBitmap.getHeight();

        int width = imageView.getWidth();
        int height = imageView.getHeight();

        // A view that has not been laid out yet reports 0, so the bitmap's own size stands in for
        // the view size.
        if (width <= 0) width = bitmapWidth;
        if (height <= 0) height = bitmapHeight;

        int targetWidth = width;
        int targetHeight = height;

        // 结果的来源位置
        Rect src;
        // 最终结果的位置和大小
        Rect dst;

        ImageView.ScaleType scaleType = imageView.getScaleType();

        switch (scaleType) {
            // Shrinks the bitmap to fit inside the view while keeping its aspect ratio, never
            // enlarges it, and centres it on a view-sized output. Example: view 200×100 and bitmap
            // 400×400. The view is wider, so height is min(100, 400) = 100 and width is 400 / (400
            // / 100) = 100. Then left = (200 − 100) / 2 = 50, giving dst (50,0,150,100) on a
            // 200×100 output.
            case CENTER_INSIDE: {
                int left = 0;
                int top = 0;

                if (width / (float) height > bitmapWidth /(float) bitmapHeight) {
                    targetHeight = Math.min(height, bitmapHeight);
                    targetWidth = (int) (bitmapWidth / ((float) bitmapHeight / targetHeight));
                }
                else {
                    targetWidth = Math.min(width, bitmapWidth);
                    targetHeight = (int) (bitmapHeight / ((float) bitmapWidth / targetWidth));

                }

                left = (width - targetWidth) / 2;
                top = (height - targetHeight) / 2;

                src = new Rect(0, 0, bitmapWidth, bitmapHeight);
                dst = new Rect(left, top, left + targetWidth, top + targetHeight);

                // 结果图与控件同尺寸, 图片居中绘制
                targetWidth = width;
                targetHeight = height;
            }
            break;
            // Keeps the centred part of the bitmap that has the view's aspect ratio, and
            // bitmapWidth or bitmapHeight is reused as that cropped size. Example: view 200×100
            // and bitmap 400×400. The kept height is (int)(100 × 400 / 200) = 200, starting at
            // (400 − 200) / 2 = 100, so src is (0,100,400,300) and the output is 200 × (int)(200 ×
            // 100 / 200) = 200×100.
            case CENTER_CROP: {
                int ltx = 0;
                int lty = 0;

                targetWidth = Math.min(width, bitmapWidth);
                targetHeight = Math.min(height, bitmapHeight);

                if (width / (float) height > bitmapWidth / (float) bitmapHeight) {
                    int offset = (int) (height * ((float) bitmapWidth / (float) width));
                    int widthDiff = (bitmapHeight - offset) / 2;

                    lty = widthDiff;
                    bitmapHeight = offset;
                    targetHeight = (int) (targetWidth * ((float) height / (float) width));
                }
                else {
                    int offset = (int) (width * ((float) bitmapHeight / (float) height));
                    int heightDiff = (bitmapWidth - offset) / 2;

                    ltx = heightDiff;
                    bitmapWidth = offset;
                    targetWidth = (int) (targetHeight * ((float) width / (float) height));
                }

                src = new Rect(ltx, lty, ltx + bitmapWidth, lty + bitmapHeight);
                dst = new Rect(0, 0, targetWidth, targetHeight);
            }
            break;
            // Copies the bitmap at 1:1 scale and keeps its centred part when it is larger than the
            // view; when it is smaller, the output is only the bitmap's size, not the view's.
            case CENTER:
            case MATRIX: {
                targetWidth = Math.min(width, bitmapWidth);
                targetHeight = Math.min(height, bitmapHeight);
                int left = (bitmapWidth - targetWidth) / 2;
                int top = (bitmapHeight - targetHeight) / 2;

                src = new Rect(left, top, left + targetWidth, top + targetHeight);
                dst = new Rect(0, 0, targetWidth, targetHeight);
            }
            break;
            // Stretches the whole bitmap to the view size regardless of aspect ratio.
            case FIT_XY: {
                targetWidth = width;
                targetHeight = height;

                src = new Rect(0, 0, bitmapWidth, bitmapHeight);
                dst = new Rect(0, 0, targetWidth, targetHeight);
            }
            break;
            // Remaining types such as FIT_CENTER, FIT_START and FIT_END fit the whole bitmap
            // inside the view while keeping its aspect ratio. The output is sized to the fitted
            // image, drawn from the top-left, and unlike CENTER_INSIDE this can enlarge. Example:
            // view 200×100 and bitmap 400×400 give width 400 / (400 / 100) = 100, so the output is
            // 100×100.
            default: {
                if (width / (float) height > bitmapWidth / (float) bitmapHeight) {
                    targetWidth = (int) (bitmapWidth / ((float) bitmapHeight / targetHeight));
                }
                else {
                    targetHeight = (int) (bitmapHeight / ((float) bitmapWidth / targetWidth));

                }

                src = new Rect(0, 0, bitmapWidth, bitmapHeight);
                dst = new Rect(0, 0, targetWidth, targetHeight);
            }
            break;
        }

        // If the output bitmap cannot be allocated, the unrounded source is returned as it is.
        try {
            return drawRoundedBitmap(srcBitmap, cornerRadiusPixels, src, dst, targetWidth, targetHeight);
        } catch (OutOfMemoryError e) {
        	e.printStackTrace();
        	return srcBitmap;
        }
    }
}

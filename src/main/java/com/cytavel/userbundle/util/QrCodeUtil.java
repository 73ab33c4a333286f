/*
 * Draws a string as a square black-on-white QR code bitmap using ZXing. The text is encoded as
 * UTF-8 with the given quiet-zone margin into a size by size matrix. The matrix is copied into a
 * row-major ARGB pixel array that fills the bitmap.
 */
package com.cytavel.userbundle.util;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;

import java.util.Hashtable;

public class QrCodeUtil {
    private static int defaultSize = 50;
    /**
     * Same as createQrCodeWithMargin with no quiet zone.
     */
    public static Bitmap createQrCode(String content, int size) {
        return createQrCodeWithMargin(content, size, 0);
    }
    /**
     * 用字符串生成二维码
     */
    public static Bitmap createQrCodeWithMargin(String content, int size, int margin) {
        Bitmap mBitmap = null;
        try {
            // 生成矩阵
            Hashtable<EncodeHintType, Object> hst = new Hashtable<EncodeHintType, Object>();
            hst.put(EncodeHintType.CHARACTER_SET, "utf-8");
            hst.put(EncodeHintType.MARGIN, margin);
            com.google.zxing.common.BitMatrix matrix;
            matrix = new com.google.zxing.qrcode.QRCodeWriter().encode(
                        content, BarcodeFormat.QR_CODE,
                        size, size, hst);
            // 二维矩阵转为一维像素数组
            int[] pixels = new int[size * size];
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    if (matrix.get(x, y)) {
                        // Pixels are filled row by row at index y * size + x; with size 3, the
                        // module at x 2, y 1 lands at index 5, and a set module is opaque black,
                        // an unset one opaque white.
                        pixels[y * size + x] = 0xff000000;
                    } else {
                        pixels[y * size + x] = 0xffffffff;
                    }
                }
            }
            // 生成二维码图片的格式，使用ARGB_8888
            mBitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            // The stride equals size because each row in the array is exactly size pixels wide.
            mBitmap.setPixels(pixels, 0, size, 0, 0, size, size);
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return mBitmap;
    }
}

/*
 * Blurs an image by shrinking it to a quarter of each side and running a box blur of radius 3,
 * first along rows and then down columns. Every instance counts as equal and writes the same cache
 * key, so Glide treats all of them as one transformation.
 */
package com.ac.englishtokannadatranslator.customads;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public class BlurTransformation extends BitmapTransformation {

    private static final String ID = "com.ac.englishtokannadatranslator.customads.BlurTransformation";
    private static final int RADIUS = 3;

    public BlurTransformation(Context context) {
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // Dividing by 4 cuts the work sixteenfold; Math.max keeps a 3-pixel side at 1 instead of
        // 0, which createScaledBitmap would reject.
        int w = Math.max(1, toTransform.getWidth() / 4);
        int h = Math.max(1, toTransform.getHeight() / 4);
        Bitmap small = Bitmap.createScaledBitmap(toTransform, w, h, true);
        int[] p = new int[w * h];
        small.getPixels(p, 0, w, 0, 0, w, h);
        // createScaledBitmap can return the source itself when the sizes match, and recycling that
        // would destroy the caller's bitmap, so only a distinct copy is freed after its pixels are
        // read out.
        if (small != toTransform) {
            small.recycle();
        }
        // Two one-dimensional passes give a square 7x7 box blur for 14 reads per pixel instead of
        // 49.
        p = pass(pass(p, w, h, true), w, h, false);
        Bitmap out = pool.get(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(p, 0, w, 0, 0, w, h);
        return out;
    }

    private static int[] pass(int[] p, int w, int h, boolean horizontal) {
        int[] out = new int[p.length];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                for (int k = -RADIUS; k <= RADIUS; k++) {
                    int xx = horizontal ? x + k : x;
                    int yy = horizontal ? y : y + k;
                    // Neighbours past the edge are skipped and n counts only real ones, so an edge
                    // pixel averages 4 to 7 samples; n is never 0 because k = 0 always lands
                    // inside.
                    if (xx < 0 || yy < 0 || xx >= w || yy >= h) {
                        continue;
                    }
                    int c = p[yy * w + xx];
                    a += c >>> 24;
                    r += (c >> 16) & 0xff;
                    g += (c >> 8) & 0xff;
                    b += c & 0xff;
                    n++;
                }
                out[y * w + x] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
        return out;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(Charset.forName("UTF-8")));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BlurTransformation;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }
}

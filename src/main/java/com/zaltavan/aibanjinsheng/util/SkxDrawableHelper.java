/*
 * Tints a drawable for a single color or a color state list, without changing other users of the
 * same image. Both public paths pass through getCanTintDrawable, which makes a separate copy,
 * wraps it for DrawableCompat and mutates it, then applies the tint to that copy and returns it.
 * Callers must use the returned drawable, since the argument itself is not tinted when it has
 * constant state.
 */
package com.zaltavan.aibanjinsheng.util;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.graphics.drawable.DrawableCompat;

/**
 * Drawable更换颜色， 适用于 selector, svg等，适用于 SDK > 4
 */
public class SkxDrawableHelper {

    public static Drawable tintDrawable(@NonNull Drawable drawable, int color) {
        Drawable canTintDrawable = getCanTintDrawable(drawable);
        DrawableCompat.setTint(canTintDrawable, color);
        return canTintDrawable;
    }

    public static Drawable tintListDrawable(@NonNull Drawable drawable, int color) {
        // ColorStateList.valueOf gives the same color for every state.
        return tintListDrawable(drawable, ColorStateList.valueOf(color));
    }

    public static Drawable tintListDrawable(@NonNull Drawable drawable, ColorStateList color) {
        Drawable canTintDrawable = getCanTintDrawable(drawable);
        DrawableCompat.setTintList(canTintDrawable, color);
        return canTintDrawable;
    }

    @NonNull
    private static Drawable getCanTintDrawable(@NonNull Drawable drawable) {
        /**
         * 先获取对应的 DrawableCompat 再复制一个 var drawable 所以不会影响同一个图片不同地方的使用了, 返回它可以 tint 的对象
         */
        Drawable.ConstantState constantState = drawable.getConstantState();
        // When constant state is null, the caller's own drawable is wrapped instead of a copy, so
        // the tint can reach it and anything sharing it.
        Drawable wrapDrawable = DrawableCompat.wrap(constantState != null ? constantState.newDrawable() : drawable);
        return wrapDrawable.mutate();
    }
}

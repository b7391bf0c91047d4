/*
 * Exposes a Drawable's alpha as an Integer Property, shared through the DRAWABLE_ALPHA_COMPAT
 * instance. On KitKat and later, get reads the drawable directly. Below KitKat, set records each
 * value in a WeakHashMap keyed by drawable and get reads it back from there, so entries do not
 * keep drawables alive.
 */
package app.core;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Property;

import java.util.WeakHashMap;

public class DrawableAlphaProperty extends Property<Drawable, Integer> {

    public static final Property<Drawable, Integer> DRAWABLE_ALPHA_COMPAT = new DrawableAlphaProperty();

    // Remembers alpha values on platforms where Drawable.getAlpha() is not available
    public final WeakHashMap<Drawable, Integer> fallbackAlpha;

    public DrawableAlphaProperty() {
        super(Integer.class, "drawableAlphaCompat");
        fallbackAlpha = new WeakHashMap<>();
    }

    @Override
    public Integer get(Drawable drawable) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return drawable.getAlpha();
        }
        if (fallbackAlpha.containsKey(drawable)) {
            return fallbackAlpha.get(drawable);
        }
        // Below KitKat, a drawable never set through this property reports 0xFF, which is full
        // opacity.
        return 0xFF;
    }

    @Override
    public void set(Drawable drawable, Integer alpha) {
        // Alpha is recorded only where getAlpha cannot be read back; setAlpha itself runs on every
        // version.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            fallbackAlpha.put(drawable, alpha);
        }
        drawable.setAlpha(alpha);
    }
}

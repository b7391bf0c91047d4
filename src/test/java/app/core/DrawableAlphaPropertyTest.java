/*
 * Sets alpha 100 on a GradientDrawable through DrawableAlphaProperty.DRAWABLE_ALPHA_COMPAT, then
 * reads it back through both the drawable's getAlpha and the property's get.
 */
package app.core;

import static org.junit.Assert.assertEquals;

import android.graphics.drawable.GradientDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DrawableAlphaPropertyTest {

    @Test
    public void setsAndReadsTheDrawablesAlpha() {
        GradientDrawable drawable = new GradientDrawable();
        DrawableAlphaProperty.DRAWABLE_ALPHA_COMPAT.set(drawable, 100);
        assertEquals(100, drawable.getAlpha());
        assertEquals(100, (int) DrawableAlphaProperty.DRAWABLE_ALPHA_COMPAT.get(drawable));
    }
}

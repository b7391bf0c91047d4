package app.core;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

/**
 * Support for tinting the image of a view.
 */
public interface ImageTintable {

    /**
     * Sets the blending mode used to apply the image tint. Valid modes are
     * defined in  {@link PorterDuff.Mode}.
     *
     * @param mode the blending mode used to apply the tint
     */
    void setSupportImageTintMode(PorterDuff.Mode mode);

    /**
     * Returns the blending mode used to apply the image tint.
     *
     * @return the blending mode used to apply the tint
     */
    PorterDuff.Mode getSupportImageTintMode();

    /**
     * Applies a tint to the image.
     *
     * @param tintList the tint to apply
     */
    void setSupportImageTintList(ColorStateList tintList);

    /**
     * Returns the color used to tint the image.
     *
     * @return the color used to tint the image
     */
    ColorStateList getSupportImageTintList();
}

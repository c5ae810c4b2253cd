// Replacement of the BackgroundLibrary DrawableCreator (com.noober.background.drawable), written for this project: only the members the app calls.
package com.noober.background.drawable;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

public class DrawableCreator {
    private DrawableCreator() {
    }

    /** Builds a rectangle with a fill, rounded corners and an optional border. */
    public static class Builder {
        private final GradientDrawable drawable = new GradientDrawable();
        private float strokeWidth;
        private int strokeColor;

        public Builder() {
            drawable.setShape(GradientDrawable.RECTANGLE);
        }

        public Builder setSolidColor(int color) {
            drawable.setColor(color);
            return this;
        }

        public Builder setCornersRadius(float radius) {
            drawable.setCornerRadius(radius);
            return this;
        }

        public Builder setCornersRadius(int radius) {
            return setCornersRadius((float) radius);
        }

        public Builder setStrokeWidth(float width) {
            strokeWidth = width;
            return this;
        }

        public Builder setStrokeWidth(int width) {
            return setStrokeWidth((float) width);
        }

        public Builder setStrokeColor(int color) {
            strokeColor = color;
            return this;
        }

        /**
         * In this stub, each build() call hands back the same GradientDrawable the builder holds,
         * so two builds share one drawable, whereas the library makes a new drawable on every
         * build.
         */
        public Drawable build() {
            if (strokeWidth > 0) drawable.setStroke(Math.max(1, Math.round(strokeWidth)), strokeColor);
            return drawable;
        }
    }
}

/* Stand-in for oy ImageSelector (not served): the selector's settings (its image loader, whether the preview can
   delete images). */
package com.oy.imageselector;

import com.oy.imageselector.loader.ImageLoader;

public class ImageSelectorConfig {
    final ImageLoader imageLoader;
    final boolean needDelete;

    private ImageSelectorConfig(Builder builder) {
        imageLoader = builder.imageLoader;
        needDelete = builder.needDelete;
    }

    public static class Builder {
        private ImageLoader imageLoader;
        private boolean needDelete;

        public Builder imageLoader(ImageLoader imageLoader) {
            this.imageLoader = imageLoader;
            return this;
        }

        public Builder setNeedDelete(boolean needDelete) {
            this.needDelete = needDelete;
            return this;
        }

        public ImageSelectorConfig build() {
            return new ImageSelectorConfig(this);
        }
    }
}

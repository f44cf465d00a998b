// Stand-in for the zhiyicx framework's ImageModule (not served by any registry): provides the Glide-backed ImageLoader.
package com.zhiyicx.common.dagger.module;

import com.zhiyicx.common.utils.imageloader.core.ImageLoader;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

@Module
public class ImageModule {

    @Singleton
    @Provides
    public ImageLoader provideImageLoader() {
        return new ImageLoader();
    }
}

// Stand-in for Dagger output of the zhiyicx PhotoSelectorImplComponent (not served by any registry), written by hand.
package com.zhiyicx.baseproject.impl.photoselector;

import dagger.internal.Preconditions;

public final class DaggerPhotoSelectorImplComponent implements PhotoSelectorImplComponent {
    private final PhotoSeletorImplModule photoSeletorImplModule;

    private DaggerPhotoSelectorImplComponent(Builder builder) {
        this.photoSeletorImplModule = builder.photoSeletorImplModule;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public PhotoSelectorImpl photoSelectorImpl() {
        return Preconditions.checkNotNull(photoSeletorImplModule.providePhotoSelectorImpl(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static final class Builder {
        private PhotoSeletorImplModule photoSeletorImplModule;

        private Builder() {
        }

        public PhotoSelectorImplComponent build() {
            if (photoSeletorImplModule == null) {
                throw new IllegalStateException(PhotoSeletorImplModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerPhotoSelectorImplComponent(this);
        }

        public Builder photoSeletorImplModule(PhotoSeletorImplModule photoSeletorImplModule) {
            this.photoSeletorImplModule = Preconditions.checkNotNull(photoSeletorImplModule);
            return this;
        }
    }
}
